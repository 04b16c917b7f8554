/*
 * Base for video playback screens: a subclass supplies the player view, the current player and an
 * optional option builder, and calls setupVideoPlayer to apply the builder and wire the fullscreen
 * button. The base ties the player to the activity lifecycle, pausing it on pause, resuming it on
 * resume and releasing it, together with the orientation helper's listener, on destroy. Rotation
 * and back handling go through the lazily built orientationUtils. The activity is passed to the
 * builder as the player callback, and among its LogSink methods only logNote does anything.
 */
package com.galnovik.ss.base.activity

import android.content.res.Configuration
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import builder.VideoOptionBuilder
import callbacks.LogSink
import com.galnovik.ss.widget.view.player.SeriesVideoPlayerKt
import com.shuyu.gsyvideoplayer.utils.OrientationOption
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import manager.SeriesVideoManager

/**
 * 播放页基类：处理方向、回退、全屏等通用逻辑，并把差异点交给子类。
 */
abstract class BasePlayerActivity<
        VM : ViewModel,
        VB : ViewDataBinding>
    : BaseActivity<VM, VB>(), LogSink {

    /** 子类声明播放器视图 */
    abstract fun getPlayerView(): SeriesVideoPlayerKt

    /** 子类声明播放器对象 */
    abstract fun getCurrentPlayer(): SeriesVideoPlayerKt

    /** 子类提供播放器构建器，可返回 null 跳过 */
    abstract val videoBuilder: VideoOptionBuilder?

    ///////////////////////////////////////////////////////////////////////////
    // 可选配置（基类提供默认，子类按需 override）
    ///////////////////////////////////////////////////////////////////////////

    open fun isFullscreenAllowed(): Boolean = false

    /**
     * 全屏按钮点击并进入全屏后回调，默认空实现。
     */
    open fun onPlayerReady() = Unit

    open fun orientationOption(): OrientationOption? = null

    open fun isAutoRotateEnabled(): Boolean = true

    open fun isAutoFullscreenEnabled(): Boolean = true

    open fun isBackToProtVideoEnabled() = true

    // 方向控制工具
    val orientationUtils: OrientationUtils by lazy {
        // Built on first access from getPlayerView() and orientationOption(), so it must not be
        // touched before the subclass's player view exists.
        OrientationUtils(this, getPlayerView(), orientationOption())
    }

    /**
     * The cast throws ClassCastException if the current player's manager is not a
     * SeriesVideoManager.
     */
    fun getVideoManager(): SeriesVideoManager =
        (getCurrentPlayer().getGSYVideoManager() as SeriesVideoManager)

    open fun setupFullscreenButton() {
        // Turns off the helper's automatic orientation handling, so rotation here is driven by the
        // fullscreen button.
        orientationUtils.setEnable(false)
        // If the player view has no fullscreen button, nothing is wired; otherwise each click
        // enters fullscreen first and then calls onPlayerReady.
        getPlayerView().getFullscreenButton()?.setOnClickListener {
            enterFullscreen()
            onPlayerReady()
        }
    }

    open fun setupVideoPlayer() {
        setupFullscreenButton()
        // A null videoBuilder skips both steps, and setupFullscreenButton has already run either
        // way.
        videoBuilder?.apply {
            // The activity is set as the callback target before build applies the options to the
            // player view.
            setVideoAllCallBack(this@BasePlayerActivity)
            build(getPlayerView())
        }
    }

    open fun enterFullscreen() {
        // 非横屏时先按点击处理方向
        val utils = orientationUtils.takeIf { it.isLand != 1 }
        utils?.resolveByClick()
        getCurrentPlayer().startWindowFullscreen(
            this,
            isAutoRotateEnabled(),
            isAutoFullscreenEnabled()
        )
    }

    /**
     * Every logNote call returns the screen to portrait through the helper; tag and args are
     * ignored.
     */
    override fun logNote(tag: String?, vararg args: Any?) {
        orientationUtils.backToProtVideo()
    }

    /** 横屏时优先退出横屏，再交回视频管理器处理其它返回行为。 */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Runs on every back press, before the manager check and whether or not the press is then
        // consumed.
        orientationUtils.backToProtVideo()
        // A true result means the manager handled the press, so the activity is not finished.
        if (SeriesVideoManager.handleBackPressed(this, getPlayerView().getKey())) {
            return
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Forwards the new configuration together with the helper and both flags, so the player
        // can adjust its fullscreen state to the rotation.
        getPlayerView().onConfigurationChanged(
            this,
            newConfig,
            orientationUtils,
            isAutoRotateEnabled(),
            isAutoFullscreenEnabled()
        )
    }

    override fun onDestroy() {
        // If orientationUtils was never used, releasing its listener below first builds it from
        // the player view.
        super.onDestroy()

        getCurrentPlayer().release()
        orientationUtils.releaseListener()
    }

    override fun onPause() {
        super.onPause()

        getCurrentPlayer().onVideoPause()
    }

    override fun onResume() {
        super.onResume()

        // super.onResume runs BaseActivity's update check before playback resumes.
        getCurrentPlayer().onVideoResume()
    }

    /**
     * These LogSink methods are empty, so the events they receive are dropped.
     */
    override fun logCritical(tag: String?, vararg args: Any?) {}

    override fun logLine(tag: String?, vararg args: Any?) {}

    override fun logSuccess(tag: String?, vararg args: Any?) {}

    override fun logWarn(tag: String?, vararg args: Any?) {}

    override fun logError(tag: String?, vararg args: Any?) {}

    override fun logHint(tag: String?, vararg args: Any?) {}

    override fun logQuery(tag: String?, vararg args: Any?) {}

    override fun logVerbose(tag: String?, vararg args: Any?) {}

    override fun logFine(tag: String?, vararg args: Any?) {}

    override fun logFinest(tag: String?, vararg args: Any?) {}

    override fun logKeyValue(tag: String?, vararg args: Any?) {}

    override fun logNotice(tag: String?, vararg args: Any?) {}

    override fun logSevere(tag: String?, vararg args: Any?) {}

    override fun logFatal(tag: String?, vararg args: Any?) {}

    override fun logAssert(tag: String?, vararg args: Any?) {}

    override fun logException(tag: String?, vararg args: Any?) {}

    override fun logJson(tag: String?, vararg args: Any?) {}

    override fun logGroup(tag: String?, vararg args: Any?) {}

    override fun logConfig(tag: String?, vararg args: Any?) {}

    override fun logBanner(tag: String?, vararg args: Any?) {}

    override fun logQuiet(tag: String?, vararg args: Any?) {}

    override fun logGeneric(tag: String?, vararg args: Any?) {}
}
