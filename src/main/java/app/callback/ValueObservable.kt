/*
 * Callback that receives a value of type E through onResult.
 */
package app.callback

interface ValueObservable<E> {
    fun onResult(value: E)
}
