/*
 * Pairs an option name with a value of any type T.
 */
package com.galnovik.ss.entity

data class PlayerOption<T>(
    val optionName: String,
    val value: T
)
