/*
 * Maps each player state to which bars, start button, thumb and loading view show; the bottom
 * progress bar shows exactly when the bars are hidden.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's standard player (not served): which controls show in each state. Top and bottom
 * bars and the start button show while the user controls the video; the loading view while it prepares.
 */
public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // Returning 0 makes the base class build its plain views; the library returns its standard
        // layout here.
        return 0;
    }

    private void show(boolean bars, boolean start, boolean loading, boolean thumb) {
        setViewShowState(mTopContainer, bars ? VISIBLE : INVISIBLE);
        setViewShowState(mBottomContainer, bars ? VISIBLE : INVISIBLE);
        setViewShowState(mStartButton, start ? VISIBLE : INVISIBLE);
        setViewShowState(mThumbImageViewLayout, thumb ? VISIBLE : INVISIBLE);
        setViewShowState(mBottomProgressBar, bars ? INVISIBLE : VISIBLE);
        showLoading(loading);
        updateStartImage();
    }

    @Override
    protected void changeUiToNormal() {
        show(true, true, false, true);
    }

    @Override
    protected void changeUiToPreparingShow() {
        show(true, false, true, false);
    }

    @Override
    protected void changeUiToPlayingShow() {
        show(true, true, false, false);
    }

    @Override
    protected void changeUiToPauseShow() {
        show(true, true, false, false);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        show(true, false, true, false);
    }

    @Override
    protected void changeUiToCompleteShow() {
        show(true, true, false, true);
    }

    @Override
    protected void changeUiToError() {
        show(false, true, false, false);
    }

    protected void changeUiToPlayingClear() {
        show(false, false, false, false);
    }

    protected void changeUiToPauseClear() {
        show(false, false, false, false);
    }

    protected void changeUiToPlayingBufferingClear() {
        show(false, false, true, false);
    }

    protected void changeUiToClear() {
        show(false, false, false, false);
    }

    protected void changeUiToCompleteClear() {
        show(false, true, false, true);
    }

    protected void changeUiToPrepareingClear() {
        show(false, false, false, false);
    }

    @Override
    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    /** Shows the frame the video paused on; no frames are drawn here, so the thumb stays as it is. */
    protected void updatePauseCover() {
    }

    @Override
    protected void updateStartImage() {
        showPlayState(mCurrentState == CURRENT_STATE_PLAYING);
    }
}
