/*
 * Holds the state of one category screen. It picks a category URL from the selected source's
 * category config, asks a VideoLoader to crawl it, and gets the results back through
 * CategoryVideoListener callbacks. Each callback updates the LiveData fields and then forwards to
 * the attached Listener. Paging works through pageUrls: a load can append a next-page URL, and
 * loadNextPage fetches the entry after pageIndex with loadingMore set, so results are appended
 * rather than replacing the list. open must run before any load, because onStarted reads
 * currentUrl.
 */
package com.galnovik.ss.ui.main.fragment.category.list

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galnovik.ss.source.engine.entity.Category
import com.galnovik.ss.source.engine.entity.Video
import com.galnovik.ss.source.engine.entity.VideoSource
import strings.StringDecoder
import app.listener.CategoryVideoListener
import app.video.loader.VideoLoader
import app.misc.ListSlicer

class CategoryListViewModel : ViewModel(), CategoryVideoListener {
    val source = MutableLiveData<VideoSource>()
    private val categories = MutableLiveData<List<Category>>()
    private val videos = MutableLiveData<MutableList<Video>>()
    val title = MutableLiveData<String>()
    val message = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val hasCategories = MutableLiveData(true)
    val finished = MutableLiveData(false)
    val enabled = MutableLiveData(true)

    /**
     * url
     */
    val pageUrls = MutableLiveData<MutableList<String>>(ArrayList())
    val loader = VideoLoader()

    var listener: Listener? = null
    var categoryIndex = 0
    var isLoading = false

    /**
     * 当前分类的type对象的url
     */
    lateinit var currentUrl: String

    /**
     * 待重新加载分类的url
     */
    var pendingUrl: String? = null

    /**
     * 加载更多的状态
     */
    private var loadingMore = false

    /**
     * 分页的页面索引
     */
    var pageIndex = -1

    interface Listener {
        fun onLoadStart(loadingMore: Boolean)
        fun onLoaded(categories: List<Category>?, loadingMore: Boolean)
        fun onError(code: Int, message: MutableLiveData<String>, loadingMore: Boolean)
        fun onMessage(message: MutableLiveData<String>, loadingMore: Boolean)
    }

    /**
     * Always stores the URL and listener. The source and categoryIndex change only when a source
     * is given, and a null index falls back to category 0.
     */
    fun open(url: String, source: VideoSource?, index: Int?, listener: Listener) {
        currentUrl = url
        this.listener = listener
        if (source != null) {
            this.source?.value = source
            categoryIndex = index ?: 0
        }
    }

    /**
     * 获取page页数的视频列表
     *
     * @param page
     * @return
     */
    fun getVideoPage(page: Int): List<Video>? {
        // Passes a fixed page size of 15, with the current video list, to ListSlicer.
        return ListSlicer.slice(page, 15, videos.value)
    }

    /**
     * 获取指定范围内的视频列表
     *
     * @param start
     * @param count
     * @return
     */
    fun getVideoRange(start: Int, count: Int): List<Video>? {
        return ListSlicer.slice(start, count, videos.value)
    }

    /**
     * 加载当前分类
     */
    fun loadCurrentCategory() {
        // Yields null when there is no source or its category config is empty. loadUrl then
        // reports code 1 or code 13.
        val url: String? = source?.value?.let {
            source?.value?.categoryConfig?.takeIf {
                it?.size ?: 0 > 0
            }?.get(categoryIndex)?.categoryUrl
        }
        loadUrl(url)
    }

    /**
     * 加载下一页
     *
     * @return
     */
    fun loadNextPage(): Boolean {
        // Goes ahead only with an attached listener and an unused page URL. For example, with
        // pageIndex 0 and two stored URLs, it loads pageUrls[1].
        val loaded = listener != null && hasNextPage()
        if (loaded) {
            // Set before loadUrl, so the callbacks append videos and pendingUrl keeps the
            // first-page URL.
            loadingMore = true
            val url: String? = pageUrls?.value?.get(pageIndex + 1)
            return loadUrl(url)
        }
        return loaded
    }

    /**
     * 获取分类页面的视频列表
     *
     * @return
     */
    fun getVideos(): List<Video>? {
        return videos?.value
    }

    fun getCategories(): List<Category>? {
        return categories.value
    }

    /**
     * 是否还有下一页
     */
    fun hasNextPage(): Boolean {
        return pageIndex + 1 < pageUrls?.value?.size!!
    }

    /**
     * 根据url加载分类页面的视频列表
     *
     * @param url
     * @return
     */
    fun loadUrl(url: String?): Boolean {
        // Checks in order: a missing source gives code 1 and an empty URL gives code 13. Both go
        // through onFail, which also clears loadingMore.
        return if (source?.value == null) {
            onFail(1, StringDecoder.decode("", ""))
            false
        } else if (TextUtils.isEmpty(url)) {
            onFail(13, StringDecoder.decode("", ""))
            false
        } else {
            // Only first-page loads are remembered, so reload repeats the category page rather
            // than a later page.
            if (!loadingMore) {
                pendingUrl = url
            }
            // Stops any running crawl before starting a new one, with this view model as the
            // callback target.
            loader.stopCategorySpider()
            loader.playCategory(source?.value!!, source?.value?.categoryConfig?.get(categoryIndex), url, this)
            true
        }
    }

    fun reload(): Boolean {
        return loadUrl(pendingUrl)
    }

    fun finishLoading() {
        loading?.value = false
        finished?.value = true
    }

    fun resetLoadState() {
        loading?.value = true
        enabled?.value = false
        // hasCategories shows whether an earlier load left any categories; a null list counts as
        // none.
        hasCategories?.value = categories?.value?.isNotEmpty() ?: false
        finished?.value = false
    }

    fun startLoading() {
        loading?.value = true
        enabled?.value = true
        hasCategories?.value = true
        finished?.value = false
    }

    fun clearLoadingMore() {
        if (loadingMore) loadingMore = false
    }

    fun setTitle(title: String) {
        this.title?.value = title
    }

    /**
     * 分页属性后移
     */
    fun advancePage() {
        // Only a load-more success moves pageIndex forward. Clearing the flag first makes later
        // loads count as first-page loads again.
        if (!loadingMore) return
        clearLoadingMore()
        pageIndex++
    }

    override fun onStarted() {
        message?.value = currentUrl
        if (!loadingMore) {
            isLoading = true
            startLoading()
        }
        listener?.onLoadStart(loadingMore)
    }

    override fun notifyCategoryVideos(
        categoryList: MutableList<Category>,
        videoList: MutableList<Video>,
        pageUrl: String?
    ) {
        // Load-more results are added to the existing list, and the list is reassigned so
        // observers see a change. Otherwise the list is replaced.
        if (loadingMore) {
            val all: MutableList<Video> =
                videos?.value ?: ArrayList()
            all.addAll(videoList)
            // 发送消息通知分类页面刷新内容
            videos.value = all
        } else {
            isLoading = false
            videos.value = videoList
        }
        categories.value = categoryList
        // A non-null next-page URL is kept for later loadNextPage calls.
        pageUrl?.run {
            pageUrls?.value?.add(this)
        }
        finishLoading()
        videos.value
        // The listener gets loadingMore before advancePage resets it, so it can tell an appended
        // page from a fresh one.
        listener?.onLoaded(categories.value, loadingMore)
        advancePage()
    }

    /**
     * 加载分类页面失败
     *
     * @param code
     * @param msg
     */
    override fun onFail(code: Int, msg: String?) {
        message.value = msg
        // A failure while loading more leaves the first page's loading state as it is and only
        // informs the listener.
        if (!loadingMore) {
            isLoading = false
            resetLoadState()
        }
        listener?.onError(code, message, loadingMore)
        // Clearing the flag here lets the next load start fresh without advancing pageIndex.
        clearLoadingMore()
    }

    /**
     * Handled like onFail, but forwarded to the listener's onMessage with no code.
     */
    override fun onMessage(msg: String) {
        message.value = msg
        if (!loadingMore) {
            isLoading = false
            resetLoadState()
        }
        listener?.onMessage(message, loadingMore)
        clearLoadingMore()
    }
}
