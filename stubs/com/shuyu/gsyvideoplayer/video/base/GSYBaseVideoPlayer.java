/*
 * Runs the player's state machine. setUp stores the address, startPlayLogic prepares through the
 * shared GSYVideoManager bridge, and onPrepared starts playback. setStateAndUi records each state,
 * asks the subclass's changeUiTo methods to redraw, and starts or cancels the timer that hides the
 * controls. Views come from getLayoutId() by resource name, or from a plain built set when it is
 * 0.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoViewBridge;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import callbacks.LogSink;
import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

/**
 * Stand-in for GSYVideoPlayer's player view (not served). It keeps what its subclasses and callers read: the
 * state (normal, preparing, playing, paused, completed, error), the address and title, the position and duration
 * (through GSYVideoManager, which plays no media), full screen and lock. Its views come from getLayoutId() and are
 * found by the library's ids (surface_container, start, title, progress, ...); with no layout it builds a plain set.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout
        implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected Context mContext;
    protected int mCurrentState = -1;

    protected float mSpeed = 1f;
    protected String mUrl;
    protected String mTitle;
    protected long mSeekOnStart = -1;
    protected boolean mHadPlay;
    protected boolean mHadPrepared;
    protected boolean mPauseBeforePrepared;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mShowFullAnimation = true;
    protected boolean mHideKey = true;
    protected boolean mShowVKey;
    protected boolean mPostDismiss;
    protected boolean mNetChanged;
    protected boolean mSurfaceErrorPlay = true;
    protected int mDismissControlTime = 2500;
    protected int mSeekEndOffset;
    protected int mScreenWidth;
    protected int mScreenHeight;
    protected int mEnlargeImageRes = -1;
    protected int mShrinkImageRes = -1;
    protected String mNetSate = NetInfoModule.CONNECTION_TYPE_NONE;
    protected NetInfoModule mNetInfoModule;
    protected AudioManager mAudioManager;
    protected LogSink mVideoAllCallBack;
    protected LockClickListener mLockClickListener;
    protected GSYRenderView mTextureView;

    protected ViewGroup mTextureViewContainer;
    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected View mThumbImageView;
    protected RelativeLayout mThumbImageViewLayout;
    protected SeekBar mProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected TextView mTitleTextView;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected ImageView mLockScreen;
    protected View mSmallClose;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected Drawable mBottomProgressDrawable;
    protected Drawable mBottomShowProgressDrawable;
    protected Drawable mBottomShowProgressThumbDrawable;
    protected Drawable mDialogProgressBarDrawable;
    protected Drawable mVolumeProgressDrawable;

    private final Runnable dismissControl = () -> {
        if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_ERROR
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
            hideAllWidget();
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        mContext = activity != null ? activity : context;
        if (initInflate(mContext)) {
            mTextureViewContainer = find("surface_container");
            mStartButton = find("start");
            mTitleTextView = find("title");
            mBackButton = find("back");
            mFullscreenButton = find("fullscreen");
            mProgressBar = find("progress");
            mCurrentTimeTextView = find("current");
            mTotalTimeTextView = find("total");
            mBottomContainer = find("layout_bottom");
            mTopContainer = find("layout_top");
            mBottomProgressBar = find("bottom_progressbar");
            mThumbImageViewLayout = find("thumb");
            mLockScreen = find("lock_screen");
            mLoadingProgressBar = find("loading");
            mSmallClose = find("small_close");
        }
        for (View view : new View[] {mStartButton, mFullscreenButton, mBackButton, mTextureViewContainer}) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnTouchListener(this);
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        if (mLockScreen != null) {
            mLockScreen.setOnClickListener(v -> {
                lockTouchLogic();
                if (mLockClickListener != null) {
                    mLockClickListener.onClick(v, mLockCurScreen);
                }
            });
        }
        mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        mAudioManager = (AudioManager) mContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String name) {
        // Ids are looked up by name in the app's package, so a layout lacking one leaves that
        // field null; the library binds its own R.id fields directly.
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    /** The layout of getLayoutId() (true), or a plain surface with a start button and a bottom bar (false). */
    protected boolean initInflate(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
            return true;
        }
        mTextureViewContainer = new FrameLayout(context);
        addView(mTextureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout bottom = new LinearLayout(context);
        mCurrentTimeTextView = new TextView(context);
        mProgressBar = new SeekBar(context);
        mTotalTimeTextView = new TextView(context);
        bottom.addView(mCurrentTimeTextView);
        bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(mTotalTimeTextView);
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageDrawable(new ColorDrawable(Color.WHITE));
        bottom.addView(mFullscreenButton, new LinearLayout.LayoutParams(48, 48));
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        mBottomContainer = bottom;
        TextView start = new TextView(context);
        start.setText("Play");
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        mStartButton = start;
        return false;
    }

    /**
     * cacheWithPlay is ignored here, though the library uses it to cache the video while it plays,
     * and this stub always returns true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public String getUrl() {
        return mUrl;
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        GSYVideoManager.instance().prepare(mUrl);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        // This stub counts itself prepared on the next pass of the view's message queue; in the
        // library, onPrepared waits for the media player's callback.
        post(this::onPrepared);
    }

    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        mHadPrepared = true;
        startAfterPrepared();
    }

    public void startAfterPrepared() {
        if (!mHadPrepared) {
            prepareVideo();
        }
        getGSYVideoManager().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mSeekOnStart > 0) {
            getGSYVideoManager().seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        addTextureView();
        mHadPlay = true;
        if (mPauseBeforePrepared) {
            onVideoPause();
            mPauseBeforePrepared = false;
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
        } else if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            getGSYVideoManager().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /**
     * seek is ignored here; when it is true, the library seeks back to the saved position before
     * starting again.
     */
    public void onVideoResume(boolean seek) {
        mPauseBeforePrepared = false;
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            getGSYVideoManager().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** The video reached its end. */
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
    }

    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.logError(mUrl, mTitle, this);
        }
    }

    protected void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                startPlayLogic();
        }
    }

    public void seekTo(long position) {
        getGSYVideoManager().seekTo(position);
    }

    /** The playback speed, 1 being normal. */
    public void setSpeed(float speed) {
        // Only stored here; the library also passes the speed on to the playing media.
        mSpeed = speed;
    }

    public int getDuration() {
        return (int) getGSYVideoManager().getDuration();
    }

    public int getCurrentPositionWhenPlaying() {
        return (int) getGSYVideoManager().getCurrentPosition();
    }

    public void release() {
        getGSYVideoManager().releaseMediaPlayer();
        mHadPrepared = false;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToError();

    protected abstract void hideAllWidget();

    protected abstract void updateStartImage();

    /** A tap on the video shows the controls, or hides them when they show. */
    protected void onClickUiToggle(MotionEvent e) {
        if (mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE) {
            hideAllWidget();
        } else {
            setStateAndUi(mCurrentState);
        }
    }

    protected void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        mPostDismiss = true;
        postDelayed(dismissControl, mDismissControlTime);
    }

    protected void cancelDismissControlViewTimer() {
        mPostDismiss = false;
        removeCallbacks(dismissControl);
    }

    /** The lock button: locks or unlocks the controls. */
    protected void lockTouchLogic() {
        mLockCurScreen = !mLockCurScreen;
        if (mLockCurScreen) {
            hideAllWidget();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mFullscreenButton) {
            if (mIfCurrentIsFullscreen) {
                backFromFull(getContext());
            } else {
                startWindowFullscreen(getContext(), false, false);
            }
        } else if (v == mTextureViewContainer) {
            onClickUiToggle(null);
        } else if (v == mBackButton && mIfCurrentIsFullscreen) {
            backFromFull(getContext());
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only a finger lifting off the surface is handled, and false lets the click through; the
        // library's touch handling also turns swipes into seeking, volume and brightness changes.
        if (v == mTextureViewContainer && event.getAction() == MotionEvent.ACTION_UP) {
            touchSurfaceUp();
        }
        return false;
    }

    protected void touchSurfaceUp() {
        startDismissControlViewTimer();
    }

    protected void touchLongPress(MotionEvent e) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        cancelDismissControlViewTimer();
    }

    /** Seeks to the share of the duration that the bar shows. */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekTo((long) getDuration() * seekBar.getProgress() / Math.max(1, seekBar.getMax()));
        startDismissControlViewTimer();
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void resolveThumbImage(View thumb) {
        if (mThumbImageViewLayout != null && thumb != null && thumb.getParent() == null) {
            mThumbImageViewLayout.addView(thumb);
        }
    }

    protected void addTextureView() {
        if (mTextureView == null && mTextureViewContainer != null) {
            mTextureView = new GSYRenderView(getContext());
            mTextureViewContainer.addView(mTextureView, 0);
        }
    }

    public Context getActivityContext() {
        return CommonUtil.scanForActivity(getContext());
    }

    protected void createNetWorkState() {
        if (mNetInfoModule == null) {
            mNetInfoModule = new NetInfoModule(mContext.getApplicationContext(), state -> {
                if (!state.equals(mNetSate)) {
                    mNetChanged = true;
                }
                mNetSate = state;
            });
            mNetSate = mNetInfoModule.getCurrentConnectionType();
        }
    }

    protected void listenerNetWorkState() {
        if (mNetInfoModule != null) {
            mNetInfoModule.onHostResume();
        }
    }

    /** Shows this player full screen in its activity. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Only the flag changes, and this same view is returned; the library builds a second
        // player, adds it over the activity's content and returns that one.
        mIfCurrentIsFullscreen = true;
        return this;
    }

    /** Leaves full screen. */
    public void backFromFull(Context context) {
        // Clears the flag alone, since no second player was added; the library removes its
        // full-screen player and hands playback back.
        backToNormal();
    }

    protected void backToNormal() {
        mIfCurrentIsFullscreen = false;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.logNote(mUrl, mTitle, this);
        }
    }

    /** Copies what plays from one player to another. */
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mCurrentState = from.mCurrentState;
        to.mHadPrepared = from.mHadPrepared;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mLockClickListener = from.mLockClickListener;
    }

    /** Full screen follows the screen's orientation. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (mIfCurrentIsFullscreen) {
            backFromFull(activity);
        }
    }

    public GSYVideoViewBridge getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public String getKey() {
        return getClass().getName() + "@" + System.identityHashCode(getGSYVideoManager());
    }

    public GSYBaseVideoPlayer getCurrentPlayer() {
        // Always this view, since no full-screen or small-window player exists here; the library
        // returns such a player while one shows.
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public void setVideoAllCallBack(LogSink callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setDismissControlTime(int dismissControlTime) {
        mDismissControlTime = dismissControlTime;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public int getEnlargeImageRes() {
        return mEnlargeImageRes;
    }

    public int getShrinkImageRes() {
        return mShrinkImageRes;
    }

    public int getBrightnessLayoutId() {
        return 0;
    }

    public int getVolumeLayoutId() {
        return 0;
    }

    public int getProgressDialogLayoutId() {
        return 0;
    }

    /** The play button shows play while playing is possible, pause while playing. */
    protected void showPlayState(boolean playing) {
        if (mStartButton instanceof ENPlayView) {
            if (playing) {
                ((ENPlayView) mStartButton).play();
            } else {
                ((ENPlayView) mStartButton).pause();
            }
        } else if (mStartButton != null) {
            mStartButton.setSelected(playing);
        }
    }

    protected void showLoading(boolean loading) {
        setViewShowState(mLoadingProgressBar, loading ? VISIBLE : INVISIBLE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            if (loading) {
                ((ENDownloadView) mLoadingProgressBar).start();
            } else {
                ((ENDownloadView) mLoadingProgressBar).reset();
            }
        }
    }
}
