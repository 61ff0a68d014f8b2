/*
 * Shows a list of Video items as thumbnail-and-title rows in a RecyclerView and reports taps back
 * to the caller. The adapter inflates one row layout per holder, the holder looks up its two views
 * once and binds each video, and onBindViewHolder attaches a click handler that hands the bound
 * video to the callback passed in at construction.
 */
package com.zenreria.zdzq.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zenreria.zdzq.entity.Video
import com.xfvfl.sjqfmvxt.kowlpkjuykr.R

class SimilarVideoAdapter(
    private val videos: List<Video>,
    private val onItemClickListener: (Video) -> Unit
) : RecyclerView.Adapter<SimilarVideoAdapter.SimilarVideoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarVideoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_similar_video, parent, false)
        return SimilarVideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: SimilarVideoViewHolder, position: Int) {
        val item = videos[position]
        holder.bind(item)
        // The handler is replaced on every bind and captures this item, so a recycled row reports
        // the video it currently shows rather than the one it showed before.
        holder.itemView.setOnClickListener {
            onItemClickListener(item)
        }
    }

    override fun getItemCount(): Int = videos.size

    class SimilarVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val thumbnail: ImageView = itemView.findViewById(R.id.iv_similar_thumbnail)
        private val title: TextView = itemView.findViewById(R.id.tv_similar_title)

        fun bind(item: Video) {
            title.text = item.title
            // An empty image starts no load; a reused view drops its previous thumbnail instead.
            if (item.image.isNotEmpty()) {
                // Placeholder and error use the same color, so a slow load and a failed load look
                // alike in the row.
                Glide.with(itemView.context)
                    .load(item.image)
                    .placeholder(R.color.blue_light)
                    .error(R.color.blue_light)
                    .centerCrop()
                    .into(thumbnail)
            } else {
                Glide.with(itemView.context).clear(thumbnail)
                thumbnail.setImageResource(R.color.blue_light)
            }
        }
    }
}
