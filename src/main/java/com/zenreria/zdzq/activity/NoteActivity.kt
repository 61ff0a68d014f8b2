/*
 * Lists saved notes from LitePal and adds, edits or deletes them, each action going through
 * showAdThenRun first. Each listener records the intended action in clickType (and the row in
 * clickPosition) before that call, and onPostCreate later dispatches on that stored state.
 * onResume reloads the whole NoteEntity table, so edits made in AddNoteActivity appear on return.
 */
package com.zenreria.zdzq.activity

import app.util.setLinearLayoutManager
import app.util.setupTopBar
import com.app.notes.main.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.NoteAdapter
import com.zenreria.zdzq.databinding.ActivityArticleBinding
import com.zenreria.zdzq.entity.NoteEntity
import org.litepal.LitePal

class NoteActivity : AdActivity<ActivityArticleBinding>() {

    private lateinit var mAdapter: NoteAdapter
    /**
     * Adapter position of the last tapped or long-pressed row; stays -1 until a row is touched and
     * is read only for STATE_EDIT and STATE_DEL.
     */
    private var clickPosition = -1
    /**
     * While this is STATE_NONE, onPostCreate matches no branch and does nothing.
     */
    private var clickType = STATE_NONE

    override fun initView() {
        binding.topbar.setupTopBar("爱情小屋笔记") { finish() }
        binding.topbar.addRightImageButton(R.mipmap.box_add, com.doris.media.picker.R.id.qmui_dialog_edit_right_icon)
            .setOnClickListener {
                clickType = STATE_ADD
                showAdThenRun()
            }

        mAdapter = NoteAdapter()
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.setLinearLayoutManager()
        mAdapter.setOnItemClickListener { _, _, position ->
            clickPosition = position
            clickType = STATE_EDIT
            showAdThenRun()
        }
        mAdapter.setOnItemLongClickListener { _, _, position ->
            clickPosition = position
            clickType = STATE_DEL
            showAdThenRun()
            // Returning true marks the long press as handled.
            true
        }
        mAdapter.setEmptyView(R.layout.empty_ui)

    }

    override fun onPostCreate() {
        super.onPostCreate()
        // Runs the action chosen before showAdThenRun()
        binding.recyclerView.post {
            when (clickType) {
                STATE_ADD -> AddNoteActivity.startAdd(mContext, "笔记")
                // Passes the entity's database id rather than the position, so the editor works
                // from the stored row.
                STATE_EDIT -> AddNoteActivity.startEdit(mContext, "笔记", mAdapter.data[clickPosition].id)
                STATE_DEL -> {
                    mAdapter.getItem(clickPosition).delete()
                    // Reloads the full table after deleting, so the list matches what is stored.
                    mAdapter.setList(LitePal.findAll(NoteEntity::class.java))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes 500 ms after each resume.
        binding.recyclerView.postDelayed({
            mAdapter.setList(LitePal.findAll(NoteEntity::class.java))
        }, 500)
    }

    companion object {
        private const val STATE_NONE = -1
        private const val STATE_ADD = 1
        private const val STATE_EDIT = 2
        private const val STATE_DEL = 3
    }

}
