/*
 * Binds Audio items into rows of a BaseQuickAdapter list, loading each item's image through Glide
 * and setting its name; the base class supplies inflation, context and holder handling.
 */
package com.zenreria.zdzq.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.entity.Audio
import com.xfvfl.sjqfmvxt.kowlpkjuykr.R

class Tab2Adapter() :
    BaseQuickAdapter<Audio, BaseViewHolder>(R.layout.item_tab2) {
    override fun convert(holder: BaseViewHolder, item: Audio) {
        Glide.with(context).load(item.image).into(holder.getView<ImageView>(R.id.img))
        holder.setText(R.id.tv_name, item.name)
    }
}
