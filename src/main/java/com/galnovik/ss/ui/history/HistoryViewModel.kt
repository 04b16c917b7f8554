/*
 * Owns the database helper behind the history screen and hands records to the activity through
 * `LoadCallback` callbacks. `initHistory` must run first because it creates the store that
 * `loadPage`, `findWatchedVideo`, `deleteVideos` and `clearHistory` use. Records are read
 * `PAGE_SIZE` at a time, by limit for the first page and by offset afterwards. `pendingSelection`
 * is written by the activity when a row is clicked and read here on resume to look that record up
 * again.
 */
package com.galnovik.ss.ui.history

import android.content.Context
import androidx.annotation.IntRange
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callback.LoadCallback
import com.galnovik.ss.entity.WatchedVideo
import app.db.WatchedVideoDbHelper
import strings.StringDecoder

class HistoryViewModel : ViewModel() {

    /**
     * Pairs the clicked item with its adapter position. It is null when nothing is waiting to be
     * refreshed.
     */
    var pendingSelection: Pair<WatchedVideo, Int>? = null

    private var historyStore: WatchedVideoDbHelper? = null

    /**
     * The first value is set true with tips text when the list is empty, and false with blank text
     * when it has data.
     */
    val stateLiveData: MutableLiveData<Pair<Boolean, String>> = MutableLiveData()

    companion object {
        const val PAGE_SIZE = 10
    }

    fun initHistory(context: Context, listener: LoadCallback<List<WatchedVideo>>, collect: Boolean) {
        // The helper is created only once, so later calls reuse the first store even if `collect`
        // differs.
        if (historyStore == null) {
            historyStore = WatchedVideoDbHelper.create(
                context,
                StringDecoder.decode(
                    if (collect) "" else "",
                    if (collect) "" else ""
                )
            )
        }
        var videos = historyStore?.queryVideosLimit(PAGE_SIZE)
        // Both a null store result and an empty list are reported as `onError`.
        if (videos.isNullOrEmpty()) {
            videos = null
        }
        if (videos != null) {
            listener.done(videos)
        } else {
            listener.onError()
        }
    }

    fun loadPage(@IntRange(from = 0) offset: Int, listener: LoadCallback<List<WatchedVideo>>) {
        // A negative offset is clamped to 0, and a missing store gives null, which is reported as
        // `onError`.
        val videos = historyStore?.queryVideosRange(offset.coerceAtLeast(0), PAGE_SIZE)
        if (videos.isNullOrEmpty()) {
            listener.onError()
        } else {
            listener.done(videos)
        }
    }

    fun findWatchedVideo(listener: LoadCallback<WatchedVideo>) {
        // With no pending selection, neither callback is called.
        val p = pendingSelection ?: return
        val video = p.first.video

        video?.let { v ->
            val storedInfo = historyStore!!.queryByName(v.videoName)
            if (storedInfo != null) {
                listener.done(storedInfo)
            } else {
                listener.onError()
            }
        }
        // Looked up again against the current selection, which the first callback may have cleared
        val storedInfo = historyStore?.let { store ->
            pendingSelection?.takeIf { it.first.video != null }
                ?.first?.video?.let { video ->
                store.queryByName(video.videoName)
            }
        }
        if (storedInfo == null) {
            listener.onError()
        } else {
            listener.done(storedInfo)
        }
    }

    fun clearHistory() {
        historyStore?.dropTable()
    }

    fun deleteVideos(selectedItems: List<WatchedVideo>?) =
        historyStore?.takeIf { !selectedItems.isNullOrEmpty() }?.deleteWatchedVideos(selectedItems)

    fun clearPendingSelection() {
        pendingSelection = null
    }

    override fun onCleared() {
        super.onCleared()
        // The store is also closed from the activity's `onDestroy`.
        closeStore()
    }

    fun closeStore() {
        historyStore?.close()
    }

}
