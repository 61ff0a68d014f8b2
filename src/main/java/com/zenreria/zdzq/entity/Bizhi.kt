package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

/**
 * One wallpaper row. bigpicture and smallpicture hold an image URL or "resource://<id>" for a
 * bundled image; the int flags (isset, isdownload, iscollection, islike) are 1 for yes, 0 for no.
 */
class Bizhi : LitePalSupport() {
    var id: Long = 0
    var type1: String = ""
    var type2: String = ""
    var isset: Int = 0
    var isdownload: Int = 0
    var collection: Int = 0
    var iscollection: Int = 0
    var title: String = ""
    var tags: String = ""
    var downloadnum: Int = 0
    var like: Int = 0
    var islike: Int = 0
    var bigpicture: String = ""
    var smallpicture: String = ""
    var dynamic: Int = 0
}
