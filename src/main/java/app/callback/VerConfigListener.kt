/*
 * Implementers must handle a null configuration; a lambda can implement it.
 */
package app.callback

import com.galnovik.ss.entity.CloudVerConfig

/** Told the cloud version configuration, or null when it could not be had. */
fun interface VerConfigListener {
    fun onVerConfigUpdated(config: CloudVerConfig?)
}
