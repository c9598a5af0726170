/*
 * A RecyclerView adapter that renders each recommendation component as a row: a title and a
 * horizontal grid backed by BCRecommendContentAdapter. Each row's ViewHolder is the content
 * listener for its own grid, so an episode click comes back to that ViewHolder. The ViewHolder
 * then looks up its row's label by adapter position and passes the label and the episode to the
 * BCRecommendListener.
 */
package jp.co.zenneno.videoplayerlib.view.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.RecyclerView
import jp.co.zenneno.videoplayerlib.R
import jp.co.zenneno.videoplayerlib.view.data.BCRecommendComponent
import jp.co.zenneno.videoplayerlib.view.data.BCRecommendComponents
import jp.co.zenneno.videoplayerlib.view.data.BCRecommendEpisode

class BCRecommendAdapter(private val items: BCRecommendComponents
                         , private val recommendListener: BCRecommendListener)
    : RecyclerView.Adapter<BCRecommendAdapter.ViewHolder>() {

    /**
     * Fraction of the screen width used as each row's left margin; a 1920 px wide display gives
     * 1920 * 0.035 = 67.2, which is truncated to 67 px.
     */
    private val MARGIN_LEFT_PERCENT = 0.035

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.bc_android_tv_recommend_vertical, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.components.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items.components[position]

        val lp = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // The width comes from the system display metrics, so the whole screen rather than the
        // parent width, and the other three margins are kept as they are.
        lp.setMargins((Resources.getSystem().displayMetrics.widthPixels * MARGIN_LEFT_PERCENT).toInt(), lp.topMargin, lp.rightMargin, lp.bottomMargin)
        holder.itemView.layoutParams = lp

        holder.bind(item, recommendListener)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), BCRecommendContentListener {

        fun bind(item: BCRecommendComponent, recommendListener: BCRecommendListener) {

            itemView.findViewById<HorizontalGridView>(R.id.bc_recommend_content_grid_view)?.apply {
                // A new content adapter is made on every bind, so a recycled row shows the
                // episodes of its new component.
                adapter = BCRecommendContentAdapter(item.contents, this@ViewHolder)
            }

            itemView.findViewById<TextView>(R.id.bc_recommend_title)!!.apply {
                text = item.label
            }
        }

        //--------------------------------------------------------------------------------------------------------
        // BCRecommendContentListener
        //--------------------------------------------------------------------------------------------------------
        override fun onItemClick(item: BCRecommendEpisode) {
            // getOrNull returns null when adapterPosition is -1 or out of range, and the label
            // then falls back to an empty string.
            val component = items.components.getOrNull(adapterPosition)

            recommendListener.onItemClick(component?.label ?: "", item)
        }
    }
}
