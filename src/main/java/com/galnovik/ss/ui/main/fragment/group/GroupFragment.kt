/*
 * Shows a source's recommended videos as grouped rows, with a banner header above them and
 * skeleton placeholders while loading. newInstance packs the source id, page sources and banner
 * source into arguments. initView starts the skeleton and the header shimmer. onFirstResume hands
 * the stored sources to GroupViewModel and may add the banner header and open a database. The
 * observers in setupBinding rebuild the list on each emission of recommended videos, hide the
 * loading views, and feed banner data to the banner adapter.
 */
package com.galnovik.ss.ui.main.fragment.group

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.galnovik.ss.R
import com.chad.library.adapter.base.entity.node.BaseNode
import com.galnovik.ss.adapter.RecommendAdapter
import com.galnovik.ss.adapter.RecommendBannerAdapter
import com.galnovik.ss.base.fragment.LazyFragment
import com.galnovik.ss.databinding.FragmentGroupBinding
import com.galnovik.ss.entity.RecommendChild
import com.galnovik.ss.entity.RecommendHead
import com.galnovik.ss.entity.RecommendVideo
import com.galnovik.ss.source.engine.entity.Banner
import com.galnovik.ss.source.engine.entity.BannerSource
import com.galnovik.ss.source.engine.entity.Node
import com.galnovik.ss.source.engine.entity.PageSource
import com.galnovik.ss.source.engine.entity.Video
import com.youth.banner.Banner as BannerView
import com.youth.banner.transformer.AlphaPageTransformer
import app.misc.MemoryCache
import app.misc.RefreshStyler
import app.bopomofo.BopomofoUtils
import db.DbHelper
import router.ARouterInstance
import java.io.Serializable
import strings.StringDecoder
import listener.DefaultItemListener
import skeleton.SkeletonBuilder
import com.ethanhua.skeleton.SkeletonScreen

class GroupFragment : LazyFragment<GroupViewModel, FragmentGroupBinding>() {
    /**
     * Set once the skeleton is hidden, so later list emissions do not call hide again.
     */
    private var loaderHidden: Boolean = false
    /**
     * Stays null until startLoading runs; hideLoader does nothing while it is null.
     */
    private var loader: SkeletonScreen? = null
    /**
     * Assigned only in setupHeader; while it is null the observer's header removal is skipped.
     */
    private var headerView: View? = null
    private val recommendAdapter: RecommendAdapter by lazy {
        val adapter = RecommendAdapter()
        // Load more is not triggered when the items do not fill the screen.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // Only the "view all" button reacts, and the cast to RecommendHead assumes that button
        // exists only in head items.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.recommend_item_head_view_all) {
                val head = adapter.getItem(position) as RecommendHead
                ARouterInstance.getInstance().build(StringDecoder.decode("", ""))
                    .withString(StringDecoder.decode("", ""), head.page.pageName)
                    .withSerializable(StringDecoder.decode("", ""), RecommendVideo(head.pageSource, head.page, head.nextUrl, head.fullVideoList))
                    .navigation()
            }
        }
        adapter.setOnItemClickListener(DefaultItemListener())
        // Keeps the banner header shown even when the list has no items.
        adapter.headerWithEmptyEnable = true
        return@lazy adapter
    }

    private val recommendBannerAdapter: RecommendBannerAdapter by lazy {
        // The adapter starts with no data, and requireActivity means it can only be created once
        // the fragment is attached.
        RecommendBannerAdapter(null, requireActivity())
    }

    private fun updateShimmerVisibility(visible: Boolean) {
        val shimmerLayout = binding.headerBinding.shimmerLayout
        // The animation is started on every call, including when the layout is being set to GONE.
        shimmerLayout.startShimmerAnimation()
        shimmerLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun hideLoader() {
        val currentLoader = loader
        if (currentLoader != null && !loaderHidden) {
            currentLoader.hide()
            loaderHidden = true
        }
    }

    /**
     * 添加带 banner 的头部.
     */
    private fun setupHeader() {
        // The recyclerView is passed only for layout params, and addHeaderView does the attaching.
        headerView = layoutInflater.inflate(R.layout.layout_adapter_recommend_header, binding.recyclerView, false)

        headerView?.let { recommendAdapter.addHeaderView(it) }

        recommendBannerAdapter.setOnBannerListener { m, pos ->
            val data = recommendBannerAdapter.getData(pos) ?: return@setOnBannerListener
            when {
                // A banner with both a source and a detail url opens a video; one with only a
                // title takes the other route; with neither, the click does nothing.
                data.source != null && !TextUtils.isEmpty(data.dtUrl) -> {
                    val video = Video(data.imageUrl, null, null, null,
                        data.title, data.subtitle, data.dtUrl, data.source!!, null as Node?)
                    val key = System.currentTimeMillis().toString()
                    // Only the key string goes through the route, and the Video object stays in
                    // MemoryCache under that key.
                    MemoryCache.put(key, video)
                    ARouterInstance.getInstance().build(StringDecoder.decode("", "")).withString(StringDecoder.decode("", ""), key).navigation()
                }
                !TextUtils.isEmpty(data.title) -> {
                    ARouterInstance.getInstance().build(StringDecoder.decode("", ""))
                        .withString(StringDecoder.decode("", ""), m.title)
                        .navigation()
                }
            }
        }

        // 配置 banner
        headerView?.let { v ->
            v.findViewById<BannerView<Banner, RecommendBannerAdapter>>(R.id.main_fragment_banner)?.apply {
                isAutoLoop(true)
                setStartPosition(0)
                setPageTransformer(AlphaPageTransformer())
                setAdapter(this@GroupFragment.recommendBannerAdapter, true)
            }
        }
    }

    private fun startLoading() {
        // Shows 20 placeholder items over the recyclerView, and recommendAdapter returns when the
        // skeleton is hidden.
        loader = SkeletonBuilder.bind(binding.recyclerView).duration(1500).count(20)
            .color(R.color.white_translucence).adapter(recommendAdapter).shimmer(true)
            .load(R.layout.layout_video_grid_skeleton_item).angle(0).show()
        /** 开始动画动画 */
        with(binding.headerBinding.shimmerLayout) {
            // Uses the same duration, colour and angle as the skeleton so the header shimmer
            // matches it.
            setShimmerAnimationDuration(1500)
            setShimmerColor(R.color.white_translucence)
            setShimmerAngle(0)
            // The animation is stopped here, then restarted by updateShimmerVisibility(true) on
            // the next line.
            stopShimmerAnimation()
        }
        updateShimmerVisibility(true)
    }

    override fun onFirstResume() {
        viewModel.loadSources(getPageSources(), getBannerSource())
        val intent = arguments
        // The header and database are set up only when the view model already has banner source
        // data and arguments exist.
        if (viewModel.getBannerSourceData().value != null && intent != null) {
            val sourceId = intent.getString(StringDecoder.decode("", ""))
            // A null or empty source id skips both the header and the database.
            if (!TextUtils.isEmpty(sourceId)) {
                setupHeader()
                // 数据库名由源 id 转换得到
                val dbName = BopomofoUtils.convertByCode(sourceId, 2, false, false, "")
                val db = DbHelper(dbName, requireContext())
                // The database is opened before it is handed to the view model.
                db.open()
                viewModel.setDbHelper(db)
            }
        }
    }

    override fun setupBinding() {
        viewModel.getRecommendVideos().observe(this) {
            // The whole list is replaced on each emission rather than appended to.
            recommendAdapter.setList(buildList {
                it.forEach { item ->
                    val videos = item.videos
                    // Groups with a null or empty video list produce no row at all.
                    if (!videos.isNullOrEmpty()) {
                        add(
                            RecommendHead(item.pageSource, item.page, item.nextUrl, run {
                                val children = ArrayList<BaseNode>()
                                // Caps each row at six children, so 4 videos give 4 children and
                                // 10 videos give 6, while all 10 stay in fullVideoList.
                                for (r in 0 until 6) {
                                    if (r >= videos.size) continue
                                    children.add(RecommendChild(videos[r]))
                                }
                                children
                            }, videos)
                        )
                    }
                }
            })
            hideLoader()

            headerView?.let { header ->
                if (viewModel.getBanners().value == null) {
                    recommendAdapter.removeHeaderView(header)
                }
            }
            updateShimmerVisibility(false)
        }

        viewModel.getBanners().observe(this) {
            // Empty or null banner lists are ignored, so banners already shown stay in place.
            if (!it.isNullOrEmpty()) {
                recommendBannerAdapter.setDatas(it)
            }
        }
    }

    override fun initView(view: View?) {
        binding.recyclerView.scheduleLayoutAnimation()
        RefreshStyler.apply(binding.refreshLayout)
        // Runs the skeleton setup so the placeholders show before any data arrives.
        startLoading()
    }

    override fun getViewModelClass(): Class<GroupViewModel> = GroupViewModel::class.java

    override fun getViews(): Array<View>? = null

    override fun getLayoutId(): Int = R.layout.fragment_group

    companion object {
        /**
         * Creates a new instance of this fragment with the given parameters.
         *
         * @param sourceId 当前源 id.
         * @param pageSources 二级源.
         * @param bannerSource banner 源.
         * @return A new instance of fragment GroupFragment.
         */
        @JvmStatic
        fun newInstance(sourceId: String, pageSources: List<PageSource>?, bannerSource: BannerSource?): GroupFragment {
            val fragment = GroupFragment()
            val args = Bundle()
            args.putString(StringDecoder.decode("", ""), sourceId)
            // The cast throws if the given list is not Serializable.
            args.putSerializable(StringDecoder.decode("", ""), pageSources as Serializable?)
            args.putSerializable(StringDecoder.decode("", ""), bannerSource)
            fragment.arguments = args
            return fragment
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getPageSources(): List<PageSource>? = arguments?.getSerializable(StringDecoder.decode("", "")) as List<PageSource>?
    private fun getBannerSource(): BannerSource? = arguments?.getSerializable(StringDecoder.decode("", "")) as BannerSource?
}
