/*
 * Holds one nullable key, which is null by default, and can be serialized whole.
 */
package com.galnovik.ss.entity

import java.io.Serializable

data class UserBan(
    var key: String? = null
) : Serializable
