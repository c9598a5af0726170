/*
 * Leanback Action for overlay changes, carrying target visibility and auto-hide as mutable flags.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback

import androidx.leanback.widget.Action
import jp.co.renmeto.tvapp.tver.dvr_live_tv.R
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.ChangeOverlayReason

/**
 * オーバーレイの表示を切り替える場合に使用するAction
 * show: 表示を切り替え先
 * autoHideEnable: 表示後、自動で隠す
 * result: 非表示も含めたオーバーレイの表示状態の変化理由
 */
class ChangeOverlayAction(
    result: ChangeOverlayReason
) : Action(R.id.action_change_overlay.toLong()) {
    var show = false
    var autoHideEnable = true

    init {
        // Built once at construction, so the label always reads show:false, whatever show becomes
        // later.
        label1 = "オーバーレイ表示切り替え result:$result show:$show"
    }
}
