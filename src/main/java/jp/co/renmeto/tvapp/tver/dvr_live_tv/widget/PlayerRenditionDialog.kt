/*
 * Rendition list on PlayerListDialog, laid out like the rate dialog. Init inflates the rendition
 * layout and keeps four button groups, auto, high, middle and low, in that order, and their
 * position is the index used everywhere. `update` shows the selection mark on the line matching
 * `action.currentIndex`. Clicking a line sends its index to `callback`, and `update` also records
 * the line that `show` will focus.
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
import jp.co.renmeto.tvapp.tver.dvr_live_tv.leanback.RenditionChangeAction

class PlayerRenditionDialog @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    PlayerListDialog<RenditionChangeAction>(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.player_rendition_dialog, this, true)

        // The auto line is index 0, which is also the fallback selection.
        val lines = arrayOf(
            findViewById<ViewGroup>(R.id.auto_rendition_button),
            findViewById(R.id.high_rendition_button),
            findViewById(R.id.middle_rendition_button),
            findViewById(R.id.low_rendition_button),
        )

        this.lines = listOf(*lines)
    }

    override fun update(action: RenditionChangeAction) {
        // Marks and listeners are reset on every update call, with one listener per line.
        lines.withIndex().forEach {line ->
            // The first ImageView of a line is its selection mark
            var selectIcon: View? = null;
            for (view in line.value.children) {
                if (view is ImageView) {
                    selectIcon = view
                    break
                }
            }

            // A line with no ImageView child stays clickable but never shows a mark.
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

        // Out-of-range index example: currentIndex 4 with 4 lines is not below the size, so
        // selection returns to 0.
        this.selectedIndex = when (action.currentIndex < lines.size) {
            true -> action.currentIndex
            false -> 0
        }
    }
}
