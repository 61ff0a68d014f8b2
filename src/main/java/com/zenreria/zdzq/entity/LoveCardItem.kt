package com.zenreria.zdzq.entity

/**
 * Immutable card model; type is 0 whenever callers leave it out.
 */
data class LoveCardItem(
    val id: Int,
    val title: String,      // 卡片标题
    val subtitle: String,   // 卡片副标题
    val imageResId: Int,    // 卡片图片资源 ID
    val type: Int = 0       // 卡片类型
)
