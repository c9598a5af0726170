/*
 * Rates 1.0 to 1.75; currentIndex and tobeIndex index them, starting at 0.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback

import androidx.leanback.widget.Action

class RateChangeAction : Action(2131428479L) {

    val rates = listOf(1.0f, 1.25f, 1.5f, 1.75f)

    var currentIndex = 0

    var tobeIndex = 0
}
