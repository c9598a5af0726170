/*
 * WatchDvrAction at startMs 0 with its own id, a resource label, and the media-previous key added.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback

import android.content.Context
import android.view.KeyEvent
import jp.co.renmeto.tvapp.R

class WatchZeroAction(context: Context) : WatchDvrAction(id = 2131428484L) {

    init {
        setLabel1(context.getString(R.string.player_watch_zero))
        addKeyCode(KeyEvent.KEYCODE_MEDIA_PREVIOUS)
    }

}
