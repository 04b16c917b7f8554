/*
 * Extends CompletionListener and redeclares onStarted and onFail as abstract. Its deprecated
 * forwarders reach the empty notify extensions rather than these methods.
 */
package app.callback

import app.listener.CompletionListener

interface LoadListener<V> : CompletionListener<V> {
    override fun onStarted()

    override fun onFail(code: Int, message: String?)

    object LoadListenerDeprecated {
        @Deprecated("")
        fun <V> dispatchFail(listener: LoadListener<V>, code: Int, message: String?) {
            listener.notifyFailCompat(code, message)
        }

        @Deprecated("")
        fun <V> dispatchStarted(listener: LoadListener<V>) {
            listener.notifyStartedCompat()
        }
    }
}
