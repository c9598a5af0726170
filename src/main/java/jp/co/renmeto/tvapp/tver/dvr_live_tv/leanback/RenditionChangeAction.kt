package jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback

import androidx.leanback.widget.Action
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.RenditionConfig

/**
 * Index 0 is the unrestricted RenditionConfig; the others bound the height. currentIndex and
 * tobeIndex must stay within 0..3.
 */
class RenditionChangeAction : Action(2131428480L) {

    val limits = listOf(
            RenditionConfig(),
            RenditionConfig(minHeight = 800),
            RenditionConfig(maxHeight = 800, minHeight = 600),
            RenditionConfig(maxHeight = 600)
    )

    var currentIndex = 0

    var tobeIndex = 0
}
