/*
 * Shows one video source's category page: a three-column grid of videos with a header of category
 * chooser rows, and a view that fades in as the list scrolls past that header. On first resume the
 * source and type are read from the arguments and passed to the view model, with this fragment as
 * its Listener. The view model then reports progress through onLoadStart, onLoaded, onError and
 * onMessage. Videos are shown in slices taken from the view model by current count and page size,
 * and a new page is fetched only when no slice is left. Picking a chooser tab clears the page
 * state and loads that tab's URL, while a change in the chooser's selection rebuilds the title.
 */
package com.galnovik.ss.ui.main.fragment.category.list

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galnovik.ss.R
import com.galnovik.ss.adapter.CategoryChooserAdapter
import com.galnovik.ss.adapter.SingleSourceVideoAdapter
import com.galnovik.ss.base.fragment.LazyFragment
import com.galnovik.ss.databinding.FragmentCategoryListBinding
import com.galnovik.ss.source.engine.entity.Category
import com.galnovik.ss.source.engine.entity.CategoryTab
import com.galnovik.ss.source.engine.entity.VideoSource
import com.galnovik.ss.widget.manager.OffsetGridLayoutManager
import app.misc.ColorUtils
import app.misc.RefreshStyler
import app.misc.ToastUtils
import app.misc.DimensionUtils
import app.callback.ValueObserver
import app.codec.MapUtils
import com.chad.library.adapter.base.animation.AlphaInAnimation
import strings.StringDecoder
import listener.DefaultItemListener

@Suppress("DEPRECATION")
class CategoryListFragment : LazyFragment<CategoryListViewModel, FragmentCategoryListBinding>(),
    CategoryListViewModel.Listener, View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(source: VideoSource, type: Int): CategoryListFragment {
            return CategoryListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        StringDecoder.decode("", ""),
                        source
                    )

                    putInt(
                        StringDecoder.decode("", ""),
                        type
                    )
                }
            }
        }
    }

    // 布局ID
    override fun getLayoutId(): Int = R.layout.fragment_category_list

    // 下拉选择列表的适配器
    private val chooserAdapter by lazy {
        // Starts with no data; the group list is set later in onLoaded through setList.
        CategoryChooserAdapter(requireContext(), null)
    }

    // 每页的显示数量
    private val pageSize: Int
        get() = videoAdapter.data.size.let {
            // Rounds each page so the total count ends on a full row of three: with 7 items shown,
            // 7 % 3 = 1 gives 14, making 21; with 6 shown the result is 15, also making 21.
            val count = (if(it % 3 != 0) 15 - (it % 3) else 15)
            return@let count
        }

    // 无筛选条件时指示器的默认文本
    private val indicatorDefaultTip by lazy {
        ColorUtils.getString(requireContext(), R.string.all)
    }

    // 视频列表的适配器
    private val videoAdapter by lazy {
        SingleSourceVideoAdapter(requireContext(), R.layout.layout_video_grid_item, null).apply {
            loadMoreModule.setOnLoadMoreListener {
                // 加载更多
                loadMoreVideos()
            }

            // Lets load more fire even when the first slice does not fill the screen, so short
            // pages can still be extended.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = true
            adapterAnimation = AlphaInAnimation()
            setOnItemClickListener(DefaultItemListener())
            // Keeps the chooser header visible while the list is empty, so a category can still be
            // picked after an empty or failed load.
            headerWithEmptyEnable = true
        }
    }

    override fun getViewModelClass(): Class<CategoryListViewModel> = CategoryListViewModel::class.java

    override fun setupBinding() {

    }

    /**
     * The arguments must come from newInstance, because the source is cast to a non-null
     * VideoSource. The fragment itself is passed as the listener before the current category is
     * requested.
     */
    override fun onFirstResume() {
        // 加载分类
        viewModel.open(
            (ColorUtils.getString(requireContext(), R.string.category_loading_tip)),
            (arguments?.getSerializable(StringDecoder.decode("", "")) as VideoSource),
            (arguments?.getInt(StringDecoder.decode("", ""))),
            this
        )

        // 加载当前的分类
        viewModel.loadCurrentCategory()
    }

    override fun initView(view: View?) {
        // 初始化视图
        initRefreshLayout()
        initRecyclerView()
    }

    private fun initRefreshLayout() {
        RefreshStyler.apply(binding.refreshLayout)
    }

    /**
     * The layout manager and the header are both set up before the adapter is attached to the
     * list.
     */
    private fun initRecyclerView() {
        // 设置视图偏移量
        binding.categoryList.layoutManager =
            OffsetGridLayoutManager(
                requireContext(), 3,
                RecyclerView.VERTICAL, false)

        // 初始化下拉选择组件
        initChooserHeader()
        binding.categoryList.adapter = videoAdapter

        // 设置滚动监听器，获取滚动监听器
        binding.categoryList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)

                    // 获取选择组件的容器
                    val chooserLayout =
                        videoAdapter.headerLayout?.findViewById<NestedScrollView>(R.id.category_chooser_list_container)

                    // 测量滚动组件的大小
                    chooserLayout?.measure(0, 0)

                    // measure(0, 0) uses unspecified specs, so measuredHeight is the chooser's
                    // full content height. The 10dp is added to the scroll offset, and alpha stays
                    // 0 up to 90% of that height, then rises linearly to 1 and stays at 1 beyond
                    // it. For example, with a height of 200 the threshold is 180, and a scrolled
                    // height of 190 gives (190 - 180) / 20 = 0.5.
                    if (chooserLayout != null) {
                        // 获取滚动组件被测量之后的高度
                        val chooserHeight = chooserLayout.measuredHeight
                        // 获取用户的滚动偏移量
                        val heightScrolledByUser =
                            recyclerView.computeVerticalScrollOffset() + DimensionUtils.dpToPxInt(10, requireContext()).coerceAtLeast(0)
                        // 默认的内容占多少透明度
                        val defaultValue = 1.0f
                        // 底部内容的透明改变阈值
                        val threshold = chooserHeight * 0.9
                        // 内容透明度的改变率
                        val alpha = if (heightScrolledByUser <= chooserHeight) {
                            if (heightScrolledByUser > threshold)
                                ((heightScrolledByUser - threshold) /
                                        (chooserHeight - threshold.toFloat())).toFloat()
                            else 0.0f
                        } else defaultValue
                        // 计算出新的透明度
                        val newValue = (if (alpha > defaultValue) defaultValue else alpha)
                        // 设置透明度改变率
                        binding.errorLayout.alpha = newValue
                    }
                }
            })
    }

    private fun initChooserHeader() {
        // 加载头部
        val chooserHeaderLayout = layoutInflater.inflate(R.layout.layout_category_list_header,
            binding.categoryList, false)
        // 获取选择组件布局
        val chooserListLayout = chooserHeaderLayout.findViewById<RecyclerView>(R.id.category_chooser_list)
        // 设置选择组件值改变时的回调
        chooserAdapter.setChangeListener(object : ValueObserver<Map<Int, Int>> {
            // Both callbacks route to applyCategoryFilter, so the title is rebuilt whichever way
            // the chooser reports a new selection.
            override fun onChanged(value: Map<Int, Int>) {
                applyCategoryFilter(value)
            }

            override fun setValue(value: Map<Int, Int>) {
                applyCategoryFilter(value)
            }
        })

        // 设置选择组件条目点击时的拦截器
        chooserAdapter.setSelectionInterceptor(object : CategoryChooserAdapter.SelectionInterceptor {
            // Returning true lets the chooser record the selection, and false leaves the old
            // selection in place. A tab click is refused with a toast while the view model is
            // loading. Otherwise the page URLs are emptied and pageIndex reset to -1 before the
            // tab's URL is loaded.
            override fun intercept(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ): Boolean {
                // 当前viewModel不处于加载状态时，才处理点击事件
                if(!viewModel.isLoading) {
                    // 更新状态
                    val data = adapter.getItem(position) as CategoryTab
                    // 清空原始链接
                    viewModel.pageUrls.value = ArrayList()
                    viewModel.pageIndex = -1
                    // 加载链接
                    viewModel.loadUrl(data.url)
                    // 允许选择
                    return true
                }else {
                    // 提示用户加载中
                    ToastUtils.showLongToast(requireContext(), StringDecoder.decode("", ""))
                }

                // 不允许选择，也就是不更新状态
                return false
            }
        })

        // 设置适配器
        chooserListLayout.adapter = chooserAdapter
        // 设置header
        videoAdapter.addHeaderView(chooserHeaderLayout)
    }

    /**
     * 重试加载数据，触发条件为点击了重试按钮
     */
    private fun retryLoad() {
        // A toast is shown only when reload returns false.
        viewModel.reload().takeIf { !it }?.run {
            ToastUtils.showLongToast(requireContext(), StringDecoder.decode("", ""))
        }
    }

    override fun getViews(): Array<View> = arrayOf(binding.actionButton)

    /**
     * Only the retry button id is handled; other clicks are ignored.
     */
    override fun onClick(view: View) {
        when(view.id) {
            R.id.category_list_btn_retry -> {
                retryLoad()
            }
        }
    }

    /**
     * 应用当前筛选的分类
     * @param value 分类数据
     */
    private fun applyCategoryFilter(value: Map<Int, Int>) {
        // 结果字符串
        val builder = StringBuilder()
        // 未选择的分类数
        var unSelectedCount = 0

        // 组合生成所选的分类
        MapUtils.forEachAll(value) { keyGroup, keyItem ->
            // 如果分组的选择值为空，则返回
            if (keyGroup == null)
                // The map goes from group index to selected item index. A null key, an invalid
                // group index or an invalid item index skips the entry without counting it as
                // unselected.
                return@forEachAll
            // 如果分组索引无效，则返回
            val group =
                (chooserAdapter.itemCount.run {
                    // The run block yields the group index or leaves the whole entry, and the
                    // following let fetches that group from the chooser adapter. A null group also
                    // skips the entry.
                    if (this > 0 && keyGroup >= 0 && keyGroup < this)
                        return@run keyGroup
                    else
                        return@forEachAll
                }).let {
                    chooserAdapter.getItem(keyGroup)
                } ?: return@forEachAll

            // 如果选择类别项为空，则返回
            if (keyItem == null)
                return@forEachAll

            // 如果子项索引无效，则返回
            val item =
                group.categoryTabs?.takeIf {
                    it.isNotEmpty()
                }
                    ?.takeIf {
                        keyItem >= 0 && keyItem < it.size
                    }
                    ?.get(keyItem)
                    ?: return@forEachAll

            // 第一个子项若为默认分类，则视为未选择
            if (keyItem == 0 && item.name.contains(StringDecoder.decode("", ""))) {
                // 记录一个未选择的分类
                unSelectedCount += 1
                // A first item whose name contains the decoded marker counts as no choice for that
                // group.
                return@forEachAll
            }

            // 如果字符串不为空白字符串，则向其追加分隔符
            if (!builder.toString().isBlank())
                // The decoded separator goes only between names, never before the first one.
                builder.append(StringDecoder.decode("", ""))

            // 向其中进行追加
            builder.append(item.name)
        }

        // 设置文本
        viewModel.setTitle(
            (if (unSelectedCount < value.size)
               builder.toString()
            else null) ?: indicatorDefaultTip)
    }

    /**
     * Only a load-more that is still in progress is marked as failed. Errors on a fresh load leave
     * the adapter untouched here.
     */
    override fun onError(errorCode: Int, message: MutableLiveData<String>, loadMore: Boolean) {
        // 关闭加载更多
        videoAdapter.apply {
            if (loadMore && loadMoreModule.isLoading)
                loadMoreModule.loadMoreFail()
        }
    }

    override fun onLoadStart(loadMore: Boolean) {
        // A fresh load clears the shown videos, so the next slice starts again at index 0.
        if (!loadMore) {
            // 如果不是加载更多
            // 清理所有数据
            videoAdapter.clear()
        }
    }

    /**
     * The next slice is taken from the view model at the current count with the rounded page size.
     * For a load-more, a null or empty slice ends paging and a non-empty one completes it.
     * Non-null categories replace the chooser groups. The title falls back to the default text
     * only when every entry of the map counted as unselected: with three groups, two on their
     * default item and one on an item named "Action", 2 < 3, so the title is "Action".
     */
    override fun onLoaded(categories: List<Category>?, loadMore: Boolean) {
        // 初始化更多数据组件
        videoAdapter.run {
            // 获取需要显示的视频范围
            val videos = viewModel.getVideoRange(data.size, pageSize)
            // 向视频列表中加入视频子项
            videos?.run {
                videoAdapter.addData(this)
            }
            // 加载更多
            if (loadMore && loadMoreModule.isLoading) {
                videos?.takeIf {
                    it.isNotEmpty()
                }?.run {
                    loadMoreModule.loadMoreComplete()
                } ?: loadMoreModule.loadMoreEnd()
            }

            // 设置分类数据
            categories?.run {
                chooserAdapter.setList(this)
            }
        }
    }

    /**
     * A message during a load-more ends paging, so the footer stops asking for more.
     */
    override fun onMessage(message: MutableLiveData<String>, loadMore: Boolean) {
        // 关闭加载更多
        videoAdapter.run {
            if (loadMore && loadMoreModule.isLoading)
                loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * With 15 items shown the slice request is (15, 15). When no slice is cached, loadNextPage is
     * asked for the next page, and a false result ends paging. A non-empty slice is added 300 ms
     * later on the main looper, and the load-more is completed only then.
     */
    fun loadMoreVideos() {
        // 视频列表的当前条目数
        val itemCount = videoAdapter.run { data.size }
        // 获取需要显示的视频范围
        val data = viewModel.getVideoRange(itemCount, pageSize)
        val helper = videoAdapter.run { loadMoreModule }

        // 如果为空，加载下一页
        if(data == null || data.isEmpty()) {
            // 如果不存在下一页的URL，则表明没有更多数据
            if(!viewModel.loadNextPage())
                helper.loadMoreEnd()
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                // 向视频列表中加入视频
                videoAdapter.addData(data)
                // 完成当前加载
                helper.loadMoreComplete()
            }, 300)
        }
    }
}
