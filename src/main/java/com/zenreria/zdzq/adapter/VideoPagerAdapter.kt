/*
 * Pages through Video items as cards, each showing a thumbnail and title, and passes the tapped
 * video to a callback given at construction. It inflates one card layout per holder, the holder
 * finds its views once and binds each video, and the click handler is reattached on every bind.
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

class VideoPagerAdapter(
    private val videos: List<Video>,
    private val onItemClickListener: (Video) -> Unit
) : RecyclerView.Adapter<VideoPagerAdapter.VideoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_video_card, parent, false)
        return VideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val item = videos[position]
        holder.bind(item)
        // The lambda captures this item, so a recycled card reports the video it is showing now.
        holder.itemView.setOnClickListener {
            onItemClickListener(item)
        }
    }

    override fun getItemCount(): Int = videos.size

    class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val thumbnail: ImageView = itemView.findViewById(R.id.iv_video_thumbnail)
        private val title: TextView = itemView.findViewById(R.id.tv_video_title)

        fun bind(item: Video) {
            title.text = item.title
            // An empty image starts no load; a reused view drops its previous thumbnail instead.
            if (item.image.isNotEmpty()) {
                // Placeholder and error share one color, and centerCrop fills the card without
                // stretching the image.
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
