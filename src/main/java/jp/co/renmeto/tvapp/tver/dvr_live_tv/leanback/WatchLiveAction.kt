/*
 * Action labelled from a string resource at construction, so it needs a Context.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback

import android.content.Context
import androidx.leanback.widget.Action
import jp.co.renmeto.tvapp.R

class WatchLiveAction(context: Context) : Action(2131428483L) {

    init {
        setLabel1(context.getString(R.string.player_watch_live))
    }

}
