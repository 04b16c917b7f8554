/*
 * notifyFailCompat and notifyStartedCompat forward to empty extensions, so neither reaches onFail
 * or onStarted.
 */
@file:JvmName("CallbackNotifierKt")

package app.callback

fun LoadListener<*>.notifyFailCompat(code: Int, message: String?) {
    notifyFail(code, message)
}

fun LoadListener<*>.notifyStartedCompat() {
    notifyStarted()
}

fun LoadListener<*>.notifyFail(code: Int, message: String?) {}

fun LoadListener<*>.notifyStarted() {}
