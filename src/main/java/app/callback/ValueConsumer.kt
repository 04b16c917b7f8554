/*
 * Accepts nullable values of T while being observable as nullable E.
 */
package app.callback

interface ValueConsumer<E, T> : ValueObservable<E?> {
    fun accept(value: T?)
}
