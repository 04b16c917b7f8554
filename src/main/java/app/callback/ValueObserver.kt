/*
 * Receives values of T through setValue and change notifications through onChanged.
 */
package app.callback

interface ValueObserver<T> {
    fun setValue(value: T)

    fun onChanged(value: T)
}
