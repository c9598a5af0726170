package jp.co.renmeto.tvapp.tver.dvr_live_tv

import android.view.KeyEvent

/**
 * Activityへキーイベントを渡すためのコールバック
 */
interface ActivityEventDispatcher {
    /**
     * リモコン操作を受け付けるメソッド
     *
     * @param event キーイベント
     * @return イベントを消費した場合に true
     */
    fun dispatchKeyEvent(event: KeyEvent): Boolean
}
