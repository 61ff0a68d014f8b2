package com.zenreria.zdzq.entity

/**
 * One video row: its title and the image shown as its thumbnail (an empty image means none).
 */
data class Video(val title: String, val image: String)
