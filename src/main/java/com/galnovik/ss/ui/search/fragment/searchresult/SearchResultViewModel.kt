/*
 * Runs a keyword search over every source from SourceManager and stores found videos in the shared
 * VideoSourceCache. startSearch forwards progress and per-source results to a SearchCallback and
 * collects the sources that failed. Once all sources have answered, it shows either the results or
 * the last error text. loadNextSource asks those failed sources again one per call, reporting to a
 * Listener, and the isSearching, isDone and isFetching flags follow both flows for the UI.
 */
package com.galnovik.ss.ui.search.fragment.searchresult

import androidx.core.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.listener.VideoSourceListener
import app.misc.SourceManager
import app.misc.VideoSourceCache
import app.video.loader.VideoLoader
import com.galnovik.ss.core.Request
import com.galnovik.ss.source.engine.entity.Video
import com.galnovik.ss.source.engine.entity.VideoSource

/**
 * A search over all sources. Results gather in [repository], one entry per video name; sources that failed can be
 * asked again one by one with [loadNextSource].
 */
class SearchResultViewModel : ViewModel() {

    /**
     * Receives the events of loadNextSource.
     */
    interface Listener {
        fun onSourceResult(source: VideoSource, list: MutableList<Video>)
        fun onSourceError(info: Pair<Int, String>)
        fun onLoadFinished(hasVideo: Boolean)
    }

    /**
     * Receives the events of startSearch.
     */
    interface SearchCallback {
        fun onProgress(progress: Int, current: Int, total: Int)
        fun onSourceFailed(request: Pair<Request, Exception>?, source: VideoSource, pair: Pair<Int, String>)
        fun onSourceComplete(source: VideoSource, pair: Pair<MutableList<Video>, String>)
        fun onComplete(s: String)
        fun onAllComplete(
            validResults: MutableList<Pair<VideoSource, Pair<MutableList<Video>, String>>>,
            validStreams: MutableList<VideoSource>?,
            errors: MutableList<Pair<VideoSource, Pair<Int, String>>>
        )
    }

    /**
     * The same cache instance is shared by every holder of getInstance, so reset clears it for all
     * of them.
     */
    val repository: VideoSourceCache = VideoSourceCache.getInstance()
    val containerVisible = MutableLiveData(false)
    val resultVisible = MutableLiveData(true)
    val title = MutableLiveData<String>()
    var isSearching = false
    var isDone = false
    var isFetching = false
    private val loader = VideoLoader()
    /**
     * Filled during startSearch and emptied one entry at a time by loadNextSource.
     */
    private val failedSources = ArrayList<VideoSource>()
    private var keyword = ""

    fun startSearch(keyword: String, callback: SearchCallback) {
        this.keyword = keyword
        isSearching = true
        isDone = false
        // Only the failures of the newest search can be asked again.
        failedSources.clear()
        val errors = ArrayList<Pair<VideoSource, Pair<Int, String>>>()
        // onFailure below is also reached through onResult, which SearchProcessor uses for a
        // source that found no videos.
        loader.fetchVideoList(SourceManager.getInstance().videoSources, keyword, object : SourceListener() {
            override fun onNotice(message: String) = callback.onComplete(message)

            override fun onRangeChanged(startPosition: Int, count: Int, total: Int) =
                callback.onProgress(startPosition, count, total)

            override fun onVideoInfo(source: VideoSource, payload: Pair<List<Video>, String>) {
                // SearchProcessor only sends non-empty lists here, so the first value is never
                // null on that path.
                repository.addVideos(payload.first!!)
                callback.onSourceComplete(source, Pair(payload.first!!.toMutableList(), payload.second))
            }

            override fun onFailure(payload: Pair<Request, Exception>?, source: VideoSource, status: Pair<Int, String>) {
                failedSources.add(source)
                errors.add(Pair(source, status))
                callback.onSourceFailed(payload, source, status)
            }

            override fun onCombined(
                infos: List<Pair<VideoSource, Pair<List<Video>, String>>>,
                primarySources: List<VideoSource>?,
                statuses: List<Pair<VideoSource, Pair<Int, String>>>
            ) {
                isSearching = false
                isDone = true
                // Uses the status text of the last failure; with no failures the title gets null.
                showResults(errors.lastOrNull()?.second?.second)
                callback.onAllComplete(
                    infos.mapTo(ArrayList()) { Pair(it.first, Pair(it.second!!.first!!.toMutableList(), it.second!!.second)) },
                    primarySources?.toMutableList(),
                    errors
                )
            }
        })
    }

    /**
     * Example: if the cache holds no videos after a search, the container is shown, the result
     * list is hidden and the title shows the message; otherwise the title is cleared.
     */
    private fun showResults(message: String?) {
        val empty = repository.getVideos().isEmpty()
        containerVisible.value = empty
        resultVisible.value = !empty
        title.value = if (empty) message else null
    }

    fun hasError(): Boolean = failedSources.isNotEmpty()

    /** Asks the next source that failed again; false when none is left. */
    fun loadNextSource(listener: Listener): Boolean {
        // Takes the oldest failed source. Its onFailure below does not add it back, so a source
        // that fails again is not offered another time.
        val source = failedSources.removeFirstOrNull() ?: return false
        isFetching = true
        loader.fetchVideoList(listOf(source), keyword, object : SourceListener() {
            override fun onVideoInfo(source: VideoSource, payload: Pair<List<Video>, String>) {
                repository.addVideos(payload.first!!)
                listener.onSourceResult(source, payload.first!!.toMutableList())
            }

            override fun onFailure(payload: Pair<Request, Exception>?, source: VideoSource, status: Pair<Int, String>) =
                listener.onSourceError(status)

            override fun onCombined(
                infos: List<Pair<VideoSource, Pair<List<Video>, String>>>,
                primarySources: List<VideoSource>?,
                statuses: List<Pair<VideoSource, Pair<Int, String>>>
            ) {
                isFetching = false
                // true when this single source returned videos.
                listener.onLoadFinished(infos.isNotEmpty())
            }
        })
        return true
    }

    /**
     * Stops the spider before clearing the cache, so no late result refills it.
     */
    fun reset() {
        loader.stopSearchSpider()
        repository.reset()
        repository.clearVideos()
        isSearching = false
        isDone = false
    }

    /**
     * Unlike reset, this keeps the cache and the list of failed sources.
     */
    fun pause() {
        loader.stopSearchSpider()
        isSearching = false
    }

    /** The search events that these searches do not use; a source that failed or found nothing in a search is one failure. */
    private abstract class SourceListener : VideoSourceListener {
        override fun onNotice(message: String) {}
        override fun onVideoSources(sources: List<VideoSource>) {}
        override fun onVideoGroups(payloads: List<Pair<VideoSource, Pair<List<Video>, String>>>) {}
        override fun onRangeChanged(startPosition: Int, count: Int, total: Int) {}
        override fun onStatus(status: Pair<Int, String>) {}
        override fun onSourceReady(source: VideoSource) {}
        /**
         * SearchProcessor sends an empty result through onResult with a null payload, so that case
         * reaches onFailure with payload null.
         */
        override fun onResult(payload: Pair<Request, Exception>?, source: VideoSource, status: Pair<Int, String>) =
            onFailure(payload, source, status)
        override fun onSourceProgress(statuses: List<Pair<VideoSource, Pair<Int, String>>>) {}
        override fun onProgress(status: Pair<Int, String>) {}
    }
}
