/*
 * Single-method callback carrying one value; fun interface allows Kotlin lambdas.
 */
package app.callback

fun interface ResultCallback<T> {
    fun onResult(value: T)
}
