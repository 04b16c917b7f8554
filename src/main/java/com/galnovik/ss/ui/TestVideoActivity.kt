/*
 * Plays a single video in a GSYVideoPlayer detail screen reached through an ARouter path. onCreate
 * inflates the layout through data binding and registers the Exo2 player and cache managers. It
 * then sets up the builder mode, configures the bound player and starts playback.
 * getGSYVideoPlayer hands the base class that same bound view.
 */
package com.galnovik.ss.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.galnovik.ss.R
import com.galnovik.ss.databinding.ActivityTestVideoBinding
import builder.VideoOptionBuilder
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import player.PlayerRegistry
import strings.StringDecoder
import cache.CacheRegistry
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager

@Route(path = "/ss/ui")
class TestVideoActivity : GSYBaseActivityDetail<GSYBaseVideoPlayer>() {

    /**
     * Assigned in onCreate. getGSYVideoPlayer reads it, so calling that method before
     * setContentView runs throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityTestVideoBinding

    override fun clickForFullScreen() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_test_video)
        val url = StringDecoder.decode("", "")
        val cacheUrl = StringDecoder.decode("", "")
        // Both managers are registered before initVideoBuilderMode and setUp, so they are already
        // in place when the player is configured.
        PlayerRegistry.register(Exo2PlayerManager::class.java)
        CacheRegistry.register(ExoPlayerCacheManager::class.java)
        initVideoBuilderMode()
        val videoPlayer = getGSYVideoPlayer()
        videoPlayer.run {
            setRotateViewAuto(false)
            setLockLand(true)
            setShowFullAnimation(false)
            setNeedLockFull(true)
            setVideoAllCallBack(this@TestVideoActivity)
            // While the lock is on, orientation handling is disabled so the screen cannot rotate.
            // The ?. call skips this when orientationUtils is null.
            setLockClickListener { _, isLocked ->
                this@TestVideoActivity.orientationUtils?.setEnable(!isLocked)
            }
            // In GSYVideoPlayer's setUp the boolean means cache-while-playing, so false plays
            // without caching; the third argument is passed through as given.
            setUp(url, false, cacheUrl)
            startPlayLogic()
        }
    }

    override fun getGSYVideoOptionBuilder(): VideoOptionBuilder? = null

    override fun getGSYVideoPlayer(): StandardGSYVideoPlayer = binding.testPlayer

    override fun getDetailOrientationRotateAuto(): Boolean = true

}
