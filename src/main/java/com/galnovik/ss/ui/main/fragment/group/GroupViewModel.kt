/*
 * Loads one home tab: VideoLoader fetches every page of the given page sources and the banners of
 * the banner source, and results reach LiveData fields the UI observes. Each loaded page is
 * appended as one RecommendVideo, so the list grows as pages arrive. Page errors go to message,
 * while banner failures are ignored. The DbHelper given by setDbHelper is closed together with the
 * loader's page spider when the model is cleared.
 */
package com.galnovik.ss.ui.main.fragment.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.listener.CompletionListener
import app.listener.PageListener
import app.video.loader.VideoLoader
import com.galnovik.ss.entity.RecommendVideo
import com.galnovik.ss.source.engine.entity.Banner
import com.galnovik.ss.source.engine.entity.BannerSource
import com.galnovik.ss.source.engine.entity.Page
import com.galnovik.ss.source.engine.entity.PageSource
import com.galnovik.ss.source.engine.entity.Video
import db.DbHelper

/** A home tab: the videos of each page of its page sources, and its banners. */
class GroupViewModel : ViewModel(), PageListener {
    private val loader = VideoLoader()
    private val bannerSourceData = MutableLiveData<BannerSource?>()
    private val recommendVideos = MutableLiveData<List<RecommendVideo>>()
    private val banners = MutableLiveData<List<Banner>>()
    val message = MutableLiveData<String>()
    private var dbHelper: DbHelper? = null

    fun getBannerSourceData(): LiveData<BannerSource?> = bannerSourceData

    fun getRecommendVideos(): LiveData<List<RecommendVideo>> = recommendVideos

    fun getBanners(): LiveData<List<Banner>> = banners

    fun setDbHelper(dbHelper: DbHelper) {
        this.dbHelper = dbHelper
    }

    /**
     * The banner source is published before loading starts, so the UI already has it even if its
     * banners never arrive.
     */
    fun loadSources(pageSources: List<PageSource>?, bannerSource: BannerSource?) {
        bannerSourceData.value = bannerSource
        loader.loadPages(pageSources, false, true, this)
        // A failed banner load leaves banners unchanged and sends nothing to message.
        loader.loadBanners(bannerSource, object : CompletionListener<List<Banner>> {
            override fun onStarted() {}

            override fun onCompleted(data: List<Banner>) {
                banners.value = data
            }

            override fun onFail(code: Int, msg: String?) {}
        })
    }

    override fun onStarted() {}

    override fun onPageLoaded(source: PageSource, page: Page, tip: String?, videos: List<Video>) {
        // Setting value directly, not through postValue, requires this callback to arrive on the
        // main thread. Each call builds a new list with one more entry, in the order the pages
        // arrive.
        recommendVideos.value = recommendVideos.value.orEmpty() + RecommendVideo(source, page, tip, videos)
    }

    override fun onFail(code: Int, msg: String?) {
        message.value = msg
    }

    /**
     * Stopping the page spider keeps later page callbacks from reaching this cleared model.
     */
    override fun onCleared() {
        loader.stopPageSpider()
        dbHelper?.close()
    }
}
