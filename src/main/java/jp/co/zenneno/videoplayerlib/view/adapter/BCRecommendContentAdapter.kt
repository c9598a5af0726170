/*
 * Binds one row's recommended episodes into cards showing a Glide-loaded thumbnail, the series
 * title and the title. Each card gets edge margins from its position, scales up 5% while it has
 * focus, and sends clicks to the listener it was given.
 */
package jp.co.zenneno.videoplayerlib.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import jp.co.zenneno.videoplayerlib.R
import jp.co.zenneno.videoplayerlib.view.data.BCRecommendEpisode

class BCRecommendContentAdapter(private val items: List<BCRecommendEpisode>
                                , private val recommendContentListener: BCRecommendContentListener)
    : RecyclerView.Adapter<BCRecommendContentAdapter.ViewHolder>() {

    private lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.bc_android_tv_recommend_content, parent, false)
        mContext = parent.context
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], recommendContentListener)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: BCRecommendEpisode, recommendContentListener: BCRecommendContentListener) {

            itemView.apply {
                val lp = layoutParams as RecyclerView.LayoutParams
                // The branches are checked in order, so the first card gets an 8 px left margin,
                // the last an 8 px right margin and the others a zero left margin; with a single
                // item only the left margin is set.
                layoutPosition.let {
                    when(it) {
                        0 -> {
                            lp.leftMargin = 8
                            layoutParams = lp
                        }
                        items.size - 1 -> {
                            lp.rightMargin = 8
                            layoutParams = lp
                        }
                        else -> {
                            lp.leftMargin = 0
                            layoutParams = lp
                        }
                    }
                }

                setOnFocusChangeListener { view, hasFocus ->
                    if (hasFocus) {
                        // Scales to 105% around the card's centre over 200 ms, and fillAfter keeps
                        // it enlarged until losing focus clears the animation.
                        val animation = ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f)
                        animation.duration = 200
                        animation.fillAfter = true
                        view.startAnimation(animation)
                    } else {
                        view.clearAnimation()
                    }
                }

                findViewById<ImageView>(R.id.bc_recommend_content_thumbnail)!!.apply {
                    Glide.with(context).load(item.content.thumbnailURL).into(this)
                }

                findViewById<TextView>(R.id.bc_recommend_series_title)!!.apply {
                    text = item.content.seriesTitle
                }

                findViewById<TextView>(R.id.bc_recommend_title)!!.apply {
                    text = item.content.title
                }

                // The listener captures the item for this bind and is replaced on every bind, so a
                // recycled card reports its current episode.
                setOnClickListener {
                    recommendContentListener.onItemClick(item)
                }
            }
        }
    }
}
