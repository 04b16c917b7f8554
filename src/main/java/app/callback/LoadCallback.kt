/*
 * Two-outcome callback: done carries the result, while onError carries no detail.
 */
package app.callback

interface LoadCallback<T> {
    fun onError()
    fun done(result: T)
}
