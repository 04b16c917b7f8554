package com.galnovik.ss.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * 【云端 [App] 限制配置】
 *
 * @param appBan  [App] 需要限制的通信协议
 * @param userBan [User] 需要限制的通信协议
 */
data class CloudBanConfig(
    @SerializedName("appBan")
    val appBan: AppBan,

    @SerializedName("userBan")
    val userBan: UserBan
) : Serializable {
    companion object {
        /**
         * 判断当前时间是否处于 ban 状态
         */
        @JvmStatic
        fun isInBan(ban: AppBan): Boolean {
            val nowTime = System.currentTimeMillis()
            val banFrom = ban.banFrom
            val banTo = ban.banTo
            return ban.isBan && nowTime <= banTo && banFrom <= nowTime
        }
    }
}
