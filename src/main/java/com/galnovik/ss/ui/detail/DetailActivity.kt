/*
 * Runs a video detail screen around an embedded series player. onCreate injects the routed extras,
 * sets up casting, configures the player and its HLS media-source interception, then looks up the
 * Video in the in-memory cache and hands it to the ViewModel. The ViewModel reports back through
 * LiveData observers and the PlayerListener and ActionListener callbacks, which fill the node
 * list, the episode lists and the related videos. One NodeAdapter and one EpisodeAdapter are each
 * attached to several RecyclerViews, so a selection made in one list shows in all of them. Clicks
 * on nodes, episodes, switch-source items and cast devices go back into the ViewModel, and
 * progress and player switch settings are saved on pause and destroy.
 */
package com.galnovik.ss.ui.detail

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IntRange
import androidx.recyclerview.widget.LinearLayoutManager
import app.stub.SimpleAnimationListener
import cast.CastCallback
import cast.CastManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.material.textview.MaterialTextView
import com.gyf.immersionbar.ImmersionBar
import com.galnovik.ss.R
import com.galnovik.ss.adapter.DLNADeviceAdapter
import com.galnovik.ss.adapter.EpisodeAdapter
import com.galnovik.ss.adapter.NodeAdapter
import com.galnovik.ss.adapter.SingleSourceVideoAdapter
import com.galnovik.ss.adapter.SwitchSourceAdapter
import com.galnovik.ss.base.activity.BasePlayerActivity
import com.galnovik.ss.databinding.ActivityDetailBinding
import com.galnovik.ss.decoration.EpisodeGridItemDecoration
import com.galnovik.ss.decoration.LinearItemDecoration
import com.galnovik.ss.entity.CastVideo
import com.galnovik.ss.source.engine.entity.Video
import com.galnovik.ss.widget.dialog.SwitchSourceDialog
import com.galnovik.ss.widget.dialog.WarningDialog
import com.galnovik.ss.widget.view.player.SeriesVideoPlayerKt
import com.galnovik.ss.widget.view.tag.FlowLayout
import strings.StringDecoder
import dlna.CastDevice
import listener.DefaultItemListener
import router.ARouterInstance
import skeleton.SkeletonBuilder
import tagadapter.FlowTagAdapter
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoMediaSourceInterceptListener
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager
import tv.danmaku.ijk.media.exo2.ExoSourceManager
import app.codec.UserAgentPool
import app.misc.ColorUtils
import app.misc.MemoryCache
import app.misc.PrefsWrapper
import app.misc.ToastUtils
import app.misc.DimensionUtils
import app.misc.WarningDialogHelper
import cache.CacheRegistry
import videomanager.VideoManagerPool
import builder.VideoOptionBuilder
import videoplayer.DisplayOptions
import player.PlayerRegistry
import java.io.File
import java.util.Locale

/**
 * Registered under this route path so ARouter can open it; the videoJson and autoPlay fields are
 * filled by the generated injector when onCreate calls inject.
 */
@Route(path = "/ui/detail")
class DetailActivity : BasePlayerActivity<DetailViewModel, ActivityDetailBinding>(),
        DetailViewModel.PlayerListener, CastCallback,
   SwitchSourceDialog.EmptyStateListener , DetailViewModel.ActionListener {

    /**
     * The title is not set on a view here; it goes into the ViewModel's titleLive, so whatever
     * observes that LiveData picks it up.
     */
    fun setHeaderTitle(title: String) {
        viewModel.titleLive.value = title
    }

    /**
     * Shows the skeleton first, then uses videoJson as a key into MemoryCache rather than parsing
     * it. A missing extra and a cache miss both end in onFail with code 31, so the screen never
     * loads from the intent alone.
     */
    fun loadDetail() {
        skeleton.show()
        setHeaderTitle(getString(R.string.detail_episode_group_title))
        // Set before any load call so that ActionListener callbacks raised during loading reach
        // this activity.
        viewModel.actionListener = this
        val json = videoJson
        if (json != null) {
            // The cached object is cast to Video, so the value stored under this key must be a
            // Video.
            val cached = MemoryCache.get(json)
            if (cached != null) {
                // The listener is registered before loadVideo so that onStarted, onVideoLoaded and
                // onFailed raised by the load come back here.
                viewModel.setPlayerListener(this)
                viewModel.loadVideo(this, cached as Video, autoPlay)
                viewModel.loadCurrentVideo()
            } else {
                viewModel.onFail(31, StringDecoder.decode("", ""))
            }
        } else {
            viewModel.onFail(31, StringDecoder.decode("", ""))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_detail

    override fun getViewModelClass(): Class<DetailViewModel> = DetailViewModel::class.java

    /**
     * Filled by the injector from the intent extras; it stays null when the extra is absent, which
     * sends loadDetail down the failure path.
     */
    @JvmField
    @Autowired
    var videoJson: String? = null

    /**
     * Passed unchanged to viewModel.loadVideo; it stays false when the intent carries no such
     * extra.
     */
    @JvmField
    @Autowired
    var autoPlay: Boolean = false

    /**
     * Created on the first castCurrentVideo call and reused for every later one.
     */
    private var castDialog: Dialog? = null

    /**
     * Lazy because createSkeletonScreen reads binding; it is first touched when loadDetail or
     * onStarted shows it.
     */
    private val skeleton by lazy { createSkeletonScreen() }
    /**
     * Used only to post animationResetTask, which re-enables animateBottomView.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * getPlayerView returns this same object, so both names refer to one player.
     */
    override fun getCurrentPlayer(): SeriesVideoPlayerKt {
        return binding.videoPlayer.currentSeriesPlayer
    }

    override fun getPlayerView(): SeriesVideoPlayerKt {
        return getCurrentPlayer()
    }

    /**
     * Reads the prefs file again on every access and builds a new two-entry map; when a pref is
     * missing, the first switch defaults to true and the second to false.
     */
    val switchSettings: Map<String, Boolean>
        get() {
            val switchSettings = PrefsWrapper.open(this, StringDecoder.decode("", ""))
            return mapOf(
                StringDecoder.decode("", "") to switchSettings.getBooleanOrDefault(
                    StringDecoder.decode("", ""),
                    true
                ),
                StringDecoder.decode("", "") to switchSettings.getBooleanOrDefault(
                    StringDecoder.decode("", ""),
                    false
                )
            )
        }

    /**
     * Built anew on every access. Reading it also replaces viewModel.playerSettingsConfig with the
     * current switchSettings, and saveSwitchSettings later writes that map back. Auto-rotation is
     * on only when the looked-up key maps to true; a missing key gives null, which turns it off.
     */
    override val videoBuilder: VideoOptionBuilder
        get() = VideoOptionBuilder()
            .setNeedShowWifiTip(false)
            .setShowFullAnimation(false)
            .setRotateWithSystem(false)
            .setNeedLockFull(true)
            .setSeekRatio(5f)
            .setReleaseWhenLossAudio(false)
            .setAutoFullWithSize(false)
            .setOnlyRotateLand(true)
            .setNeedOrientationUtils(true)
            .setRotateViewAuto(switchSettings.also {
                // This side effect runs inside also, before the map is indexed, so the ViewModel's
                // config always matches what this builder read.
                viewModel.playerSettingsConfig.apply {
                    clear()
                    putAll(it)
                }
            }[StringDecoder.decode("", "")] == true)

    /**
     * Each adapter is bound to its RecyclerViews on first access, so the lists are wired the first
     * time an observer or callback touches the adapter, not in onCreate.
     */
    private val nodeAdapter by lazy { NodeAdapter(this, null).also { adapter -> bindNodeAdapter(adapter) } }
    private val episodeAdapter by lazy { EpisodeAdapter(this, null, 0).also { adapter -> bindEpisodeAdapter(adapter) } }
    private val relatedAdapter by lazy { SingleSourceVideoAdapter(this, null).also { adapter -> bindRelatedAdapter(adapter) } }
    private val deviceAdapter by lazy { DLNADeviceAdapter(this, null) }
    /**
     * Index 0 is the episode grid bottom sheet and index 1 is the info dialog; onBackPressed and
     * onClick depend on this order.
     */
    private val bottomViews by lazy { arrayOf(binding.gridBottomSheetBinding.root, binding.infoDialogBinding.root) }
    /**
     * One decoration instance is shared by the node list, the episode list and both player overlay
     * lists, with both spacing values set to 15.
     */
    private val itemDecoration = LinearItemDecoration(true, true, 15, 15)

    /**
     * Created on the first showSwitchSourceDialog call. Because construction happens only once,
     * sourceListener is registered with the ViewModel only once.
     */
    private val switchSourceDialog: SwitchSourceDialog by lazy {
        SwitchSourceDialog(this, R.style.Theme_SS_Dialog, this).apply {
            setSettingsListener { _, _ -> showSettingsHint() }
            setRefreshListener { _, _ -> refreshSources(this) }
            setHelpListener { _, _ -> showHelp() }
            setItemClickListener { adapter, view, position ->
                onSwitchItemClick(
                    this@DetailActivity, this, adapter, view, position
                )
            }
            setOnDismissListener { onSwitchDialogDismiss() }
            viewModel.registerVideoListener(sourceListener)
        }
    }
    /**
     * Blocks animateBottomView: it is cleared when an animation starts and set back by
     * animationResetTask 500 ms later.
     */
    private var canAnimate = true
    private val animationDelay = 500L
    private var animationResetTask = Runnable { canAnimate = true }

    /**
     * Replaces the dialog's list with a fresh query from the ViewModel, then confirms with a
     * toast.
     */
    fun refreshSources(dialog: SwitchSourceDialog) {
        dialog.replaceVideos(viewModel.queryVideoList())
        ToastUtils.showShortToast(this, StringDecoder.decode("", ""))
    }

    /**
     * 返回一个包含视频源信息标签的列表。
     * 这些标签包括视频源名称、类型、质量、广告和稳定性等信息，每个标签带有对应的颜色。
     *
     * @return 包含视频源相关标签信息的列表，或者如果没有视频，则返回null。
     */
    fun buildSourceTags(): List<Pair<String, Int>>? {
        // Returns null until a video is loaded. Otherwise it always returns five tags in a fixed
        // order: name, type, quality, ad flag and stability.
        val video = viewModel.videoLiveData.value ?: return null
        val source = video.videoSource
        // A quality source gets one fixed label shown in green; any other source gets a prefix
        // followed by its quality truncated to Int, shown in yellow, so 4.7 becomes the prefix
        // plus 4.
        val quality = if (source.isQualitySource) StringDecoder.decode(
            "",
            ""
        ) else StringDecoder.decode(
            "",
            ""
        ) + source.quality.toInt()
        return mutableListOf<Pair<String, Int>>(
            Pair(
                StringDecoder.decode(
                    "",
                    ""
                ) + source.name, R.color.syojyo_pink
            ),
            Pair(
                when (source.type) {
                    // Types 1, 2 and 3 each have their own label; any other value, including 0,
                    // falls through to the else label.
                    1 -> StringDecoder.decode(
                        "",
                        ""
                    )

                    2 -> StringDecoder.decode(
                        "",
                        ""
                    )

                    3 -> StringDecoder.decode(
                        "",
                        ""
                    )

                    else -> StringDecoder.decode(
                        "",
                        ""
                    )
                }, R.color.syojyo_pink
            ), Pair(
                quality, if (source.isQualitySource) R.color.dark_green else R.color.dark_yellow
            ), Pair(
                StringDecoder.decode(
                    if (source.isAd) {
                        ""
                    } else "",
                    if (source.isAd) "" else ""
                ), if (source.isAd) R.color.dark_yellow else R.color.dark_green
            ), Pair(
                StringDecoder.decode(
                    if (source.isStable) {
                        ""
                    } else "",
                    if (source.isStable) "" else ""
                ), if (source.isStable) R.color.dark_green else R.color.dark_yellow
            )
        )
    }

    /**
     * Sets a black status bar with light icons, then hides both bottom views so they start closed,
     * which the visibility checks in onBackPressed rely on.
     */
    fun initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(android.R.color.black).statusBarDarkFont(false).navigationBarDarkIcon(false).init()
        // 隐藏底部视图
        for (view in bottomViews) {
            view?.visibility = View.GONE
        }
    }

    /**
     * 显示源信息标签
     * 该方法通过构建源信息列表并更新UI来显示源信息标签，如果源信息列表为null，则隐藏标签视图
     * 否则，显示标签视图并配置标签适配器
     */
    fun showSourceTags() {
        // Runs once in onCreate. If no video is loaded yet, the layout stays GONE and no adapter
        // is set, so the adapter?.let in onVideoChanged finds nothing to refresh.
        val optionalTags = buildSourceTags()  // 构建可选的标签列表
        binding.baseContainerBinding.sourceTagLayout.apply {
            visibility = if (optionalTags == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        // 如果有可选的标签，则配置标签适配器
        optionalTags?.let { binding.baseContainerBinding.sourceTagLayout.adapter = TagAdapter(it, this) }
    }

    // 创建骨架屏
    fun createSkeletonScreen() = binding.baseContainerBinding.run {
        // The skeleton covers the base container's root using layout_detail_skeleton, with a 1500
        // ms shimmer at angle 0.
        SkeletonBuilder.bind(root).angle(0).color(R.color.common_text_color)
            .duration(1500).load(R.layout.layout_detail_skeleton).build()
    }

    /**
     * 初始化播放器
     * 设置播放器的默认参数和监听器，包括播放内核、媒体源监听、显示模式、UI事件等
     */
    fun initPlayer() {
        // 设置播放器
        getPlayerView().setViewModel(viewModel)
        // The Exo player and cache managers are registered before any media is prepared, so
        // playback uses them from the first video.
        PlayerRegistry.register(Exo2PlayerManager::class.java)
        CacheRegistry.register(ExoPlayerCacheManager::class.java)
        // URLs that contain the decoded marker get an HLS source built here; any other URL returns
        // null, which lets ExoSourceManager build its own source.
        ExoSourceManager.setExoMediaSourceInterceptListener(object : ExoMediaSourceInterceptListener {
            override fun getMediaSource(url: String, cacheEnable: Boolean, isLooping: Boolean,
                                        isPreview: Boolean, cacheDir: File?): MediaSource? {
                if (url.contains(StringDecoder.decode(
                        "",
                        ""
                    ))) {
                    // 配置http数据源工厂
                    val dataSourceFactory = DefaultHttpDataSource.Factory()
                    // The header comes from the episode currently held by epController; it is null
                    // when no episode is set.
                    val header =
                        viewModel.epController.value?.first?.header
                    // A null header map, an empty map or an empty value for the key all fall back
                    // to a random user agent; otherwise the header's value is used.
                    val httpUA = if (header.isNullOrEmpty() || TextUtils.isEmpty(header[StringDecoder.decode(
                            "",
                            ""
                        )])) {
                        UserAgentPool().getRandomUserAgent().also {
                            println(StringDecoder.decode(
                                "",
                                ""
                            ))
                        }
                    } else header[StringDecoder.decode("", "")]

                    // Both connect and read timeouts are 15000 ms; redirects may switch protocol,
                    // and POST is kept across 302 redirects.
                    dataSourceFactory.setConnectTimeoutMs(15000).setAllowCrossProtocolRedirects(true).setReadTimeoutMs(
                        15000).setKeepPostFor302Redirects(true).setUserAgent(httpUA)
                    // 创建HLS(HTTP Live Streaming)媒体源
                    return HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(url)))
                }
                return null
            }

            // Of its arguments, only userAgent is used. Timeouts stay fixed at 15000 ms and
            // cross-protocol redirects stay allowed, whatever values are passed in.
            override fun getHttpDataSourceFactory(userAgent: String, listener: TransferListener?,
                                                  connectionTimeoutMillis: Int, readTimeoutMillis: Int,
                                                  mapHeadData: MutableMap<String, String>,
                                                  allowCrossProtocolRedirects: Boolean
            ): DataSource.Factory {
                val dataSourceFactory = DefaultHttpDataSource.Factory()
                dataSourceFactory.setConnectTimeoutMs(15000)
                dataSourceFactory.setKeepPostFor302Redirects(true)
                dataSourceFactory.setAllowCrossProtocolRedirects(true)
                dataSourceFactory.setReadTimeoutMs(15000)
                dataSourceFactory.setUserAgent(userAgent)
                return dataSourceFactory
            }
        })
        DisplayOptions.setMode(8)
        // The back button acts only while it is visible and the screen is not locked. It goes
        // through onBackPressed, so fullscreen mode and open bottom sheets close before the
        // activity does.
        getPlayerView().backButton?.setOnClickListener { view ->
            if (view != null && view.visibility == View.VISIBLE && !getCurrentPlayer().isScreenLocked()) {
                onBackPressed()
            }
        }
        initViews()
        // The player controls hide after 4000 ms without interaction.
        binding.videoPlayer.setDismissControlTime(4000)
    }

    override fun getViews(): Array<View> = binding.run {
        arrayOf<View>(
                baseContainerBinding.plotText, baseContainerBinding.plotTipText,
                baseContainerBinding.episodeTitleContainer, infoDialogBinding.infoContainer,
                gridBottomSheetBinding.closeButton,
                baseContainerBinding.shareButton, baseContainerBinding.downloadButton, baseContainerBinding.settingsButton,
                baseContainerBinding.collectButton, baseContainerBinding.switchSourceButton
        )
    }

    override fun addObserver() {
        // For an unstable source, the warning dialog is shown at most once per source name. The
        // remembered pair is read and written through DetailViewModel's class-level accessors
        // rather than through this instance.
        viewModel.videoLiveData.observe(this) { video ->
            if (video != null) {
                val videoSource = video.videoSource
                if (videoSource != null) {
                    println(StringDecoder.decode("", "") + video.videoName
                            + StringDecoder.decode("", "") + video.videoSource.name + "]")
                    // 不稳定的视频源对同一个源只提示一次
                    if (!videoSource.isStable) {
                        val warned = DetailViewModel.getSharedPair()
                        // Only one name is remembered. If the pair is ("A", true), loading A again
                        // shows nothing, while loading B shows the dialog and stores ("B", true);
                        // a later switch back to A then warns again.
                        if (warned == null || warned.first != videoSource.name || !warned.second) {
                            WarningDialog.builder(this)
                                .setDialogTitle(StringDecoder.decode("", ""))
                                .setMessage(StringDecoder.decode("", ""))
                                .useWarnStyle()
                                .setPrimaryButton(StringDecoder.decode("", ""), true)
                                .build()
                                .show()
                            DetailViewModel.setSharedPair(videoSource.name to true)
                        }
                    }
                }
            }
        }
        // Each new node position reselects the node and reloads the episode list through
        // selectNodeOf.
        viewModel.nodePosLive.observe(this) { index ->
            if (index != null) {
                selectNodeOf(index)
            }
        }
        // Requires nodeIndexLive to be non-null whenever an episode index arrives. The scroll runs
        // even when the index is null.
        viewModel.selectedEpisode.observe(this) { index ->
            if (index != null) {
                episodeAdapter.selectEpisodeAt(viewModel.nodeIndexLive.value!!, index)
            }
            scrollToCurrent()
        }
        // Switches the collect icon and its label between the collected and uncollected forms.
        viewModel.playable.observe(this) { collected ->
            if (collected != null) {
                binding.baseContainerBinding.collectIcon.setImageDrawable(
                    ColorUtils.loadDrawable(this, if (collected) R.drawable.ic_collected else R.drawable.ic_collect)
                )
                binding.baseContainerBinding.collectText.text = StringDecoder.decode(
                    if (collected) "" else "",
                    if (collected) "" else ""
                )
            }
        }
    }

    /**
     * The skeleton shown here is hidden again by onVideoLoaded or onFailed.
     */
    override fun onStarted() {
        skeleton.show()
    }

    /**
     * A device already in the list, found by equals, is replaced in place; a new one is appended,
     * so repeated reports for one device do not create duplicates.
     */
    override fun onSourceItemChanged(source: CastDevice<*, *, *>) {
        val list = deviceAdapter.data
        if (list.contains(source)) {
            deviceAdapter.setData(list.indexOf(source), source)
        } else {
            deviceAdapter.addData(source)
        }
    }

    /**
     * Refreshes the tags in the adapter that showSourceTags set up; nothing happens if no adapter
     * was set.
     */
    override fun onVideoChanged(video: Video) {
        binding.baseContainerBinding.sourceTagLayout.adapter?.let { adapter ->
            adapter.clearTags()
            adapter.addTags(buildSourceTags())
        }
    }

    /**
     * Requires nodePosLive and selectedEpisode to be set before this callback. A null or empty
     * related list leaves the previous related list on screen.
     */
    override fun onVideoLoaded(video: Video, relatedVideo: List<Video>?) {
        skeleton.hide()
        val nodeIndex = viewModel.nodePosLive.value!!
        video.nodes?.let { nodes ->
            nodeAdapter.setList(nodes)
            nodeAdapter.changeSelection(nodeIndex)
        }
        video.getNodeBy(nodeIndex)?.let { node ->
            setHeaderTitle(node.nodeName + StringDecoder.decode("", ""))
            episodeAdapter.setEpisodesWithIndex(nodeIndex, node.episodes)
            episodeAdapter.selectEpisodeAt(nodeIndex, viewModel.selectedEpisode.value!!)
        }
        relatedVideo?.takeIf { it.isNotEmpty() }?.let { relatedAdapter.setList(it) }
    }

    /**
     * The same adapter feeds the page list and the player's overlay list, so both show the same
     * selection; clicks in either one go to selectNode.
     */
    fun bindNodeAdapter(adapter: NodeAdapter) {
        binding.baseContainerBinding.nodeList.addItemDecoration(itemDecoration)
        binding.baseContainerBinding.nodeList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.baseContainerBinding.nodeList.adapter = adapter
        getPlayerView().nodeListView?.apply {
                layoutManager = LinearLayoutManager(
                    this@DetailActivity, LinearLayoutManager.HORIZONTAL, false
                )
                addItemDecoration(itemDecoration)
                this.adapter = adapter
            }
        adapter.setOnItemClickListener { _, _, position -> selectNode(position) }
    }

    /**
     * changeSelection runs before the bounds check. The title and episode list change only when
     * index is below itemCount.
     */
    fun selectNodeOf(index: Int) {
        nodeAdapter.changeSelection(index)
        if (index < nodeAdapter.itemCount) {
            nodeAdapter.getItem(index)?.let { node ->
                setHeaderTitle(node.nodeName + StringDecoder.decode(
                    "",
                    ""
                ))
                episodeAdapter.setEpisodesWithIndex(index, node.episodes)
            }
        }
    }

    /**
     * One adapter drives three lists: the horizontal list on the page, the grid in the bottom
     * sheet and the player's overlay list. A click in any of them goes to playEpisode.
     */
    fun bindEpisodeAdapter(adapter: EpisodeAdapter) {
        adapter.setOnItemClickListener { _, _, position -> playEpisode(position)
        }
        // 为RecyclerView添加分隔线，设置LinearLayoutManager，绑定适配器
        binding.baseContainerBinding.episodeList.run {
            addItemDecoration(itemDecoration)
            layoutManager = LinearLayoutManager(this@DetailActivity, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }
        binding.gridBottomSheetBinding.episodeGrid.run {
                // 添加网格分隔线
                addItemDecoration(EpisodeGridItemDecoration())
                // 绑定适配器
                this.adapter = adapter
            }
        getPlayerView().episodeListView?.run {
                // 为播放器的选集列表添加分隔线并绑定适配器
                addItemDecoration(itemDecoration)
                this.adapter = adapter
            }
    }

    /**
     * The device is removed only when the list contains it, so an unknown device is ignored.
     */
    override fun onSourceItemRemoved(source: CastDevice<*, *, *>) {
        if (deviceAdapter.data.contains(source)) {
            deviceAdapter.remove(source)
        }
    }

    /**
     * Does nothing when no video is loaded, when the node is already selected, or when the index
     * is out of range. Setting nodePosLive then refreshes the node list through its observer.
     */
    fun selectNode(@IntRange(from = 0) index: Int) {
        if (viewModel.videoLiveData.value == null || nodeAdapter.isSelected(index) ||
                0 > index || nodeAdapter.itemCount <= index) {
            return
        }
        val oldIndex = viewModel.nodeIndexLive.value
        viewModel.nodePosLive.value = index
        // 切换到其他节点时，只有播放器处于空闲、错误或播放完成状态才需要重置
        if (oldIndex == null || oldIndex == index || 0 != getCurrentPlayer().currentState
                && 7 != getCurrentPlayer().currentState
                && 6 != getCurrentPlayer().currentState) {
            return
        }
        viewModel.playCurrentEpisode(true)
        // 如果集数索引不为空，则重新设置一次以触发播放
        viewModel.selectedEpisode.value?.let { viewModel.selectedEpisode.value = it }
    }

    /**
     * Ignores indexes out of range and does nothing until nodePosLive is set. The player leaves
     * fullscreen and is released before the ViewModel starts the new episode.
     */
    fun playEpisode(@IntRange(from = 0) index: Int) {
        if (0 > index || episodeAdapter.itemCount <= index) {
            return
        }
        val selectedNodeIndex = viewModel.nodePosLive.value ?: return
        val selected = episodeAdapter.isEpisodeSelected(selectedNodeIndex, index)
        val player = getCurrentPlayer()
        // 已选中且播放器未出错时不重新播放
        if (selected && 7 != player.currentState) {
            return
        }
        if (!selected) {
            viewModel.selectedEpisode.value = index
        }
        if (player.isIfCurrentIsFullscreen) {
            player.backFromFull(this)
        }
        // 释放播放器资源
        player.currentSeriesPlayer.release()
        // The flag is true when the shown node differs from nodeIndexLive; for example, picking an
        // episode in node 1 while node 0 plays passes true.
        viewModel.playCurrentEpisode(viewModel.nodeIndexLive.value != selectedNodeIndex)
        viewModel.selectedEpisode.value = index
    }

    /**
     * Adds the reported device to the cast list and switches the dialog title from its scanning
     * form.
     */
    override fun onEpisodeSelected(source: CastDevice<*, *, *>?) {
        deviceAdapter.addData(source)
        updateCastDialogTitle(false)
    }

    @Deprecated("Deprecated in Java")
    public override fun onBackPressed() {
        // Order of precedence: leave fullscreen, then close the episode grid, then close the info
        // dialog, and only then finish.
        if (getCurrentPlayer().isIfCurrentIsFullscreen) {
            getCurrentPlayer().backFromFull(this)
        } else if (bottomViews[0].visibility == View.VISIBLE) {
            animateBottomView(bottomViews[0], false)
        } else if (bottomViews[1].visibility == View.VISIBLE) {
            animateBottomView(bottomViews[1], false)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Only the skeleton is hidden here; the failure code and message are not shown.
     */
    override fun onFailed(code: Int, msg: String) {
        skeleton.hide()
    }

    /**
     * The download button only opens a warning dialog, and the settings button calls the empty
     * showSettings.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.detail_btn_collect -> toggleCollect()
            R.id.detail_btn_download -> WarningDialogHelper.show(this)
            R.id.detail_btn_settings -> showSettings()
            R.id.detail_btn_share -> shareVideo()
            R.id.detail_btn_switch_source -> showSwitchSourceDialog()
            R.id.detail_episode_title_container -> animateBottomView(bottomViews[0], true)
            R.id.detail_grid_bottom_sheet_close -> animateBottomView(bottomViews[0], false)
            R.id.detail_info_dialog_close -> animateBottomView(bottomViews[1], false)
            R.id.detail_info_load_fail_tips -> retryLoad()
            R.id.detail_video_plot_simple_text, R.id.detail_video_plot_tips -> animateBottomView(bottomViews[1], true)
        }
    }

    /**
     * When the switch-source dialog reports an empty list, the ViewModel is asked to load other
     * sources.
     */
    override fun onEmpty() {
        viewModel.loadOtherSources()
    }

    fun retryLoad() {
        viewModel.loadCurrentVideo()
    }

    /**
     * inject runs right after super.onCreate and before loadDetail, which reads videoJson and
     * autoPlay. initPlayer runs before loadDetail, so the media-source interceptor is in place
     * before the first video is prepared.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupTransitions()
        super.onCreate(savedInstanceState)
        ARouterInstance.getInstance().inject(this)
        initCast()
        initPlayer()
        loadDetail()
        showSourceTags()
        initImmersionBar()
        adjustPlayerHeight()
    }

    fun showHelp() {
        ToastUtils.showShortToast(this, StringDecoder.decode("", ""))
    }

    fun showSettingsHint() {
        WarningDialog.builder(this)
            .setDialogTitle(StringDecoder.decode("", ""))
            .setIconRes(WarningDialog.helpIcon)
            .setMessage(StringDecoder.decode("", ""))
            .setPrimaryButton(StringDecoder.decode("", ""), true)
            .build()
            .show()
    }

    /**
     * Resumes playback that showSwitchSourceDialog paused, unless the video is already playing.
     */
    fun onSwitchDialogDismiss() {
        if (!getPlayerView().gsyVideoManager.isPlaying) {
            getPlayerView().onVideoResume()
        }
    }

    /**
     * Progress is saved with the node index, the episode index and the player position; those two
     * indexes must be set whenever a video is loaded. The pooled video manager is released under
     * this player's key whether or not a video was loaded.
     */
    override fun onDestroy() {
        super.onDestroy()
        CastManager.instance()?.removeCallback(this)
        if (viewModel.videoLiveData.value != null) {
            viewModel.saveProgressFor(viewModel.nodeIndexLive.value!!, viewModel.selectedEpisode.value!!, getPlayerView().gsyVideoManager.currentPosition)
            viewModel.releaseAllLoaders()
            clearState()
        }
        VideoManagerPool.release(getCurrentPlayer().key)
    }

    /**
     * Saves the current position only when a video is loaded; the switch settings are written on
     * every pause.
     */
    override fun onPause() {
        super<BasePlayerActivity>.onPause()
        if (viewModel.videoLiveData.value != null) {
            viewModel.saveProgress(getPlayerView().gsyVideoManager.currentPosition)
        }
        saveSwitchSettings()
    }

    /**
     * Writes every entry of playerSettingsConfig into the same prefs file that switchSettings
     * reads, so changes made to that map survive to the next switchSettings read.
     */
    fun saveSwitchSettings() {
        val switchSettings = PrefsWrapper.open(this, StringDecoder.decode("", ""))
        viewModel.playerSettingsConfig.forEach { key, value -> switchSettings.putBoolean(key, value) }
    }

    /**
     * Shows a toast instead of sharing when no video is loaded or its name is blank; otherwise the
     * text goes through the system chooser.
     */
    fun shareVideo() {
        val content = getMovieDetailShareContent()
        if (content != null && content.isNotBlank()) {
            val intent = Intent(StringDecoder.decode("", ""))
            intent.putExtra(StringDecoder.decode("", ""), content)
            intent.type = StringDecoder.decode("", "")
            startActivity(Intent.createChooser(intent, getString(R.string.share_video_title)))
        } else {
            ToastUtils.showShortToast(this, StringDecoder.decode("", ""))
        }
    }

    /**
     * After logging, the episode lists are scrolled back to the selected episode.
     */
    override fun logError(msg: String?, vararg params: Any?) {
        super.logError(msg, *params)
        scrollToCurrent()
    }

    /**
     * The list is queried again on every open, and the player is paused until
     * onSwitchDialogDismiss resumes it.
     */
    fun showSwitchSourceDialog() {
        switchSourceDialog.setVideos(viewModel.queryVideoList())
        getCurrentPlayer().onVideoPause()
        switchSourceDialog.show()
    }

    /**
     * Clears both lists before handing the video to the ViewModel, so old nodes and episodes are
     * not shown while the new video loads.
     */
    fun loadVideo(video: Video) {
        nodeAdapter.clear()
        episodeAdapter.clear()
        viewModel.pendingLoad = true
        viewModel.setVideoForPlayback(video)
    }

    /**
     * Skips the scroll when no episode is selected (a negative index) or the index is past the
     * end; otherwise it scrolls all three episode lists.
     */
    fun scrollToCurrent() {
        val index = episodeAdapter.selectedIndex
        if (index >= 0 && index < episodeAdapter.itemCount) {
            binding.baseContainerBinding.episodeList.scrollToPosition(index)
            binding.gridBottomSheetBinding.episodeGrid.scrollToPosition(index)
            getPlayerView().episodeListView?.scrollToPosition(index)
        }
    }

    /**
     * Clicking a related video with the same name as the current one shows a toast; any other
     * click goes to DefaultItemListener.
     */
    fun bindRelatedAdapter(adapter: SingleSourceVideoAdapter) {
        binding.baseContainerBinding.sourceList.adapter = adapter
        val onItemClickListener = DefaultItemListener()
        adapter.setOnItemClickListener { clickedAdapter, view, position ->
            val item = adapter.getItem(position)
            if (item != null) {
                // 点击的是当前正在播放的视频时只提示
                if (item.videoName == viewModel.videoLiveData.value?.videoName) {
                    ToastUtils.showShortToast(this, StringDecoder.decode("", ""))
                } else {
                    onItemClickListener.onItemClick(clickedAdapter, view, position)
                }
            }
        }
    }

    fun getPlayerContainer(): View {
        return binding.videoPlayer
    }

    /**
     * The device is stored in castItem before casting so that onSuccess can show its display name;
     * a null video only shows a long toast.
     */
    fun castVideo(video: CastVideo?, source: CastDevice<*, *, *>) {
        if (video != null) {
            viewModel.castItem = source
            CastManager.instance().cast(source, video)
        } else {
            ToastUtils.showLongToast(this, StringDecoder.decode(
                "",
                ""
            ))
        }
    }


    /**
     * 初始化投屏功能
     *
     * 此方法尝试获取CastManager实例，如果存在则向其添加回调和监听器；如果CastManager
     * 实例不存在，则不初始化投屏
     */
    fun initCast() {
        // Without a CastManager instance, nothing is registered, and the casting callbacks never
        // reach this activity.
        val castInstance = CastManager.instance() ?: return
        // 向castInstance添加回调
        castInstance.addCallback(this)
        // 设置投屏监听器
        castInstance.setCastListener(this)
        // 设置设备监听器
        castInstance.setDeviceListener(object : CastManager.DeviceListener {
                override fun onFailed(msg: String?) {
                    // Formats the failure message into cast_screen_fail and clears the device
                    // selection so another device can be picked.
                    ToastUtils.showLongToast(this@DetailActivity, String.format(Locale.CHINA, getString(R.string.cast_screen_fail), msg))
                    // 清除设备适配器的选择
                    deviceAdapter.deselectCurrent()
                }

                override fun onSuccess(deviceName: String?) {
                    // The deviceName argument is not used; the message uses castItem's display
                    // name, or a fallback string when no device was stored.
                    val deviceTitle = if (viewModel.castItem == null) {
                        getString(R.string.screen_cast_success_dv_null_tip)
                    } else {
                        viewModel.castItem?.info?.displayName
                    }
                    ToastUtils.showLongToast(this@DetailActivity, String.format(Locale.CHINESE, getString(R.string.screen_cast_success_tip),
                            deviceTitle))
                }
            })
    }

    /**
     * Clears the device list and stops any current cast before building a new CastVideo. It
     * returns early when epController holds no episode.
     */
    fun castCurrentVideo() {
        if (deviceAdapter.itemCount != 0) {
            deviceAdapter.clear()
        }
        CastManager.instance().stop(null, 15)

        val episode = viewModel.epController.value?.first ?: return
        val video = viewModel.videoLiveData.value
        // The cast title is the video name followed by the episode name, and the duration comes
        // from the player.
        viewModel.castVideo = (CastVideo(
            "${video?.videoName}${episode.name}",
            episode.videoUrl,
            getPlayerView().duration.toLong()
        ))

        // The first call creates the list dialog with its click handler. Later calls reuse it and
        // reset the title to the scanning form.
        if (castDialog == null) {
            castDialog = WarningDialogHelper.showList(
                this,
                deviceAdapter,
                getString(R.string.cast_dialog_scanning_title),
                { _, _, position ->
                    deviceAdapter.changeSelection(position)
                    castVideo(viewModel.castVideo, deviceAdapter.getItem(position))
                }
            ) { getCurrentPlayer().exitCastMode() }
        } else {
            updateCastDialogTitle(true)
            castDialog?.show()
        }
    }

    /**
     * Returns null when no video is loaded or its name is blank. Otherwise share_video_str is
     * filled with the app name, the video name, a newline and a decoded string, in that order.
     */
    fun getMovieDetailShareContent(): String? {
        val video = viewModel.videoLiveData.value
        return if (video != null && video.videoName.isNotBlank()) {
            String.format(Locale.CHINESE, getString(
                    R.string.share_video_str), getString(
                    R.string.app_name), video.videoName, "\n", StringDecoder.decode(
                "",
                ""
            ))
        } else null
    }

    /**
     * The player is given 30% of the screen height; for example, 2400 px gives 720. Its layout
     * params must be RelativeLayout params.
     */
    fun adjustPlayerHeight() {
        val screenHeight = DimensionUtils.getScreenHeight(this)
        val layoutParams = binding.videoPlayer.layoutParams as RelativeLayout.LayoutParams
        layoutParams.height = (screenHeight * 0.3).toInt()
        binding.videoPlayer.layoutParams = layoutParams
    }


    /**
     * A second call within 500 ms of the last accepted one is ignored. Showing makes the view
     * visible first and keeps the final frame through fillAfter; hiding keeps no fill and sets the
     * view to GONE when the animation ends.
     */
    fun animateBottomView(view: View, input: Boolean) {
        if (!canAnimate) return
        mainHandler.postDelayed(animationResetTask, animationDelay)
        canAnimate = false

        val animation = AnimationUtils.loadAnimation(
            this,
            if (input) R.anim.bottom_in_anim else R.anim.bottom_out_anim
        ).apply {
            setFillEnabled(input)
            setFillAfter(input)
            setAnimationListener(object : SimpleAnimationListener() {
                override fun onAnimationStart(animation: Animation?) {
                    // When a sheet starts closing, the base container's root is made visible
                    // again.
                    if (!input) binding.baseContainerBinding.root.visibility = View.VISIBLE
                }
                override fun onAnimationEnd(animation: Animation?) {
                    if (!input) view.visibility = View.GONE
                }
            })
        }

        if (input) view.visibility = View.VISIBLE
        view.startAnimation(animation)
    }

    /**
     * The text is written only when it differs from the current title, so repeated calls do not
     * reset it.
     */
    fun updateCastDialogTitle(isScanning: Boolean) {
        castDialog?.findViewById<TextView>(R.id.cast_dialog_title)?.run {
            val newTitle = getString(if (isScanning) R.string.cast_dialog_scanning_title else R.string.cast_dialog_title)
            if (!TextUtils.equals(text, newTitle)) text = newTitle
        }
    }

    /**
     * If the video has been played, its watched record is deleted; otherwise progress is saved at
     * the current player position.
     */
    fun toggleCollect() {
        if (viewModel.hasPlayed()) viewModel.deleteWatchedVideo() else viewModel.saveProgress(getPlayerView().gsyVideoManager.currentPosition)
    }

    fun showSettings() {}

    @Deprecated("")
    fun updateSelection(index: Int, scroll: Boolean) {}

    class TagAdapter(data: List<Pair<String, Int>>, private val activity: DetailActivity) : FlowTagAdapter<Pair<String, Int>>(data) {
        override fun createTag(parent: FlowLayout?, position: Int, tag: Pair<String, Int>?): View {
            return MaterialTextView(activity).apply {
                    textSize = 11f
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    tag?.apply {
                        text = "#${first}"
                        setTextColor(ColorUtils.getColor(activity, second))
                }
            }
        }
    }

    companion object {
        /**
         * An item that is already selected, or a null item, only shows a toast. Otherwise the item
         * is selected, loaded through loadVideo, and the dialog is dismissed, which triggers
         * onSwitchDialogDismiss.
         */
        fun onSwitchItemClick(activity: DetailActivity, dialog: SwitchSourceDialog, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val switchAdapter = adapter as SwitchSourceAdapter
            when {
                switchAdapter.isSelected(position) -> ToastUtils.showShortToast(activity, StringDecoder.decode(
                    "",
                    ""
                ))
                else -> switchAdapter.getItem(position).let {
                    if (it == null) ToastUtils.showShortToast(activity, StringDecoder.decode(
                        "",
                        ""
                    )) else {
                        switchAdapter.changeSelection(position)
                        activity.loadVideo(it)
                        dialog.dismiss()
                    }
                }
            }
        }
    }

}
