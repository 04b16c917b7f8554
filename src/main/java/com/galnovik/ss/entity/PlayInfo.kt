/*
 * Records a playback position: node index, episode index and offset, all defaulting to zero.
 */
package com.galnovik.ss.entity

data class PlayInfo @JvmOverloads constructor(
        val nodePos: Int = 0,
        val episodePos: Int = 0,
        val playPos: Long = 0L
)
