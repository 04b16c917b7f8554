/*
 * Each setter stores one option and returns this, so calls chain; build then copies options onto a
 * GSYBaseVideoPlayer. Fields are public, so callers may also read or set them directly.
 */
package builder;

import callbacks.LogSink;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/** The options of a player view, applied by build(). */
public class VideoOptionBuilder {
    /**
     * Defaults hold until a setter changes them: needLockFull, autoFullWithSize and onlyRotateLand
     * start false, the other flags true, and seekRatio 1.
     */
    public boolean needShowWifiTip = true;
    public boolean showFullAnimation = true;
    public boolean rotateWithSystem = true;
    public boolean needLockFull;
    public float seekRatio = 1f;
    public boolean releaseWhenLossAudio = true;
    public boolean autoFullWithSize;
    public boolean onlyRotateLand;
    public boolean needOrientationUtils = true;
    public boolean rotateViewAuto = true;
    /**
     * Null until set; build passes whatever is here, null included, to the player.
     */
    public LogSink videoAllCallBack;

    public VideoOptionBuilder setNeedShowWifiTip(boolean needShowWifiTip) {
        this.needShowWifiTip = needShowWifiTip;
        return this;
    }

    public VideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
        return this;
    }

    public VideoOptionBuilder setRotateWithSystem(boolean rotateWithSystem) {
        this.rotateWithSystem = rotateWithSystem;
        return this;
    }

    public VideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
        return this;
    }

    /**
     * Stored as given; no range is checked.
     */
    public VideoOptionBuilder setSeekRatio(float seekRatio) {
        this.seekRatio = seekRatio;
        return this;
    }

    public VideoOptionBuilder setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        this.releaseWhenLossAudio = releaseWhenLossAudio;
        return this;
    }

    public VideoOptionBuilder setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
        return this;
    }

    public VideoOptionBuilder setOnlyRotateLand(boolean onlyRotateLand) {
        this.onlyRotateLand = onlyRotateLand;
        return this;
    }

    public VideoOptionBuilder setNeedOrientationUtils(boolean needOrientationUtils) {
        this.needOrientationUtils = needOrientationUtils;
        return this;
    }

    public VideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
        return this;
    }

    public VideoOptionBuilder setVideoAllCallBack(LogSink videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
        return this;
    }

    /**
     * Copies showFullAnimation, needLockFull, rotateViewAuto and videoAllCallBack in that order;
     * the builder is left as it was, so one builder can configure several players.
     */
    public void build(GSYBaseVideoPlayer player) {
        player.setShowFullAnimation(showFullAnimation);
        player.setNeedLockFull(needLockFull);
        player.setRotateViewAuto(rotateViewAuto);
        player.setVideoAllCallBack(videoAllCallBack);
    }
}
