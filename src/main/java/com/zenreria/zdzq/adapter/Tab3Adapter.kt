/*
 * Lists LoveCardItem cards with a title, subtitle and local image resource, and forwards taps
 * along with the card's position. The title comes from the item's type code rather than from text
 * on the item. The click callback is set after construction through setItemClickListener, so taps
 * made before that call are ignored.
 */
package com.zenreria.zdzq.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenreria.zdzq.entity.LoveCardItem
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.xfvfl.sjqfmvxt.kowlpkjuykr.R

class Tab3Adapter(
    private val context: Context,
    private val items: List<LoveCardItem>
) : RecyclerView.Adapter<Tab3Adapter.ViewHolder>() {
    private var itemClickListener: ((Int, LoveCardItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_tab3_card, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        // 设置标题
        when (item.type) {
            0 -> holder.title.text = "精美壁纸"
            1 -> holder.title.text = "高清壁纸"
            2 -> holder.title.text = "优质壁纸"
            3 -> holder.title.text = "热门壁纸"
        }

        holder.subtitle.text = item.subtitle
        holder.image.setImageResource(item.imageResId)

        // 设置点击事件
        holder.itemView.setOnClickListener {
            // With no listener set the tap does nothing; the position passed is the one captured
            // when the row was bound.
            itemClickListener?.invoke(position, item)
        }
    }

    override fun getItemCount(): Int = items.size

    fun setItemClickListener(listener: (Int, LoveCardItem) -> Unit) {
        itemClickListener = listener
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: QMUIRadiusImageView = itemView.findViewById(R.id.iv_card)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val subtitle: TextView = itemView.findViewById(R.id.tv_subtitle)
        private val arrow: ImageView = itemView.findViewById(R.id.iv_arrow)
    }
}
