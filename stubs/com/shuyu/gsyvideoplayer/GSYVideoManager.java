package com.shuyu.gsyvideoplayer;

import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import tv.danmaku.ijk.media.exo2.ExoSourceManager;

/**
 * Stand-in for GSYVideoPlayer's media-player manager (not served). It plays no media: it keeps the address being
 * played, whether it is playing and the position, which advances with the clock while playing.
 */
public class GSYVideoManager implements GSYVideoViewBridge {
    private static GSYVideoManager instance;
    private String url;
    private boolean playing;
    private long position;
    private long startedAt;
    private long duration;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    private MediaSource mediaSource;

    /** Takes the address to play, with the media source that the app's exo2 interceptor gives for it. */
    public void prepare(String url) {
        releaseMediaPlayer();
        this.url = url;
        this.mediaSource = url == null ? null : ExoSourceManager.getMediaSource(url);
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public synchronized void start() {
        if (!playing && url != null) {
            playing = true;
            startedAt = SystemClock.uptimeMillis();
        }
    }

    @Override
    public synchronized void pause() {
        position = getCurrentPosition();
        playing = false;
    }

    @Override
    public synchronized void seekTo(long position) {
        this.position = Math.max(0, position);
        startedAt = SystemClock.uptimeMillis();
    }

    @Override
    public synchronized boolean isPlaying() {
        return playing;
    }

    @Override
    public synchronized long getCurrentPosition() {
        long now = playing ? position + SystemClock.uptimeMillis() - startedAt : position;
        return duration > 0 ? Math.min(now, duration) : now;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public synchronized void releaseMediaPlayer() {
        url = null;
        mediaSource = null;
        playing = false;
        position = 0;
        duration = 0;
    }

    /** Stops whatever plays. */
    public static void releaseAllVideos() {
        instance().releaseMediaPlayer();
    }
}
