/*
 * Leanback Action with the back-press id; fire is a mutable flag, false until a caller sets it.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback

import androidx.leanback.widget.Action
import jp.co.renmeto.tvapp.tver.dvr_live_tv.R

/**
 * 戻るボタンが押された場合の処理に使用するAction
 */
class BackPressedAction : Action(R.id.action_backpressed.toLong()) {
    var fire = false

    init {
        label1 = "戻る操作"
    }
}
