/*
 * Keeps the state of a paged video list: the seed recommendation, the videos gathered so far, its
 * tags and a queue of next-page URLs. loadVideo seeds that state and must run first, since
 * loadNextPage returns false while videoData or nextUrls is null. Each loadNextPage fetches the
 * URL at pageIndex through VideoLoader. Its callback appends the returned videos and any further
 * next URL, then advances pageIndex, so hasMorePages compares consumed URLs with queued ones.
 */
package com.galnovik.ss.ui.seemore

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galnovik.ss.entity.RecommendVideo
import com.galnovik.ss.source.engine.entity.Page
import com.galnovik.ss.source.engine.entity.PageSource
import com.galnovik.ss.source.engine.entity.Video
import app.listener.PageListener
import app.video.loader.VideoLoader
import strings.StringDecoder

class SeeMoreViewModel : ViewModel() {
    val videoData: MutableLiveData<RecommendVideo> = MutableLiveData()
    val videosData: MutableLiveData<MutableList<Video>> = MutableLiveData()
    val tags: MutableLiveData<List<String>?> = MutableLiveData()
    val nextUrls: MutableLiveData<MutableList<String>?> = MutableLiveData()
    /**
     * Index into nextUrls of the next URL to fetch; it advances only inside the fetch callbacks,
     * on success or failure.
     */
    private var pageIndex = 0
    val engine: VideoLoader by lazy {
        VideoLoader()
    }

    fun hasMorePages(): Boolean {
        println(StringDecoder.decode("", "") + (nextUrls.value?.size ?: StringDecoder.decode("", "")))
        // Example: with two queued URLs and pageIndex 1 this returns true; at pageIndex 2, or with
        // no list, it returns false.
        val hasNextUrls = nextUrls.value?.size ?: 0
        return pageIndex < hasNextUrls
    }

    /**
     * Generates a Java overload without the tag list. A null target still lets tags be set, and
     * each call with a non-empty nextUrl appends it, so the queue grows rather than being
     * replaced.
     */
    @JvmOverloads
    fun loadVideo(targetVideo: RecommendVideo?, list: List<String>? = null) {
        targetVideo?.let { video: RecommendVideo ->
            println(StringDecoder.decode("", "") + video + "]")
            videoData.value = video
            video.nextUrl?.also {
                if (!TextUtils.isEmpty(it)) {
                    if (null == nextUrls.value) {
                        nextUrls.value = mutableListOf(it)
                    } else {
                        nextUrls.value?.add(it)
                    }
                }
            }
            video.videos?.takeIf { it.isNotEmpty() }
                ?.also {
                    videosData.value = it
                }

        }

        // An empty or null list leaves earlier tags in place.
        list?.takeIf { it.isNotEmpty() }?.also {
            tags.value = list
        }
    }

    fun loadNextPage(): Boolean {
        if (nextUrls.value != null && videoData.value != null && hasMorePages()) {
            println(StringDecoder.decode("", ""))
            val recommendVideo = videoData.value
            val targetPage = Page(null, null, nextUrls.value!![pageIndex], null, true, false, false)
            val page: PageSource? = recommendVideo!!.pageSource
            println(StringDecoder.decode("", "") + (page == null))
            // Without a page source nothing is fetched and pageIndex stays, so a later call tries
            // the same URL.
            if (null == page) {
                return false
            }
            println(StringDecoder.decode("", ""))
            engine.fetchPage(
                page,
                targetPage,
                page.isTrendingFirst,
                object : PageListener {
                    override fun onPageLoaded(
                        sourcePage: PageSource,
                        targetPage: Page,
                        nextUrl: String?,
                        videos: MutableList<Video>
                    ) {
                        println(
                            StringDecoder.decode("", "") + videos.size
                                    + StringDecoder.decode("", "") + nextUrl
                        )
                        // Queuing the new URL is what lets hasMorePages report a further page;
                        // reassigning the value notifies observers.
                        nextUrl.takeIf { it?.isNotEmpty() == true }?.also {
                            val list =
                                nextUrls.value ?: mutableListOf()
                            list.add(it)
                            nextUrls.value = list
                        }
                        if (videosData.value == null) {
                            videosData.value = videos
                        } else {
                            // Later pages are appended to the same list, and reassigning it makes
                            // observers see the change.
                            videosData.value?.also {
                                it.addAll(videos)
                                videosData.value = it
                            }
                        }
                        pageIndex++
                    }

                    override fun onStarted() {
                        println(StringDecoder.decode("", ""))
                    }

                    override fun onFail(error: Int, message: String) {
                        System.err.println(
                            StringDecoder.decode("", "") + message
                                    + StringDecoder.decode("", "") + error
                        )
                        // A failed page is skipped, not retried, because the index moves on here
                        // too.
                        pageIndex++
                    }
                })
            // True means a request was started, not that it succeeded.
            return true
        }
        return false
    }

    companion object {
        const val PAGE_SIZE = 18
    }
}
