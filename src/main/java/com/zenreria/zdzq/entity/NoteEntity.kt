package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

/**
 * One note. id is the row id, set by save(); type is the kind passed to AddNoteActivity (e.g. "笔记");
 * time is when the note was last saved, in milliseconds.
 */
class NoteEntity : LitePalSupport() {
    var id: Long = 0
    var title: String = ""
    var content: String = ""
    var type: String = ""
    var time: Long = 0
}
