package com.galnovik.ss.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import strings.StringDecoder
import app.misc.FormatUtils

/**
 * 【需要限制的 [App] 通信协议】
 *
 * @param isBan 当前 [App] 是否为被限制状态
 * @param banFrom 限制时间段：起始时间戳
 * @param banTo   限制时间段：结束时间戳
 * @param title   信息的标题，比如：封号、康复训练 ……
 * @param message bandTip/上述标题的解释、旁白、具体表述 ……
 */
data class AppBan(
    @SerializedName("ban")
    var isBan: Boolean = false,

    @SerializedName("banFrom")
    var banFrom: Long,

    @SerializedName("banTo")
    var banTo: Long,

    var title: String = StringDecoder.decode("", ""),
    var message: String = StringDecoder.decode("", ""),
) : Serializable {
    // 将时间戳格式化为时间字符串
    private fun getTimeFormatString(timestamp: Long): String {
        return FormatUtils.formatTimestampWithPattern(StringDecoder.decode("", ""), timestamp)
    }


    /**
     * 获取 [banFrom] 的【长类型】时间戳对应的【短类型】时间字符串
     */
    fun getBanFromDateString(): String {
        return getTimeFormatString(banFrom)
    }


    /**
     * 获取 [banTo] 的【长类型】时间戳对应的【短类型】时间字符串
     */
    fun getBanToDateString(): String {
        return getTimeFormatString(banTo)
    }
}
