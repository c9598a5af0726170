/*
 * Action carrying startMs, default 0; subclasses may pass their own id.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback

import androidx.leanback.widget.Action

open class WatchDvrAction(
    val startMs: Long = 0L,
    id: Long = 2131428482L,
) : Action(id)
