package com.shuyu.gsyvideoplayer;

/**
 * Stand-in for GSYVideoPlayer (not served): what a player view asks of the media player behind it.
 */
public interface GSYVideoViewBridge {
    void start();

    void pause();

    void seekTo(long position);

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    void releaseMediaPlayer();
}
