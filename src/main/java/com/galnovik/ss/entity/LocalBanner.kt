package com.galnovik.ss.entity

/**
 * 【缓存的 banner】
 */
data class LocalBanner(
    val sourceName: String?,
    val host: String?,
    val url: String,
    val title: String?,
    val subtitle: String?,
    val subType: String?,
    val dtUrl: String?,
    val createDate: Long
)
