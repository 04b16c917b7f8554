/*
 * Single-method callback receiving an element with its index; usable as a lambda.
 */
package app.callback

fun interface IndexedConsumer<T> {
    fun onValue(index: Int, value: T)
}
