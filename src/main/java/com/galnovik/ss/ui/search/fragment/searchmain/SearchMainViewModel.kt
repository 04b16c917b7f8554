/*
 * Backs the search home screen. Recent searches come from the RecentSearchDbHelper assigned to
 * dbHelper, and trending videos from the page source picked with selectSource and loaded by
 * loadTrending. Callers must assign dbHelper and select a source first, because every step skips
 * quietly when either is null. release stops the page spider and closes the database helper.
 */
package com.galnovik.ss.ui.search.fragment.searchmain

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.db.RecentSearchDbHelper
import app.listener.PageListener
import app.video.loader.VideoLoader
import com.galnovik.ss.entity.RecentSearch
import com.galnovik.ss.source.engine.entity.Page
import com.galnovik.ss.source.engine.entity.PageSource
import com.galnovik.ss.source.engine.entity.Video

/** The search home: the recent searches kept in the database and the trending videos of the first page source. */
class SearchMainViewModel : ViewModel(), PageListener {
    /**
     * NORMAL before any load, LOADING while one runs, then COMPLETED after a page or FAILED on an
     * error.
     */
    enum class TrendingLoadState { NORMAL, LOADING, FAILED, COMPLETED }

    val recentSearches = MutableLiveData<List<RecentSearch>>()
    val trendingState = MutableLiveData(TrendingLoadState.NORMAL)
    val historyVisible = MutableLiveData(false)
    var dbHelper: RecentSearchDbHelper? = null
    /**
     * Grows with every loaded page and is never cleared here, so calling loadTrending again
     * appends to the earlier videos.
     */
    var videos: List<Video>? = null
    private var pageSource: PageSource? = null
    private val loader = VideoLoader()

    /** Reads the given number of recent searches, newest first; -1 reads them all. */
    fun setPage(page: Int) {
        // With no dbHelper this publishes an empty list rather than null.
        recentSearches.value = dbHelper?.queryRecent(page).orEmpty()
    }

    fun selectSource(source: PageSource) {
        pageSource = source
    }

    fun loadTrending() {
        trendingState.value = TrendingLoadState.LOADING
        // With no selected source the state still turns LOADING, and no callback ever changes it
        // back.
        pageSource?.let { loader.loadPageSource(it, this) }
    }

    /** The recent search was taken off the list: it leaves the database too. */
    fun searchRecent(search: RecentSearch) {
        dbHelper?.deleteSearch(search)
    }

    fun setHasRecent(hasRecent: Boolean) {
        historyVisible.value = hasRecent
    }

    fun release() {
        loader.stopPageSpider()
        dbHelper?.close()
    }

    override fun onStarted() {}

    override fun onPageLoaded(source: PageSource, page: Page, tip: String?, videos: List<Video>) {
        this.videos = this.videos.orEmpty() + videos
        // Any page that arrives marks trending as COMPLETED, even when it adds no videos.
        trendingState.value = TrendingLoadState.COMPLETED
    }

    override fun onFail(code: Int, msg: String?) {
        trendingState.value = TrendingLoadState.FAILED
    }
}
