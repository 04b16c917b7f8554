/*
 * Shows a paged list of videos for one recommended entry, with a horizontal category strip, a
 * filter dialog and clickable header views. On creation it receives the routed extras, styles the
 * refresh layout, builds the category strip, covers the video grid with a shimmer skeleton and
 * asks the view model to load videos. Each change to the view model's video list, and each
 * load-more request, runs onLoadMore. It slices the next page out of that list, starting at the
 * adapter's current item count. An empty slice asks the view model for another page, while a
 * non-empty one is appended and hides the skeleton.
 */
package com.galnovik.ss.ui.seemore

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.annotation.IntRange
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import router.ARouterInstance
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textview.MaterialTextView
import com.galnovik.ss.R
import com.galnovik.ss.adapter.CategoryAdapter
import com.galnovik.ss.adapter.FilterOptionAdapter
import com.galnovik.ss.adapter.SingleSourceVideoAdapter
import com.galnovik.ss.adapter.base.BaseSelectableAdapter
import com.galnovik.ss.base.activity.BaseActivity
import com.galnovik.ss.databinding.ActivitySeeMoreBinding
import com.galnovik.ss.databinding.LayoutFilterDialogBinding
import com.galnovik.ss.decoration.LinearItemDecoration
import com.galnovik.ss.entity.Filter
import com.galnovik.ss.entity.RecommendVideo
import com.galnovik.ss.source.engine.entity.Video
import app.misc.FilterDialog
import app.misc.FilterDialogUtils
import app.misc.RefreshStyler
import app.misc.SampleDataFactory
import app.misc.ToastUtils
import app.misc.DimensionUtils
import app.callback.OnItemSelectedListener
import listener.DefaultItemListener
import skeleton.SkeletonBuilder
import com.ethanhua.skeleton.SkeletonScreen
import strings.StringDecoder

@Route(path = "/ui/seemore")
class SeeMoreActivity :
    BaseActivity<SeeMoreViewModel, ActivitySeeMoreBinding>(),
    OnLoadMoreListener,
    OnItemChildClickListener {
    /**
     * Filled during router injection in onCreate and used as the header title when it is not
     * empty.
     */
    @JvmField
    @Autowired(name = "seeMoreTitle")
    var title: String? = null

    /**
     * Read once by loadRecommendVideo and then set back to null, so a repeated call starts no
     * second load.
     */
    @JvmField
    @Autowired
    var recommendVideo: RecommendVideo? = null
    private var skeletonScreen: SkeletonScreen? = null
    /**
     * Set after the first hide, so later pages and the end of loading do not call hide() again.
     */
    private var skeletonHidden: Boolean = false
    /**
     * Built lazily with this activity as its load-more listener, and appended items fade in
     * through the alpha animation.
     */
    private val singleSourceVideoAdapter: SingleSourceVideoAdapter by lazy {
        SingleSourceVideoAdapter(this, null).apply {
            this.loadMoreModule.setOnLoadMoreListener(this@SeeMoreActivity)
            this.adapterAnimation = AlphaInAnimation()
            this.setOnItemClickListener(DefaultItemListener())
            this.animationEnable = true
        }
    }

    /**
     * Binding of the most recently opened filter dialog; updateOptionTitle reads its list adapter
     * and does nothing while it is null.
     */
    private var filterDialogBinding: LayoutFilterDialogBinding? = null
    private val categoryListAdapter: CategoryAdapter by lazy {
        CategoryAdapter(null).apply {
            this.setOnItemClickListener { _, _, _ ->
                ToastUtils.showLongToast(
                    this@SeeMoreActivity,
                    StringDecoder.decode("", "")
                )
            }
        }
    }
    /**
     * Option chosen in the option dialog that is not yet written into its row; updateOptionTitle
     * clears it after use, and deselecting also clears it.
     */
    private var selectedOption: String? = null
    /**
     * Preselected entry passed to the option dialog; recomputed whenever selectedOption appears
     * among the tapped filter's options.
     */
    private var selectedIndex = 0
    /**
     * While true, onClick uses the rotate animation and animateGridToggle targets the shown,
     * opaque list; while false, both reverse. It flips when each list animation ends.
     */
    private var categoryExpanded = true
    override fun getLayoutId(): Int {
        return R.layout.activity_see_more
    }

    override fun getViewModelClass(): Class<SeeMoreViewModel> {
        return SeeMoreViewModel::class.java
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.filter_dialog_item_option_container -> {
                // A null item ends the handling. Example: with selectedOption "B" and options [A,
                // B, C], selectedIndex becomes 1 before the dialog opens.
                val filter = (adapter.getItem(position) as Filter?)?.also {
                    if (TextUtils.isEmpty(selectedOption).not() && it.options.contains(selectedOption)) {
                        selectedIndex = it.options.indexOf(selectedOption)
                    }
                } ?: return
                FilterDialogUtils.showOptionDialog(
                    this,
                    filter,
                    selectedIndex,
                    object : OnItemSelectedListener {
                        // Tapping the option that is already selected clears the choice; tapping
                        // another moves the selection there and records both its text and index.
                        override fun onItemSelected(adapter: BaseSelectableAdapter<*>, view: View, index: Int, selected: Boolean) {
                            if (selected) {
                                adapter.deselectCurrent()
                                selectedOption = null
                            } else {
                                adapter.changeSelection(index)
                                selectedOption = adapter.getItem(index) as String
                                selectedIndex = index
                            }
                        }
                    },
                    {
                        // This final callback copies the chosen option into the title of the row
                        // that was tapped.
                        updateOptionTitle(position)
                    }
                )
            }
        }
    }

    /**
     * Skips when there is no dialog binding or no pending choice. If the row at position has no
     * bound view, no text is set, but the choice is still cleared.
     */
    private fun updateOptionTitle(position: Int) {
        if (filterDialogBinding == null || TextUtils.isEmpty(selectedOption)) {
            return
        }
        (filterDialogBinding!!.list.adapter as FilterOptionAdapter?)?.also {
            val textView = it.getViewByPosition(position, R.id.filter_dialog_option_title) as MaterialTextView?
            if (textView != null) {
                textView.text = selectedOption
            }
            selectedOption = null
        }
    }

    override fun getView(): AppBarLayout {
        return binding.appBar
    }

    // Returns at most a page of videos starting at startPos, or null when none are left.
    private fun getVideoPage(dataSet: List<Video>?, @IntRange(from = 0L) startPos: Int): List<Video>? {
        // Example: with 25 items, startPos 20 and a page size of 10, the loop stops at index 25
        // and returns five videos; startPos 25 returns null.
        if (dataSet == null || dataSet.size <= startPos) {
            return null
        }
        val videoList = mutableListOf<Video>()
        var i = startPos
        // Stops at whichever limit comes first: the end of the data or the end of one page.
        while (i < dataSet.size && i < startPos + SeeMoreViewModel.PAGE_SIZE) {
            videoList.add(dataSet[i])
            i++
        }

        return videoList
    }

    override fun addObserver() {
        // onLoadMore starts from the adapter's current size, so only items beyond those already
        // shown are appended.
        viewModel.videosData.observe(this) {
            onLoadMore()
        }

        // Category names from the view model replace the strip's contents.
        viewModel.tags.observe(this) {
            categoryListAdapter.setList(it)
        }
    }

    override fun getViews(): Array<View> {
        return arrayOf(
            binding.indicatorCategoriesContainer,
            binding.avatar,
            binding.searchContainer,
            binding.filter,
            binding.back
        )
    }

    override fun onLoadMore() {
        // The adapter's item count serves as the offset, so each call continues where the last
        // page ended. The !! requires the view model to have published a list first.
        val videos = getVideoPage(viewModel.videosData.value!!, singleSourceVideoAdapter.data.size)
        println("${StringDecoder.decode("", "")}${videos?.size}]")
        // An empty slice with pages left asks for the next page, whose list comes back here
        // through the observer; if loadNextPage reports none, loading ends. With no pages left,
        // the empty slice goes to showVideos, which also ends loading.
        if ((videos == null || videos.isEmpty()) &&
            viewModel.hasMorePages()
        ) {
            val hasMorePage = viewModel.loadNextPage()
            if (!hasMorePage) {
                showEmptyState()
            }
        } else {
            showVideos(videos)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.activity_see_more_indicator_categories_container -> {
                val resId = if (categoryExpanded) {
                    R.anim.indicator_category_rotate
                } else {
                    R.anim.indicator_category_rotate_resume
                }

                val rotate = AnimationUtils.loadAnimation(this, resId)
                // Keeps the indicator at its end angle after the animation instead of letting it
                // snap back.
                rotate.fillAfter = true
                rotate.isFillEnabled = true
                binding.indicatorCategories.startAnimation(rotate)
                //show or hide category list.
                animateGridToggle()
            }

            R.id.activity_see_more_back -> {
                onBackPressed()
            }

            R.id.activity_see_more_filter -> {
                showFilterDialog()
            }

            R.id.activity_see_more_avatar -> {
                Toast.makeText(this, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
            }

            R.id.activity_see_more_search_container -> {
                ARouterInstance.getInstance().build(StringDecoder.decode("", "")).navigation()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before loadRecommendVideo, which reads the injected title and
        // recommendVideo. The views and skeleton exist before loading starts, so the first page
        // can hide the skeleton.
        ARouterInstance.getInstance().inject(this)
        initViews2()
        loadRecommendVideo()
    }

    private fun hideSkeleton() {
        // Without a skeleton, or once it has been hidden, this does nothing.
        if (skeletonScreen != null && !skeletonHidden) {
            skeletonScreen!!.hide()
            skeletonHidden = true
        }
    }

    private fun setupCategoryList() {
        binding.categoryList.apply {
            this.layoutManager = LinearLayoutManager(this@SeeMoreActivity, RecyclerView.HORIZONTAL, false)
            this.addItemDecoration(
                LinearItemDecoration(
                    true,
                    true,
                    15,
                    15
                )
            )
            this.adapter = categoryListAdapter
        }
    }


    private fun loadRecommendVideo() {
        // Does nothing when no recommendation was passed; otherwise an empty title falls back to a
        // fixed text, and loading uses the category names from SampleDataFactory.
        recommendVideo?.let {
            binding.titleText.text = if (TextUtils.isEmpty(title).not()) {
                title
            } else {
                StringDecoder.decode("", "")
            }
            viewModel.loadVideo(it, SampleDataFactory.getCategoryNames())
            recommendVideo = null
        }
    }

    fun initViews2() {
        RefreshStyler.apply(binding.refreshLayout)
        setupCategoryList()
        reloadSkeleton()
    }

    private fun showSkeleton() {
        // Draws placeholder items over the grid with the grid's real adapter and keeps the screen
        // so that hideSkeleton can remove it.
        skeletonScreen = SkeletonBuilder.bind(binding.gridList)
            .angle(15)
            .shimmerDuration(1500)
            .shimmerColor(R.color.lighting_translucence)
            .adapter(singleSourceVideoAdapter)
            .setLoadingView(R.layout.layout_video_grid_skeleton_item)
            .setOrientation(RecyclerView.HORIZONTAL)
            .show()
    }

    private fun reloadSkeleton() {
        showSkeleton()
    }

    private fun showEmptyState() {
        // Ending load-more stops the adapter from asking for further pages.
        singleSourceVideoAdapter.loadMoreModule.loadMoreEnd()
        hideSkeleton()
    }

    private fun showVideos(videos: List<Video>?) {
        if (videos == null || videos.isEmpty()) {
            showEmptyState()
        } else {
            hideSkeleton()
            singleSourceVideoAdapter.addData(videos)
            // Marking the load complete lets the next scroll to the end request another page.
            singleSourceVideoAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun showFilterDialog() {
        // This activity is passed as the row-child listener, so option rows reach
        // onItemChildClick. Close dismisses the dialog, while clear and save only show a message.
        this.filterDialogBinding = FilterDialog.createFilterDialog(
            this,
            { dialog, view ->
                when (view.id) {
                    R.id.filter_dialog_btn_close -> {
                        dialog.dismiss()
                    }

                    R.id.filter_dialog_btn_clear,
                    R.id.filter_dialog_btn_save -> {
                        ToastUtils.showLongToast(
                            this,
                            StringDecoder.decode("", "")
                        )
                    }

                    else -> {}
                }
            },
            this
        )
    }

    private fun animateGridToggle() {
        // While categoryExpanded is true, the list moves 15dp down at full opacity and becomes
        // visible at the start; otherwise it moves to -10dp, fades out and is hidden at the end.
        val valueY = if (categoryExpanded) 15 else -10
        val alpha = if (categoryExpanded) 1.0f else 0.0f
        binding.categoryList.animate()
            .translationY(
                DimensionUtils.dpToPx(valueY.toFloat(), this)
            )
            .alpha(alpha)
            .setDuration(100)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    if (categoryExpanded) {
                        binding.categoryList.visibility = View.VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!categoryExpanded) {
                        binding.categoryList.visibility = View.GONE
                    }
                    // The flag flips only when the animation ends, so a tap during the animation
                    // still uses the previous state.
                    categoryExpanded = !categoryExpanded
                }
            })
    }
}
