/*
 * Calls callback with result at once, on the caller's thread.
 */
package com.galnovik.ss.application

object CallbackInvoker {
    @JvmStatic
    fun <T> call(first: String, second: String, callback: (T) -> Unit, result: T) {
        callback(result)
    }
}
