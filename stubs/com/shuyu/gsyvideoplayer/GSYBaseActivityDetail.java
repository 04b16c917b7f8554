/*
 * Ties a detail page's lifecycle to its player. The orientation helper stays null until
 * initVideoBuilderMode creates it, so each later use checks for null. Pause and resume pass
 * straight to the player, back leaves full screen before closing the page, and destroy releases
 * the player and then the helper. Of the log methods only logNote acts, turning the screen
 * upright; the rest do nothing.
 */
package com.shuyu.gsyvideoplayer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import builder.VideoOptionBuilder;
import callbacks.LogSink;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's detail-page activity (not served): it owns the player's orientation helper and
 * applies the option builder, and it listens to the player (all listener methods do nothing unless overridden).
 */
public abstract class GSYBaseActivityDetail<T extends GSYBaseVideoPlayer> extends AppCompatActivity implements LogSink {
    protected OrientationUtils orientationUtils;

    public abstract void clickForFullScreen();

    public abstract VideoOptionBuilder getGSYVideoOptionBuilder();

    public abstract T getGSYVideoPlayer();

    public abstract boolean getDetailOrientationRotateAuto();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Sets up the player: its orientation helper, its options, and the full-screen button. */
    public void initVideoBuilderMode() {
        T player = getGSYVideoPlayer();
        orientationUtils = new OrientationUtils(this, player, null);
        orientationUtils.setEnable(false);
        VideoOptionBuilder builder = getGSYVideoOptionBuilder();
        if (builder != null) {
            builder.setVideoAllCallBack(this).build(player);
        }
        if (player.getFullscreenButton() != null) {
            player.getFullscreenButton().setOnClickListener(v -> {
                orientationUtils.resolveByClick();
                player.startWindowFullscreen(this, true, true);
                clickForFullScreen();
            });
        }
    }

    /** Back turns the screen upright and leaves full screen first. */
    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (getGSYVideoPlayer().isIfCurrentIsFullscreen()) {
            getGSYVideoPlayer().backFromFull(this);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getGSYVideoPlayer().onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getGSYVideoPlayer().onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getGSYVideoPlayer().release();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override public void logCritical(String message, Object... args) { }
    @Override public void logError(String message, Object... args) { }
    @Override public void logWarn(String message, Object... args) { }
    @Override public void logLine(String message, Object... args) { }
    @Override public void logSuccess(String message, Object... args) { }
    @Override public void logHint(String message, Object... args) { }
    @Override public void logNote(String message, Object... args) {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }
    @Override public void logQuery(String message, Object... args) { }
    @Override public void logVerbose(String message, Object... args) { }
    @Override public void logFine(String message, Object... args) { }
    @Override public void logFinest(String message, Object... args) { }
    @Override public void logKeyValue(String message, Object... args) { }
    @Override public void logNotice(String message, Object... args) { }
    @Override public void logSevere(String message, Object... args) { }
    @Override public void logFatal(String message, Object... args) { }
    @Override public void logAssert(String message, Object... args) { }
    @Override public void logException(String message, Object... args) { }
    @Override public void logJson(String message, Object... args) { }
    @Override public void logGroup(String message, Object... args) { }
    @Override public void logConfig(String message, Object... args) { }
    @Override public void logBanner(String message, Object... args) { }
    @Override public void logQuiet(String message, Object... args) { }
    @Override public void logGeneric(String message, Object... args) { }
}
