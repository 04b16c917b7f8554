/*
 * Adapts RequestListener for configuration fetches; implementers write only onSuccess and
 * onFailure.
 */
package app.callback

import com.galnovik.ss.core.Request
import listener.RequestListener

/** Told the cloud configuration fetched, or why it could not be had; a failed request counts as a failure. */
interface ConfigCallback<T> : RequestListener {
    fun onSuccess(config: T)

    fun onFailure(request: Request, e: Exception?, error: String)

    /**
     * Kotlin's toString on a null exception gives "null" as the error text.
     */
    override fun onError(request: Request, e: Exception?) {
        onFailure(request, e, e.toString())
    }
}
