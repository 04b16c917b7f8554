/*
 * Holds the state of a video detail screen: the chosen video, node and episode selection, and
 * loading and status flags, all published as LiveData for the UI. loadVideo opens two
 * watched-video databases and restores the saved node, episode and position. loadCurrentVideo then
 * asks VideoLoader for the full item, which reports back through onStarted, onVideoLoaded or
 * onFail, and onVideoLoaded ends by calling playCurrentEpisode. Episode URLs are resolved through
 * one shared episodeListener, which either reports to the UI or, in silent mode, only stores a
 * cacheable result back into the node's episode list. Every database method needs initDatabases to
 * have run first, because both helpers are lateinit.
 */
package com.galnovik.ss.ui.detail

import android.content.Context
import android.text.TextUtils
import androidx.core.util.Pair as UtilPair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.callback.VideoListener
import app.codec.MapUtils
import app.db.WatchedVideoDbHelper
import app.listener.CompletionListener
import app.listener.VideoResultListener
import app.listener.VideoSourceListener
import app.misc.SourceManager
import app.misc.VideoSourceCache
import app.player.PlayerWrapper
import strings.StringDecoder
import app.video.loader.VideoLoader
import cn.leancloud.LCObject
import com.galnovik.ss.core.Request
import com.galnovik.ss.entity.CastVideo
import com.galnovik.ss.entity.PlayInfo
import com.galnovik.ss.entity.WatchedVideo
import com.galnovik.ss.source.engine.entity.Episode
import com.galnovik.ss.source.engine.entity.Video
import com.galnovik.ss.source.engine.entity.VideoSource
import com.galnovik.ss.widget.view.player.SeriesVideoPlayerKt
import dlna.CastDevice
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements VideoResultListener so that the instance itself is the callback handed to
 * sourceLoader.fetchItem in loadCurrentVideo.
 */
class DetailViewModel: ViewModel(), VideoResultListener {
    val videoLiveData = MutableLiveData<Video>()
    private var playerListener: PlayerListener? = null
    val playerSettingsConfig: LinkedHashMap<String, Boolean> by lazy { LinkedHashMap() }

    /**
     * Recomputed whenever videoLiveData gets a new value. Each otherInfo entry goes on its own
     * line as key then value, and blank keys or values add nothing. A decoded fallback is returned
     * when nothing non-blank was built.
     */
    val otherInfoText: LiveData<String> = videoLiveData.map {
        val infoBuilder = StringBuilder()
        if (!it.otherInfo.isNullOrEmpty()) {
            // A line break is added only before an entry when text already exists, so the first
            // entry never starts with a newline.
            MapUtils.forEachAll(it.otherInfo) { key, value ->
                val text = infoBuilder.toString()
                if (text.isNotBlank()) {
                    if (text.endsWith(StringDecoder.decode("", ""))) {
                        infoBuilder.substring(text.length - 2, text.length - 1)
                    }
                    infoBuilder.append("\n")
                }
                if (!key.isNullOrBlank()) {
                    infoBuilder.append(key)
                }
                if (!value.isNullOrBlank()) {
                    infoBuilder.append(value)
                }
            }
        }
        val result = infoBuilder.toString()
        if (result.isBlank()) StringDecoder.decode("", "") else result
    }

    /**
     * Joins category, rating, coverTitle and subtitle in that fixed order, skipping nulls and
     * blanks. A separator goes between items, but none is added when the builder is empty or
     * already ends with the decoded separator.
     */
    val metaText: LiveData<String> = videoLiveData.map {
        val infoList = listOf(it.category, it.rating, it.coverTitle, it.subtitle).filterNotNull()
        val infoBuilder = StringBuilder()
        for (info in infoList) {
            if (info.isBlank()) continue
            if (!TextUtils.isEmpty(infoBuilder.toString()) && !infoBuilder.endsWith(StringDecoder.decode("", ""))) {
                // Items for which the video's matchRating returns true get a two-part separator
                // instead. Such an item is dropped entirely if the text already contains the
                // decoded marker checked here.
                if (it.matchRating(info)) {
                    if (infoBuilder.contains(StringDecoder.decode("", ""))) continue
                    infoBuilder.append(StringDecoder.decode("", ""))
                    infoBuilder.append(StringDecoder.decode("", ""))
                } else infoBuilder.append(StringDecoder.decode("", ""))
            }
            infoBuilder.append(info)
        }
        val otherInfo = it.otherInfo
        if (otherInfo != null) {
            MapUtils.forEachAll(otherInfo) { key, value ->
                if (key.isNullOrBlank()) return@forEachAll
                val preInfo = infoBuilder.toString()
                if (preInfo.isNotBlank()) infoBuilder.append(StringDecoder.decode("", ""))
                infoBuilder.append(key)
                if (!value.isNullOrBlank()) {
                    infoBuilder.append(value)
                }
            }
        }
        val text: String = infoBuilder.toString()
        if (text.isBlank()) StringDecoder.decode("", "") else text
    }
    /**
     * True once a history row exists for the video. refreshPlayable and saveProgress set it, and
     * deleteWatchedVideo clears it.
     */
    val playable = MutableLiveData<Boolean>()
    private val videoSourceCache = VideoSourceCache.getInstance()
    val sourceLoader = VideoLoader()
    val hasVideoListLive: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * loadingLive and notLoading are always written as opposites by onStarted, onVideoLoaded and
     * onFail. They start as loading.
     */
    val loadingLive: MutableLiveData<Boolean> = MutableLiveData(true)
    val notLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val titleLive = MutableLiveData<String>()


    /**
     * The node restored from saved progress. playCurrentEpisode(true) copies it back into
     * nodeIndexLive.
     */
    val nodePosLive: MutableLiveData<Int> = MutableLiveData()

    /**
     * The node whose episodes are currently in use. Most episode lookups force-unwrap it, so it
     * must be set, as loadVideo does, before they run.
     */
    val nodeIndexLive: MutableLiveData<Int> = MutableLiveData()
    val selectedEpisode: MutableLiveData<Int> = MutableLiveData()
    /**
     * Carries the episode to play and whether it is ready right away, meaning it has a URL and is
     * cacheable. It is cleared when a new video result arrives.
     */
    val epController: MutableLiveData<Pair<Episode, Boolean>> by lazy { MutableLiveData() }
    val playPosition: MutableLiveData<Long> = MutableLiveData()

    val stateTipLive: MutableLiveData<String> = MutableLiveData()
    /**
     * A status code with a decoded message. This class posts 1 while loading or when an episode
     * resolves with a URL, and 7 on failures.
     */
    val statusLive: MutableLiveData<Pair<Int, String>> = MutableLiveData()
    val loadedLive: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set by onVideoLoaded. setVideoForPlayback resets it so loadIfNotReady fetches again.
     */
    private var videoLoaded = false
    var playerRef: PlayerWrapper<*, *, *>? = null
    var actionListener: ActionListener? = null
    var castVideo: CastVideo? = null
    var castItem: CastDevice<*, *, *>? = null
    /**
     * Reading either helper before initDatabases throws UninitializedPropertyAccessException.
     */
    private lateinit var historyDb: WatchedVideoDbHelper
    private lateinit var progressDb: WatchedVideoDbHelper
    /**
     * One instance serves every episode request. silent and episodeIndex are set by the caller
     * just before loadEpisode, so a new request overwrites the values of one still running.
     */
    private val episodeListener = object : CompletionListener<Episode> {
        var silent = false
        var episodeIndex: Int? = null
        override fun onStarted() {
            if (silent) {
                println(StringDecoder.decode("", ""))
            }
        }

        override fun onCompleted(result: Episode) {
            if (!silent) {
                if (result.videoUrl != null) {
                    statusLive.value = Pair(1, StringDecoder.decode("", ""))
                } else {
                    statusLive.value = Pair(7, StringDecoder.decode("", ""))
                }
                epController.value = Pair(result, true)
            } else {
                println(
                    StringDecoder.decode("", "") + nodeIndexLive.value.toString() +
                            StringDecoder.decode("", "") + result.name + StringDecoder.decode("", "")
                )
                // Silent mode is cleared after each silent completion, so the next request reports
                // to the UI unless the caller sets it again.
                silent = false
            }
            updateNodeEpisode(result, episodeIndex)
            // Cleared after use so a later completion does not write into a stale slot.
            episodeIndex = null
        }

        override fun onFail(code: Int, info: String?) {
            println(
                (if (silent) StringDecoder.decode("", "") else StringDecoder.decode("", "")) +
                        StringDecoder.decode("", "") + info
            )
            if (!silent) {
                statusLive.value = Pair(7, info ?: StringDecoder.decode("", ""))
            } else {
                silent = false
            }
        }
    }
    var fromCache = false
    private var localOnly = false

    fun closeDatabases() {
        progressDb.close()
        historyDb.close()
    }

    /**
     * Reads progressDb, not historyDb. With no video or no row, it starts from node 0, episode 0,
     * position 0.
     */
    fun currentPlayInfo(): PlayInfo {
        val bookmark = findWatchedVideo()
        val result = bookmark?.run {
            PlayInfo(node, episode, playPosition)
        } ?: run {
            PlayInfo(0, 0, 0)
        }
        println(
            StringDecoder.decode("", "") + result.nodePos + StringDecoder.decode("", "") +
                    result.episodePos + StringDecoder.decode("", "") + result.playPos
        )
        return result
    }

    private fun updateNodeEpisode(result: Episode, episodeIndex: Int?) {
        println(
            StringDecoder.decode("", "") + result.name + StringDecoder.decode("", "") +
                    nodeIndexLive.value.toString() + StringDecoder.decode("", "") + episodeIndex + "}"
        )
        // Only cacheable results are written back, and only into the current node's list at
        // episodeIndex. A null or negative index, a missing node or list, or an index at or past
        // the list size leaves the list unchanged. With 12 episodes, index 12 is ignored.
        if (result.isCacheable) {
            if (episodeIndex != null && episodeIndex >= 0) {
                videoLiveData.value?.run {
                    nodes?.get(nodeIndexLive.value!!)?.run {
                        episodes?.run {
                            if (episodeIndex < size) {
                                set(episodeIndex, result)
                                println(
                                    StringDecoder.decode("", "") + result.name +
                                            StringDecoder.decode("", "") + nodeIndexLive.value.toString() +
                                            StringDecoder.decode("", "") + episodeIndex + "}"
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    fun setPlayerListener(listener: PlayerListener) {
        this.playerListener = listener
    }

    /**
     * Based only on historyDb, so a video with saved progress but no history row counts as not
     * played.
     */
    fun hasPlayed(): Boolean {
        val v = videoLiveData.value
        return if (v == null) false else historyDb.queryByVideo(v) != null
    }

    private fun findWatchedVideo(): WatchedVideo? {
        val v = videoLiveData.value
        return if (v == null) null else {
            val queryByVideo = progressDb.queryByVideo(v)
            if (queryByVideo == null) null else {
                println(StringDecoder.decode("", "") + queryByVideo)
                queryByVideo
            }
        }
    }

    var pendingLoad = false

    /**
     * Writes the current node and episode straight into historyDb. Both values must be set, or !!
     * throws. playable becomes true even if upsertWatchedVideo returned early because there was no
     * video.
     */
    fun saveProgress(currentPosition: Long) {
        upsertWatchedVideo(
            historyDb,
            nodeIndexLive.value!!,
            selectedEpisode.value!!,
            currentPosition
        )
        playable.value = true
    }

    /**
     * Progress always goes to progressDb. historyDb is updated only when a history row already
     * exists, so saving progress never creates history by itself.
     */
    fun saveProgressFor(node: Int, episode: Int, currentPosition: Long) {
        upsertWatchedVideo(progressDb, node, episode, currentPosition)
        println(
            StringDecoder.decode("", "") + node + StringDecoder.decode("", "") + episode +
                    StringDecoder.decode("", "") + currentPosition
        )
        if (hasPlayed()) {
            upsertWatchedVideo(historyDb, node, episode, currentPosition)
        }
    }

    fun initDatabases(activity: Context) {
        historyDb = WatchedVideoDbHelper.create(
            activity,
            StringDecoder.decode("", "")
        )
        progressDb = WatchedVideoDbHelper.create(
            activity,
            StringDecoder.decode("", "")
        )
    }

    /**
     * The parameter shadows the field of the same name and decides which helper is written, either
     * history or progress.
     */
    private fun upsertWatchedVideo(
        historyDb: WatchedVideoDbHelper,
        node: Int,
        episode: Int,
        currentPosition: Long
    ) {
        val video = videoLiveData.value ?: return
        val wv: WatchedVideo? = historyDb.queryByVideo(video)
        wv?.also {
            it.video = video
            it.reference = video.videoSource.name
            // The stored position is kept only when the new one is not positive, the stored one is
            // positive, and the episode is unchanged. Example: stored episode 3 at 120000 plus a
            // new 0 for episode 3 keeps 120000. A 0 for episode 4 stores 0, and -5 for episode 4
            // is coerced to 0.
            it.playPosition = if (currentPosition > 0 || it.playPosition <= 0 || episode != it.episode) {
                currentPosition.coerceAtLeast(0)
            } else {
                // no usable position for the same episode: keep the stored one
                it.playPosition
            }
            it.node = node
            it.episode = episode
            historyDb.updateVideo(it)
        } ?: run {
            // No row yet, so one is inserted with the given values as they are.
            historyDb.insertVideo(WatchedVideo(video, node, episode, currentPosition))
        }
    }

    /**
     * Saves progress locally through saveProgressFor, then builds a remote LCObject record of the
     * same position. The episode name is added only when epController holds an episode.
     */
    fun saveCurrentVideoProgress(position: Long) {
        val node = nodeIndexLive.value!!
        val episode = selectedEpisode.value!!
        saveProgressFor(node, episode, position)
        videoLiveData.value?.let {
            val progress = LCObject(StringDecoder.decode("", ""))
            progress.put(StringDecoder.decode("", ""), it.videoName)
            nodeIndexLive.value?.let {
                progress.put(StringDecoder.decode("", ""), it)
            }
            epController.value?.let {
                progress.put(StringDecoder.decode("", ""), it.first.name)
            }
            selectedEpisode.value?.let {
                progress.put(StringDecoder.decode("", ""), it)
            }
            progress.put(StringDecoder.decode("", ""), position)
            progress.put(StringDecoder.decode("", ""), it.videoSource.name)
            progress.put(StringDecoder.decode("", ""), it.videoSource.host)
            progress.put(
                StringDecoder.decode("", ""),
                SimpleDateFormat(StringDecoder.decode("", ""), Locale.CHINA).format(Date())
            )
            // Saved in the background. The success handler is empty, and errors are only printed.
            progress.saveInBackground().subscribe({},
                {
                    println(StringDecoder.decode("", "") + it.message)
                })
        }
    }

    /**
     * Null when there is no video. It throws if the node or episode index is unset.
     */
    val currentEpisode: Episode?
        get() {
            val v = videoLiveData.value ?: return null
            return v.getEpisodeBy(nodeIndexLive.value!!, selectedEpisode.value!!)
        }

    /**
     * Looks only within the current node. It is false when the video, node, episode list or
     * selection is missing. With 10 episodes and 9 selected, 9 + 1 < 10 fails, so the result is
     * false.
     */
    fun hasNextEpisode(): Boolean {
        videoLiveData.value?.run {
            nodeIndexLive.value?.let { node ->
                getEpisodeListBy(node)?.let { episodes ->
                    selectedEpisode.value?.let {
                        if (it + 1 < episodes.size) return true
                    }
                }
            }
        }
        return false
    }

    fun moveToNextEpisode(): Boolean {
        return if (hasNextEpisode()) {
            // The selection is advanced before playCurrentEpisode because that method reads
            // currentEpisode from it.
            selectedEpisode.value = selectedEpisode.value!! + 1
            playCurrentEpisode()
            true
        } else {
            false
        }
    }

    /**
     * Prefetches the next episode silently so its URL can be stored ahead of time. It returns
     * false if there is no next episode, if the next one is not cacheable, or if it already has a
     * URL.
     */
    fun moveToNextCacheable(): Boolean {
        if (hasNextEpisode()) {
            videoLiveData.value?.let { v ->
                val next = v.getEpisodeBy(nodeIndexLive.value!!, selectedEpisode.value!! + 1)
                if (next != null && next.isCacheable) {
                    if (!next.videoUrl.isNullOrBlank()) return false
                    // The slot is found with indexOf, which depends on Episode equality. When
                    // nothing matches, the result is -1 and nothing is fetched.
                    val index = v.getEpisodeListBy(nodeIndexLive.value!!)?.indexOf(next) ?: -1
                    if (index >= 0) {
                        // Set before playEpisode so the silent result lands in this slot through
                        // updateNodeEpisode.
                        episodeListener.episodeIndex = index
                        playEpisode(next, true)
                        return true
                    }
                }
            }
        } else println(StringDecoder.decode("", ""))
        return false
    }

    fun loadIfNotReady() {
        if (!videoLoaded) loadCurrentVideo()
    }

    /**
     * Without a video, onFail(31, …) is called directly, so the UI goes through the same failure
     * path as a loader error.
     */
    fun loadCurrentVideo() {
        videoLiveData.value?.let {
            sourceLoader.fetchItem(it, this)
        } ?: onFail(31, StringDecoder.decode("", ""))
    }

    /**
     * A ready episode, one with a URL that is cacheable, is only published through epController.
     * Any other episode is marked as loading, its index is recorded for the listener, its URL is
     * fetched, and loadedLive is set to false.
     */
    fun playCurrentEpisode(clearNodeIndex: Boolean = false) {
        if (clearNodeIndex) nodeIndexLive.value = nodePosLive.value
        currentEpisode?.run {
            stateTipLive.value = SeriesVideoPlayerKt.formatTitle(videoLiveData.value?.videoName, name)
            epController.value = Pair(this, videoUrl != null && isCacheable)
            if (videoUrl == null || !isCacheable) {
                statusLive.value = Pair(1, StringDecoder.decode("", ""))
                episodeListener.episodeIndex = selectedEpisode.value
                playEpisode()
                loadedLive.value = false
            }
        }
    }

    fun playEpisode(episode: Episode? = null,silent: Boolean = false) {
        // Any running episode fetch is stopped before a new one starts, because both would report
        // to the shared episodeListener.
        sourceLoader.stopEpisodeSpider()
        videoLiveData.value?.let {
            // Without an explicit episode, it falls back to the current selection. If neither
            // exists, nothing is fetched.
            val e = episode ?: currentEpisode
            if (e != null) {
                episodeListener.silent = silent
                sourceLoader.loadEpisode(it, e, episodeListener)
            }
        }
    }

    /**
     * Searches other sources by the video's name and feeds the videos they find into
     * videoSourceCache. Only the progress, video-info, combined and notice callbacks act, and the
     * rest are left empty.
     */
    fun loadOtherSources() {
        videoLiveData.value?.run {
            SourceManager.getInstance().videoSources?.let { all ->
                // without local-only mode, skip sources of the current video
                val sources = if (!localOnly) all.filter {
                    // A source is kept only if both its name and its host differ from the current
                    // source. A source on the same host under a different name is still excluded.
                    it.name != videoSource.name && it.host != videoSource.host
                } else all
                // When no sources remain, no search starts.
                sources.takeIf { it.isNotEmpty() }?.run {
                    sourceLoader.fetchVideoList(this, videoName, object : VideoSourceListener {

                        override fun onProgress(progress: UtilPair<Int, String>) {
                            videoSourceCache.activate()
                        }

                        override fun onVideoInfo(
                            source: VideoSource,
                            result: UtilPair<MutableList<Video>, String>
                        ) {
                            videoSourceCache.addVideos(result.first)
                        }

                        override fun onCombined(
                            videos: MutableList<UtilPair<VideoSource, UtilPair<MutableList<Video>, String>>>,
                            result: MutableList<VideoSource>?,
                            failed: MutableList<UtilPair<VideoSource, UtilPair<Int, String>>>
                        ) {
                            videoSourceCache.activate()
                        }

                        override fun onVideoSources(videoSources: MutableList<VideoSource>) {
                        }

                        override fun onSourceProgress(result: MutableList<UtilPair<VideoSource, UtilPair<Int, String>>>) {
                        }

                        override fun onStatus(status: UtilPair<Int, String>) {
                        }

                        override fun onRangeChanged(position: Int, offset: Int, total: Int) {}
                        override fun onFailure(
                            e: UtilPair<Request, Exception>?,
                            source: VideoSource,
                            data: UtilPair<Int, String>
                        ) {
                        }

                        override fun onNotice(source: String) {
                            videoSourceCache.load(source)
                        }

                        override fun onResult(
                            result: UtilPair<Request, Exception>?,
                            source: VideoSource,
                            data: UtilPair<Int, String>
                        ) {
                        }

                        override fun onSourceReady(source: VideoSource) {
                        }

                        override fun onVideoGroups(videos: MutableList<UtilPair<VideoSource, UtilPair<MutableList<Video>, String>>>) {
                        }

                    })
                }
            }
        }
    }

    /**
     * Returns null when there is no video or name. In local-only mode the listener is told so
     * right away, after it is registered.
     */
    fun registerVideoListener(listener: VideoListener) = videoLiveData.value?.videoName?.let {
        videoSourceCache.registerListener(it, listener)
        if (localOnly) listener.onLocalOnly()
    }

    fun stopCacheListeners() = videoLiveData.value?.videoName?.let {
        videoSourceCache.stopListener(it)
        videoSourceCache.unregisterListener(it)
    }

    interface PlayerListener {
        fun onVideoLoaded(video: Video, list:List<Video>?)
        fun onFailed(code: Int, message: String)
        fun onStarted()
    }

    interface ActionListener {
        fun onStarted() {}
        fun onFailed() {}
        fun onPause() {}
        fun onVideoChanged(video: Video) {}
    }

    /**
     * initDatabases must come first and the video must be set before currentPlayInfo, because that
     * lookup reads progressDb for videoLiveData's value. Both node LiveData fields start at the
     * saved node. No fetch happens here.
     */
    fun loadVideo(context: Context, video: Video, localOnly: Boolean) {
        initDatabases(context)
        videoLiveData.value = video
        this.localOnly = localOnly
        if(!localOnly)videoSourceCache.addVideo(video)
        val info = currentPlayInfo()
        nodePosLive.value = info.nodePos
        nodeIndexLive.value = info.nodePos
        selectedEpisode.value = info.episodePos
        playPosition.value = info.playPos
        refreshPlayable()
    }

    fun queryVideoList(): List<Video>? {
        val v = videoLiveData.value
        return if(v != null) videoSourceCache.getVideoList(v.videoName)
        else null
    }
    fun refreshPlayable() {
        playable.value = hasPlayed()
    }

    override fun onVideoLoaded(
        result: Video,
        videoList: List<Video>?
    ) {
        // A pending load marks a switch to another video. The node resets to 0, actionListener is
        // told about the new video, and the flag is cleared so only this result triggers it.
        if (pendingLoad){
            nodeIndexLive.value = 0
            if(actionListener != null) actionListener!!.onVideoChanged(result)
            pendingLoad = false
        }
        // Cleared before the new video is published so observers do not act on an episode from the
        // previous result.
        epController.value = null
        videoLiveData.value = result
        // Clamps against the current node before the node fallback below runs.
        clampSelectedEpisode()
        loadingLive.value = false
        notLoading.value = true
        hasVideoListLive.value = videoList != null && videoList.isNotEmpty()
        videoLoaded = true

        result.nodes?.takeIf { it.isNotEmpty() }?.run {
            var episodes = result.getEpisodeListBy(nodeIndexLive.value!!)
            // If the saved node has no episode list in the new result, both node LiveData fields
            // fall back to node 0.
            if (episodes == null) {
                episodes = result.getEpisodeListBy(0).also {
                    nodePosLive.value=0
                    nodeIndexLive.value = 0
                }
            }
            if (episodes == null || episodes.isEmpty()) {
                statusLive.value = Pair(7, StringDecoder.decode("", ""))
            }
        } ?: run {
            statusLive.value = Pair(7, StringDecoder.decode("", ""))
        }

        playerListener?.onVideoLoaded(result, videoList)
        // Runs after the player listener is notified, with the selection already clamped.
        playCurrentEpisode()
    }

    /**
     * Only lowers the index, down to the last episode: with 5 episodes and 8 selected, it becomes
     * 4. Empty lists, missing data and indexes already in range are left alone.
     */
    fun clampSelectedEpisode(){
        val value = videoLiveData.value ?: return
        val eps = value.getEpisodeListBy(nodeIndexLive.value!!) ?: return
        if (eps.isEmpty()) return
        if (selectedEpisode.value!! < eps.size) return
        selectedEpisode.value = eps.size - 1
    }

    override fun onStarted() {
        loadingLive.value = true
        notLoading.value = false
        statusLive.value = Pair(1, StringDecoder.decode("", ""))
        playerListener?.onStarted()
        if (pendingLoad) actionListener?.onStarted()
    }

    override fun onFail(code: Int, msg: String) {
        loadingLive.value = false
        notLoading.value = true
        statusLive.value = Pair(7, StringDecoder.decode("", ""))
        playerListener?.onFailed(code, msg)
        if (pendingLoad) actionListener?.onFailed()
    }

    /**
     * Deletes by video name from historyDb only, so saved progress remains. playable turns false
     * only when a row was deleted.
     */
    fun deleteWatchedVideo(): Boolean {
        val v = videoLiveData.value
        val result: Boolean = v?.run {
            historyDb.deleteByVideoName(videoName)
        } ?: false
        if (result) playable.value = false
        return result
    }

    /**
     * Resets videoLoaded so the new video is always fetched, even if an earlier one finished
     * loading.
     */
    fun setVideoForPlayback(video: Video) {
        videoLiveData.value = video
        if (videoLoaded) videoLoaded = false
        loadIfNotReady()
    }

    fun releaseAllLoaders() {
        sourceLoader.stopDetailSpider()
        sourceLoader.stopEpisodeSpider()
        sourceLoader.stopSearchSpider()
    }

    companion object {
        /**
         * Static and shared across all instances. It is not cleared when a ViewModel is cleared.
         */
        private var sharedPair: Pair<String, Boolean>? = null

        @JvmStatic
        fun setSharedPair(pair: Pair<String, Boolean>?) {
            sharedPair = pair
        }

        @JvmStatic
        fun getSharedPair(): Pair<String, Boolean>? {
            return sharedPair
        }
    }
}
