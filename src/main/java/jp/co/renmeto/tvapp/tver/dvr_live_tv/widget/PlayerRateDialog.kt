/*
 * Playback rate list built on PlayerListDialog. Init inflates the layout and stores four button
 * groups in a fixed order, and that order gives each line its index. `update` shows the selection
 * icon only on the line whose index equals `action.currentIndex`. It makes each click report that
 * line's index through `callback`, and it picks the line `show` focuses.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import jp.co.renmeto.tvapp.R
import jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback.RateChangeAction

class PlayerRateDialog @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    PlayerListDialog<RateChangeAction>(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.player_rate_dialog, this, true)

        // Array order sets each line's index.
        val lines = arrayOf(
            findViewById<ViewGroup>(R.id.rate_x1_button),
            findViewById(R.id.rate_x1_25_button),
            findViewById(R.id.rate_x1_5_button),
            findViewById(R.id.rate_x1_75_button),
        )

        this.lines = listOf(*lines)
    }

    override fun update(action: RateChangeAction) {
        // Each pass rebinds the click listener, so repeated updates replace listeners and do not
        // stack them.
        lines.withIndex().forEach {line ->
            // The first ImageView of a line is its selection mark
            var selectIcon: View? = null;
            for (view in line.value.children) {
                if (view is ImageView) {
                    selectIcon = view
                    break
                }
            }

            // A line with no ImageView child gets no mark but still gets a click listener.
            selectIcon?.let {selectIcon ->
                selectIcon.visibility = when(line.index) {
                    action.currentIndex -> View.VISIBLE
                    else -> View.INVISIBLE
                }
            }

            line.value.setOnClickListener { _ ->
                callback?.invoke(line.index)
            }
        }

        this.selectedIndex = when (action.currentIndex < lines.size) {
            true -> action.currentIndex
            false -> 0
        }
    }
}
