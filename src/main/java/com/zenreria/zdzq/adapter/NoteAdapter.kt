package com.zenreria.zdzq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.databinding.ItemNoteBinding
import com.zenreria.zdzq.entity.NoteEntity
import com.xfvfl.sjqfmvxt.kowlpkjuykr.R

/**
 * The notes list: each row shows a note's title and content.
 */
class NoteAdapter : BaseQuickAdapter<NoteEntity, BaseViewHolder>(R.layout.item_note) {
    override fun convert(holder: BaseViewHolder, item: NoteEntity) {
        val itemBinding = ItemNoteBinding.bind(holder.itemView)
        itemBinding.tvTitle.text = item.title
        itemBinding.tvContent.text = item.content
    }
}
