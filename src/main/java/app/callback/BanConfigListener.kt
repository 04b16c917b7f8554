/*
 * A single-method interface, so Kotlin callers can pass a lambda.
 */
package app.callback

import com.galnovik.ss.entity.CloudBanConfig

/** Told the cloud ban configuration. */
fun interface BanConfigListener {
    fun onBanConfigUpdated(config: CloudBanConfig)
}
