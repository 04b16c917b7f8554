/*
 * Data class for one notice. Gson's SerializedName maps JSON keys such as closeable and enable
 * onto is-prefixed Boolean properties, and Serializable lets a whole instance be stored or passed.
 */
package com.galnovik.ss.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import strings.StringDecoder

/**
 * When no bounds are given, minVer and maxVer default to Int.MIN_VALUE and Int.MAX_VALUE, so
 * together they span every Int.
 */
data class Notice(

    val buttonText: String?,
    @SerializedName("dismissOnClick") val isDismissOnClick: Boolean = true,
    @SerializedName("closeable") val isCloseable: Boolean = true,
    val level: String = StringDecoder.decode("", ""),
    val icon: String,
    val noticeId: Long,
    val noticeMessage: String,
    @SerializedName("enable") val isEnable: Boolean = true,
    @SerializedName("messageSelectable") val isMessageSelectable: Boolean,
    val noticeTitle: String,
    val releaseDate: String,
    val type: String,
    val maxVer: Int = Int.MAX_VALUE,
    val minVer: Int = Int.MIN_VALUE,
    val excludeVerCodes: Set<Int>?

): Serializable {
    /**
     * Constants named for notice types, each built once through StringDecoder; JvmField exposes
     * them as static fields to Java.
     */
    companion object {
        @JvmField
        val NOTICE_TYPE_ONCE: String = StringDecoder.decode("", "")
        @JvmField
        val NOTICE_TYPE_ALWAYS: String = StringDecoder.decode("", "")
    }
}
