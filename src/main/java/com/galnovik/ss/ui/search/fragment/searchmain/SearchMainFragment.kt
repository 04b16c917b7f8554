/*
 * Runs the search landing screen: a tag list of recent searches kept in a database, and a trending
 * video grid that is paged locally in chunks of 24 from a list the view model already holds. The
 * view model's `recentSearches` and `trendingState` are observed; they fill the tag adapter and
 * switch between the skeleton placeholder and the grid. `onViewCreated` must call
 * `initRecentTags`, then `initSkeleton`, then `initData`, because the trending observer
 * dereferences `skeletonScreen` with `!!` and `initData` starts the trending load. Searches passed
 * in through `onMessage` are saved at the front of the recent list, which is capped at ten
 * entries; a repeated key moves its entry to the front.
 */
package com.galnovik.ss.ui.search.fragment.searchmain

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.callback.LoadMoreListener
import com.galnovik.ss.R
import com.galnovik.ss.adapter.SingleSourceVideoAdapter
import com.galnovik.ss.base.fragment.BaseFragment
import com.galnovik.ss.databinding.FragmentSearchMainBinding
import com.galnovik.ss.entity.RecentSearch
import com.galnovik.ss.source.engine.entity.Video
import com.galnovik.ss.ui.search.SearchActivity
import com.galnovik.ss.widget.view.tag.FlowLayout
import com.galnovik.ss.widget.view.tag.TagFlowLayout
import listener.DefaultItemListener
import holder.LoadMoreViewHolder
import app.db.RecentSearchDbHelper
import app.misc.SourceManager
import recent.RecentSearchAdapter
import skeleton.SkeletonBuilder
import com.ethanhua.skeleton.SkeletonScreen

class SearchMainFragment : BaseFragment<SearchMainViewModel, FragmentSearchMainBinding>()
    , TagFlowLayout.OnTagClickListener
    , LoadMoreListener
    , TagFlowLayout.OnTagLongClickListener
    , RecentSearchAdapter.OnItemClickListener
    , RecentSearchAdapter.OnSearchListener
    , View.OnClickListener {

    private var skeletonScreen: SkeletonScreen? = null
    // Records whether the skeleton is currently shown, so `show` and `hide` are not called twice
    // in a row.
    private var skeletonVisible:Boolean = false

    private val recentSearchAdapter:RecentSearchAdapter by lazy {
        RecentSearchAdapter(null).apply {
            setOnSearchListener(this@SearchMainFragment)
            setOnItemClickListener(this@SearchMainFragment)
        }
    }

    // Load-more is manual (`isAutoLoadMore` is false) and is not offered when the first page does
    // not fill the list; `loadMore` pages through `viewModel.videos` instead of fetching again.
    private val trendingAdapter:SingleSourceVideoAdapter by lazy {
        SingleSourceVideoAdapter(requireContext(),null).apply {
            loadMoreModule.loadMoreView = LoadMoreViewHolder()
            loadMoreModule.setOnLoadMoreListener(this@SearchMainFragment)
            loadMoreModule.isAutoLoadMore = false
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false

            setOnItemClickListener(DefaultItemListener())
        }
    }

    override fun addObserver() {
        viewModel.apply {
            recentSearches.observe(this@SearchMainFragment) {
                if (it != null) {
                    recentSearchAdapter.updateItems(it)
                }
            }

            trendingState.observe(this@SearchMainFragment) {
                when(it) {
                    SearchMainViewModel.TrendingLoadState.NORMAL,
                    SearchMainViewModel.TrendingLoadState.LOADING -> {
                        // Both `NORMAL` and `LOADING` show the skeleton. The `!!` assumes
                        // `initSkeleton` has already run; an emission before that point would
                        // throw.
                        if (!skeletonVisible) {
                            skeletonScreen!!.show()
                            skeletonVisible = true
                        }
                    }
                    SearchMainViewModel.TrendingLoadState.FAILED -> {
                        // A failed load switches the grid to the adapter's empty view and removes
                        // the placeholder.
                        trendingAdapter.isUseEmpty = true
                        skeletonScreen?.run {
                            hide()
                            skeletonVisible = false
                        }
                    }
                    SearchMainViewModel.TrendingLoadState.COMPLETED -> {
                        // Appends the page that starts at the current item count. For example,
                        // with 0 items shown and 50 videos, items 0–23 are added; if nothing lies
                        // beyond the count, the empty view is used.
                        getVideoPage(trendingAdapter.data.size)?.run {
                            trendingAdapter.addData(this)
                        } ?: run {
                            trendingAdapter.isUseEmpty = true
                        }
                        skeletonScreen?.run {
                            if (skeletonVisible) {
                                hide()
                                skeletonVisible = false
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_search_main

    override fun getViewModelClass(): Class<SearchMainViewModel> = SearchMainViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecentTags()
        initSkeleton()
        initData()
    }

    private fun initRecentTags() {
        binding.tagFlowLayout.apply {
            setOnTagClickListener(this@SearchMainFragment)
            setOnTagLongClickListener(this@SearchMainFragment)
            adapter = recentSearchAdapter
        }
    }

    // The 24 placeholder rows match the page size used by `getVideoPage`. The skeleton is shown as
    // soon as it is built, which is why the flag is set to true right after.
    private fun initSkeleton() {
        skeletonScreen = SkeletonBuilder
            .of(binding.trendingList)
            .duration(1500)
            .count(24)
            .color(R.color.lighting_translucence)
            .adapter(trendingAdapter)
            .load(R.layout.layout_video_grid_skeleton_item)
            .angle(0)
            .show()
        skeletonVisible = true
    }
    
    private fun initData() {
        (requireActivity() as SearchActivity).setListener(this@SearchMainFragment)
        viewModel.run {
            dbHelper = RecentSearchDbHelper.create(requireContext())
            if (recentSearchAdapter.count == 0) {
                setPage(-1)
            }

            // The trending source is the first item group of the first resolved page source. If
            // there is none, `loadTrending` is never called and the skeleton stays up.
            val fragmentPages = SourceManager.getInstance().resolvePageSources()
            if (fragmentPages != null && fragmentPages.size > 0) {
                fragmentPages[0].itemGroups?.run {
                    if (size > 0) {
                        selectSource(this[0])
                        loadTrending()
                    }
                }
            }
        }
    }

    // Database rows are deleted before the adapter is cleared. With no `dbHelper`, nothing is
    // cleared at all, so the list and the store stay in step.
    private fun clearRecentSearches() {
        recentSearchAdapter.recentSearches?.run {
            if (size > 0) {
                val dbHelper = viewModel.dbHelper
                if (dbHelper != null) {
                    dbHelper.deleteSearches(this)
                    recentSearchAdapter.clearItems()
                }
            }
        }

    }

    override fun getViews(): Array<View> {
        return arrayOf<View>(binding.historyContainer)
    }

    // Returns the slice from `from` up to `from + 24`, cut off at the end of the list. It returns
    // null when `from` is at or past the end. For example, with 30 videos and `from` = 24, it
    // returns 6 videos.
    private fun getVideoPage(from:Int):List<Video>? {
        val sourceVideos = viewModel.videos
        if (sourceVideos != null && sourceVideos.size > from) {
            val pageVideos = arrayListOf<Video>()
            var index = from
            while (index < sourceVideos.size && index < from + 24) {
                pageVideos.add(sourceVideos[index])
                index++
            }
            return pageVideos
        }
        return null
    }

    // A non-empty page marks load-more as complete, so the user can request another page. An empty
    // or null page ends paging.
    private fun appendVideos(addedVideos:List<Video>?) {
        addedVideos?.run {
            if (isNotEmpty()) {
                trendingAdapter.addData(this)
                trendingAdapter.loadMoreModule.loadMoreComplete()
            } else {
                finishLoadMore()
            }
        } ?: finishLoadMore()
    }

    private fun finishLoadMore() {
        trendingAdapter.loadMoreModule.loadMoreEnd()
    }

    /**
     * @param key search key word
     */
    private fun saveRecentSearch(key:String):Unit = viewModel.run {
        // For a new key: when the adapter already holds 10 or more entries, stored searches from
        // index 10 onward are deleted first, then the key is inserted in the database and at
        // position 0. For a known key: its timestamp is refreshed in the database and in the
        // adapter, and the entry moves to the front.
        dbHelper?.run {
            val search = findSearchByName(key)
            if (search == null) {
                if (null != recentSearchAdapter.recentSearches && recentSearchAdapter.recentSearches!!.size >= 10) {
                    queryAllSearches()?.run {
                        for (index in 10 until this.size) {
                            deleteSearch(this[index])
                            recentSearchAdapter.removeItem(index)
                        }
                    }
                }

                insertSearchByName(key)
                recentSearchAdapter.insertItem(0, RecentSearch(key))
            } else {
                search.updatedDate = System.currentTimeMillis()
                updateSearch(search)

                val postion = recentSearchAdapter.indexOfName(search.name)
                if (-1 != postion) {
                    val recentSearches = recentSearchAdapter.recentSearches!!
                    val updateRecentSearch = recentSearches[postion]
                    updateRecentSearch.updatedDate = System.currentTimeMillis()
                    recentSearches[postion] = updateRecentSearch
                    // Moves the entry to index 0 and keeps the order of the rest. For example,
                    // `[a, b, c]` with `c` searched again becomes `[c, a, b]`.
                    recentSearches.add(0, recentSearches.removeAt(postion))
                    recentSearchAdapter.refreshList()
                }
            }
        }
        Unit
    }

    // `initData` registers this fragment with `SearchActivity.setListener`; each key that arrives
    // here is stored as a recent search.
    override fun onMessage(key: String) {
        saveRecentSearch(key)
    }

    override fun onItemClick(adapter: RecentSearchAdapter, v: View, position: Int) {
        // The clicked entry is taken out of the adapter, and the value returned by `removeItem` is
        // handed to `searchRecent`.
        viewModel.searchRecent(recentSearchAdapter.removeItem(position))
    }

    override fun onTagLongClick(view: View, position: Int, parent: FlowLayout): Boolean {
        // A long press reveals that tag's delete control; returning true consumes the event.
        view.findViewById<View>(R.id.recent_delete_container).visibility = View.VISIBLE
        return true
    }

    // Tells the view model whether any recent searches remain, based on the adapter's current
    // list.
    override fun onRecentSearchesChanged(recentSearches: List<RecentSearch>) {
        val hasRecent = recentSearches.isNotEmpty()
        viewModel.setHasRecent(hasRecent)
    }

    override fun onTagClick(v: View, position: Int, parent: FlowLayout): Boolean {
        // Only a non-empty keyword starts a search; the cast requires the host activity to be a
        // `SearchActivity`.
        val keyword = recentSearchAdapter.getItemAt(position).name
        if (!TextUtils.isEmpty(keyword)) {
            (requireActivity() as SearchActivity).performSearch(keyword)
        }
        return true
    }

    // Ends paging when there are no videos or all of them are already shown. Otherwise it appends
    // the next page of up to 24 videos starting at the current item count.
    override fun loadMore() {
        viewModel.videos?.run {
            if (size > 0) {
                if (trendingAdapter.data.size >= size) {
                    finishLoadMore()
                } else {
                    val addedVideos = getVideoPage(trendingAdapter.data.size)
                    if (addedVideos != null)
                        appendVideos(addedVideos)
                    else
                        finishLoadMore()
                }
            } else {
                finishLoadMore()
            }
        } ?: finishLoadMore()
    }


    override fun onClick(v: View) {
        when(v.id) {
            // The clear-recent container is the only view whose click is handled here.
            R.id.recent_clear_recent_container -> {
                clearRecentSearches()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.release()
    }

    companion object {
        @JvmStatic
        fun newInstance() = SearchMainFragment()
    }
}
