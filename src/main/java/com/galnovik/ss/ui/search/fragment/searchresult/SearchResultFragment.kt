/*
 * Shows search results gathered from many video sources as a paged grid, feeding the list twelve
 * items at a time from the view model's repository. performSearch decides whether a new search is
 * needed, clears old results, shows a skeleton placeholder and calls search, whose callbacks
 * append pages as each source completes and hide the placeholder when all finish. The adapter's
 * load-more module calls onLoadMore, which takes the next slice starting at the adapter's current
 * item count, or asks the view model for another source when the repository has nothing left.
 * skeletonHidden records the placeholder state so repeated show or hide calls are skipped.
 */
package com.galnovik.ss.ui.search.fragment.searchresult

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.IntRange
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import app.callback.ProgressListener
import listener.DefaultItemListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.galnovik.ss.R
import com.galnovik.ss.adapter.MultiSourceVideoAdapter
import com.galnovik.ss.base.fragment.BaseFragment
import com.galnovik.ss.core.Request
import com.galnovik.ss.databinding.FragmentSearchResultBinding
import com.galnovik.ss.entity.MultiSourceVideo
import com.galnovik.ss.source.engine.entity.Video
import com.galnovik.ss.source.engine.entity.VideoSource
import com.chad.library.adapter.base.animation.AlphaInAnimation
import app.misc.RefreshStyler
import strings.StringDecoder

class SearchResultFragment :
    BaseFragment<SearchResultViewModel, FragmentSearchResultBinding>(),
    OnLoadMoreListener,
    DefaultItemListener.ClickListener {

    private var keyword: String? = null

    /**
     * Created on first use, which onViewCreated forces through initSkeleton. Load-more fires
     * automatically even when the first page does not fill the screen, so a short page still
     * triggers onLoadMore; item clicks go through clicker back to this fragment.
     */
    private val adapter by lazy<MultiSourceVideoAdapter> {
        MultiSourceVideoAdapter(requireContext()).apply {
            loadMoreModule.setOnLoadMoreListener(this@SearchResultFragment)
            loadMoreModule.isEnableLoadMoreIfNotFullPage = true
            loadMoreModule.isAutoLoadMore = true
            adapterAnimation = AlphaInAnimation()
            animationEnable = true
            clicker.setClickListener(this@SearchResultFragment)
            setOnItemClickListener(clicker)
        }
    }

    /**
     * Handed to viewModel.loadNextSource from onLoadMore; each source result re-enters onLoadMore
     * so the new videos get paged in, while an error or the finish signal closes the pending
     * load-more through loadMoreFail.
     */
    private val listener = object : SearchResultViewModel.Listener {
        override fun onSourceResult(source: VideoSource, list: MutableList<Video>) {
            (StringDecoder.decode("", "") + list)
                .also { msg -> println(msg) }
            onLoadMore()
        }

        override fun onSourceError(info: Pair<Int, String>) {
            finishLoadMore()
            System.err.println(StringDecoder.decode("", "") + info.second)
        }

        override fun onLoadFinished(hasVideo: Boolean) {
            finishLoadMore()
            System.err.println(StringDecoder.decode("", "") + (if (hasVideo) StringDecoder.decode("", "") else ""))
        }
    }

    private val clicker by lazy { DefaultItemListener() }
    private var skeletonScreen: SkeletonScreen? = null
    private var skeletonBuilder: RecyclerViewSkeletonScreen.Builder? = null
    /**
     * True while no placeholder is on screen; initSkeleton sets it before any screen exists, which
     * is what lets the first showSkeleton build one.
     */
    private var skeletonHidden = false

    override fun getViewModelClass(): Class<SearchResultViewModel> {
        return SearchResultViewModel::class.java
    }

    override fun getViews(): Array<View> {
        return arrayOf()
    }

    override fun getLayoutId(): Int = R.layout.fragment_search_result

    override fun setupBinding() {}

    /**
     * A non-empty page is appended, the loading state is closed and the placeholder removed; an
     * empty list ends load-more instead, so the footer stops requesting.
     */
    fun setResults(list: List<MultiSourceVideo>) {
        if (list.isNotEmpty()) {
            adapter.addData(list)
            loadMoreComplete()
            hideSkeleton()
        } else {
            showLoadMoreEmpty()
        }
    }

    /**
     * Clears both the shown list and the view model's state, so paging restarts at offset zero
     * because getNextPage uses the adapter's size.
     */
    fun clearResults() {
        adapter.clear()
        viewModel.reset()
    }

    fun search(keyword: String, listener: ProgressListener) {
        viewModel.startSearch(keyword, object : SearchResultViewModel.SearchCallback {
            override fun onProgress(progress: Int, current: Int, total: Int) {
                listener.onProgress(progress, current, total)
            }

            override fun onSourceFailed(
                request: Pair<Request, Exception>?,
                source: VideoSource,
                pair: Pair<Int, String>
            ) {
                System.err.println(StringDecoder.decode("", "") + source.name + StringDecoder.decode("", "") + pair.second)
            }

            override fun onSourceComplete(
                source: VideoSource,
                pair: Pair<MutableList<Video>, String>
            ) {
                // Runs each time a source finishes, so results stream in source by source; the
                // page starts at the adapter's size, so items already shown are not added again.
                appendPage()
                (StringDecoder.decode("", "") + source.name + StringDecoder.decode("", "") + pair.first.size)
                    .also { msg -> println(msg) }
            }

            override fun onComplete(s: String) {
                showSkeleton()
                listener.onMessage(s)
            }

            override fun onAllComplete(
                validResults: MutableList<Pair<VideoSource, Pair<MutableList<Video>, String>>>,
                validStreams: MutableList<VideoSource>?,
                errors: MutableList<Pair<VideoSource, Pair<Int, String>>>
            ) {
                // Once all sources are done the placeholder is removed and any pending load-more
                // is closed so the footer does not keep spinning.
                hideSkeleton()
                listener.onStarted()
                if (adapter.loadMoreModule.isLoading) {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }

        })
    }

    //如果已有结果应该从已有的结果中排除掉
    fun getNextPage(): List<MultiSourceVideo>? {
        // The adapter's item count is the offset into the repository, which holds only while the
        // adapter shows a prefix of the repository's list in the same order.
        return getPageItems(adapter.data.size)
    }

    /**
     * Returns up to twelve items starting at pos, or null when pos is at or past the end. Example:
     * with 30 results, pos 24 yields items 24 to 29 (six items) and pos 30 yields null.
     */
    fun getPageItems(@IntRange(from = 0) pos: Int): List<MultiSourceVideo>? {
        val results = viewModel.repository.getVideos()
        val pageSize = 12
        if (pos < results.size) {
            val currentPageItems = mutableListOf<MultiSourceVideo>()
            for (i in pos until results.size) {
                if (i >= pos + pageSize) {
                    break
                }
                results[i].also { currentPageItems.add(it) }
            }
            return currentPageItems
        }
        return null
    }

    fun hideSkeleton() {
        if (skeletonHidden) {
            return
        }
        // The flag changes only when a screen exists, so before the first showSkeleton this does
        // nothing.
        skeletonScreen?.also {
            it.hide()
            skeletonHidden = true
        }
    }

    /**
     * Only stores a builder for twelve placeholder rows; the screen itself is created later by
     * showSkeleton.
     */
    fun initSkeleton(rv: RecyclerView?, adapter: RecyclerView.Adapter<*>?, resource: Int) {
        skeletonBuilder = Skeleton.bind(rv)
            .adapter(adapter)
            .load(resource)
            .angle(0).duration(1500)
            .count(12)
            .color(R.color.lighting_translucence)
        skeletonHidden = true
    }

    fun initRefreshLayout() {
        RefreshStyler.apply(binding.refreshLayout)
    }

    fun loadMoreComplete() {
        adapter.loadMoreModule.loadMoreComplete()
    }

    fun showLoadMoreEmpty() {
        adapter.loadMoreModule.loadMoreEnd()
    }

    fun finishLoadMore() {
        adapter.loadMoreModule.loadMoreFail()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.repository.reset()
    }

    fun appendPage() {
        getNextPage()?.also {
            if (it.isNotEmpty()) {
                adapter.addData(it)
                if (adapter.loadMoreModule.isLoading) {
                    adapter.loadMoreModule.loadMoreComplete()
                }
                hideSkeleton()
            }
        }
    }

    fun showSkeleton() {
        if (!skeletonHidden) {
            return
        }
        skeletonScreen?.also {
            it.show()
            skeletonHidden = false
        } ?: skeletonBuilder!!.also {
            skeletonScreen = it.show()
            skeletonHidden = false
        }
    }

    fun performSearch(keyword: String, listener: ProgressListener) {
        // A new search starts when no keyword was searched yet, when the keyword changed, or when
        // it is the same keyword and the previous search is still running or done. Example: the
        // same keyword while neither searching nor done goes to onCancel.
        if (TextUtils.isEmpty(this.keyword) ||
            !TextUtils.equals(keyword, this.keyword) ||
            (TextUtils.equals(keyword, this.keyword) &&
                    (viewModel.isSearching || viewModel.isDone))
        ) {
            // The builder exists only after onViewCreated, so before that the placeholder step is
            // skipped.
            skeletonBuilder?.also {
                if (binding.resultList.adapter != null) {
                    binding.resultList.adapter = null
                }
                showSkeleton()
            }
            clearResults()
            // Resets load-more state left over from the previous search before the new one begins.
            adapter.loadMoreModule.loadMoreComplete()
            search(keyword, listener)
            // Stored only after the search starts, so the check above always compares against the
            // previous keyword.
            this.keyword = keyword
        } else {
            listener.onCancel()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        clicker.dispatch(true)
    }

    /**
     * Three paths: items left in the repository are shown as the next page; if none are left but
     * the view model has an error or is fetching, another source is requested and load-more ends
     * when that request returns false; otherwise load-more simply ends.
     */
    override fun onLoadMore() {
        val list = getNextPage()
        if (!list.isNullOrEmpty()) {
            val msg = StringDecoder.decode("", "") + list.size
            println(msg)
            setResults(list)
        } else if (viewModel.hasError() || viewModel.isFetching) {
            if (!viewModel.loadNextSource(listener)) {
                adapter.loadMoreModule.loadMoreEnd()
            }
        } else {
            System.err.println(StringDecoder.decode("", ""))
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // Hiding the fragment pauses the view model's work.
            viewModel.pause()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Styles the refresh layout first, then binds the skeleton to the list together with the
        // adapter.
        initRefreshLayout()
        initSkeleton(
            binding.resultList,
            adapter,
            R.layout.layout_video_grid_skeleton_item
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(): SearchResultFragment {
            return SearchResultFragment()
        }
    }

}
