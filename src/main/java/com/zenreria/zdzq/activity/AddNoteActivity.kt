package com.zenreria.zdzq.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import app.util.setupTopBar
import com.app.notes.main.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zenreria.zdzq.entity.NoteEntity

import org.litepal.LitePal

/**
 * Writes a new note, or edits the saved note with the id passed to startEdit. Save stores it and
 * returns to the list.
 */
class AddNoteActivity : AppCompatActivity() {

    private lateinit var note: NoteEntity
    private lateinit var etTitle: EditText
    private lateinit var etContent: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_note)
        val type = intent.getStringExtra(EXTRA_TYPE) ?: ""
        val id = intent.getLongExtra(EXTRA_ID, 0L)
        // An unknown id (e.g. a note deleted meanwhile) opens an empty new note.
        note = (if (id > 0) LitePal.where("id = ?", id.toString()).find(NoteEntity::class.java).firstOrNull() else null)
            ?: NoteEntity().apply { this.type = type }

        findViewById<QMUITopBarLayout>(R.id.topbar).setupTopBar(type) { finish() }
        etTitle = findViewById(R.id.et_title)
        etContent = findViewById(R.id.et_content)
        etTitle.setText(note.title)
        etContent.setText(note.content)
        findViewById<Button>(R.id.btn_save).setOnClickListener { saveNote() }
    }

    private fun saveNote() {
        val title = etTitle.text.toString().trim()
        val content = etContent.text.toString().trim()
        if (title.isEmpty() && content.isEmpty()) {
            Toast.makeText(this, "请输入标题或内容", Toast.LENGTH_SHORT).show()
            return
        }
        note.title = title
        note.content = content
        note.time = System.currentTimeMillis()
        note.save()
        finish()
    }

    companion object {
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_ID = "id"

        @JvmStatic
        fun startAdd(context: Context, type: String) {
            context.startActivity(Intent(context, AddNoteActivity::class.java).putExtra(EXTRA_TYPE, type))
        }

        @JvmStatic
        fun startEdit(context: Context, type: String, id: Long) {
            context.startActivity(
                Intent(context, AddNoteActivity::class.java).putExtra(EXTRA_TYPE, type).putExtra(EXTRA_ID, id)
            )
        }
    }
}
