/*
 * Renders a row of text tabs with one selected at a time and notifies a listener when the user
 * picks a different tab. The adapter keeps the selected index itself: onBindViewHolder styles each
 * tab from it, and setSelectedPosition changes it and asks the RecyclerView to rebind the old and
 * new tabs so both restyle. Calling setSelectedPosition directly restyles the tabs without
 * invoking the listener.
 */
package com.zenreria.zdzq.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.doris.media.picker.R

class Tab3HeaderAdapter(
    private val context: Context,
    private val titles: List<String>
) : RecyclerView.Adapter<Tab3HeaderAdapter.ViewHolder>() {
    /**
     * Starts at 0, so the first tab is styled as selected before any tap.
     */
    private var selectedPosition = 0 // 默认选中第一个
    private var selectedListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(com.xfvfl.sjqfmvxt.kowlpkjuykr.R.layout.item_tab3_header, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val title = titles[position]
        holder.titleView.text = title

        // 设置选中状态
        if (position == selectedPosition) {
            holder.titleView.setTextColor(context.resources.getColor(R.color.white))
            holder.indicator.visibility = View.VISIBLE
        } else {
            holder.titleView.setTextColor(
                context.resources.getColor(com.xfvfl.sjqfmvxt.kowlpkjuykr.R.color.tab3_text_unselected)
            )
            holder.indicator.visibility = View.INVISIBLE
        }

        // 设置点击事件
        holder.itemView.setOnClickListener {
            // Tapping the tab that is already selected does nothing. Example: with tab 0 selected,
            // tapping tab 2 rebinds tabs 0 and 2, so tab 0 switches to the unselected color with a
            // hidden indicator, tab 2 turns white with a visible indicator, and the listener
            // receives 2.
            if (selectedPosition != position) {
                setSelectedPosition(position)
                selectedListener?.invoke(position)
            }
        }
    }

    override fun getItemCount(): Int = titles.size

    fun setSelectedPosition(position: Int) {
        val previousSelectedPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(previousSelectedPosition)
        notifyItemChanged(selectedPosition)
    }

    fun setSelectedListener(listener: (Int) -> Unit) {
        selectedListener = listener
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(com.xfvfl.sjqfmvxt.kowlpkjuykr.R.id.tv_title)
        val indicator: View = itemView.findViewById(com.xfvfl.sjqfmvxt.kowlpkjuykr.R.id.view_indicator)
    }
}
