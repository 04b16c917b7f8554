/*
 * bindData hands over the grouped list plus a name-to-index map; only onLocalOnly has a default,
 * which does nothing.
 */
package app.callback

import com.galnovik.ss.entity.MultiSourceVideo

/** Follows the videos that app.misc.VideoSourceCache groups under one name, one per source. */
interface VideoListener {
    fun bindData(indexByName: Map<String, Int>, videos: @JvmSuppressWildcards List<MultiSourceVideo>)

    fun startLoading()

    fun stopLoading()

    fun onVideoUpdated(video: MultiSourceVideo)

    /** The cache was told to search no other sources. */
    fun onLocalOnly() {}
}
