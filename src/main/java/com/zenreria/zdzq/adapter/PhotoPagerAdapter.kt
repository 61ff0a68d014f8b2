package com.zenreria.zdzq.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

/**
 * The pages of the photo viewer's pager: one ImageView a page, as many pages as the longer of the
 * two lists. A page shows its URL when it has one, else its resource id (-1 means none).
 */
class PhotoPagerAdapter(
    private val context: Context,
    private val urls: List<String>,
    private val resIds: List<Int>
) : RecyclerView.Adapter<PhotoPagerAdapter.PhotoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val image = ImageView(context)
        // ViewPager2 requires its pages to fill it.
        image.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return PhotoViewHolder(image)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val url = urls.getOrNull(position)
        val resId = resIds.getOrNull(position) ?: -1
        when {
            url != null -> Glide.with(context).load(url).into(holder.image)
            resId != -1 -> Glide.with(context).load(resId).into(holder.image)
            else -> {
                // Nothing to show: drop what a reused page was showing.
                Glide.with(context).clear(holder.image)
                holder.image.setImageDrawable(null)
            }
        }
    }

    override fun getItemCount(): Int = maxOf(urls.size, resIds.size)

    class PhotoViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
