/*
 * An embedded and fullscreen video player view built on StandardGSYVideoPlayer. It adds a status
 * bar with clock, network type and battery, side panels for episodes, speed and scale, a
 * screen-lock overlay, and animated showing and hiding of the top and bottom bars. init inflates
 * and binds the layout, then wires the clock receiver, battery listener and network module. After
 * that, the base class's state changes drive the changeUiTo* methods, which toggle visibility
 * through setVisible, setGone, setInvisible and animateViewVisibility. The shared flags
 * mLockCurScreen, longPressing, touchEnabled and lockAnimating coordinate the touch handling in
 * onTouch and onClickUiToggle with those UI transitions.
 */
package com.galnovik.ss.widget.view.player;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.AnimRes;
import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.ss.R;
import com.galnovik.ss.receiver.TimeReceiver;
import com.galnovik.ss.source.engine.entity.Episode;
import com.galnovik.ss.utils.NetUtils;
import com.galnovik.ss.widget.view.BatteryView;
import com.galnovik.ss.widget.view.player.impl.IVideoController;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import app.misc.BitmapBlurUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import strings.StringDecoder;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

import callback.OnTimeChangeListener;

import app.stub.SimpleAnimationListener;

import player.control.PlayerActionsKt;

public class SeriesVideoController extends StandardGSYVideoPlayer implements OnTimeChangeListener, BatteryView.OnPowerChangeListener, IVideoController {

    /**
     * Updated by onTimeChanged with the text from getSystemCurrentTime; it is first filled when
     * bindControlViews binds it.
     */
    public TextView timeTextView;

    /**
     * Doubles as the registration flag: non-null means the receiver is registered on mContext.
     * registerTimeReceiver and onDetachedFromWindow both rely on this.
     */
    private TimeReceiver timeReceiver;

    public TextView netStateTextView;

    public TextView powerTextView;

    /**
     * Reports charge changes to onPowerChanged once initNetworkAndPower registers this view as its
     * listener.
     */
    public BatteryView batteryView;

    /**
     * Holds a transient message shown by showNoticeText and later hidden through
     * hideNoticeRunnable.
     */
    public TextView noticeTextView;

    /**
     * Shown only by showFullscreenStartButton and hidden by showNormalStartButton, so the clock,
     * network and battery row appears only in fullscreen.
     */
    public View statusBarLayout;

    public View episodeListButton;

    public View speedButton;

    public View scaleButton;

    public View settingsMenuButton;

    public View screenCastButton;

    public View episodeContainer;

    public View multiSpeedTipContainer;

    public RecyclerView nodeListView;

    public RecyclerView episodeListView;

    public View speedListContainer;

    public RecyclerView speedListView;

    public View scaleListContainer;

    public RecyclerView scaleListView;

    public View pauseStateContainer;

    public View stateTipContainer;

    public TextView stateTipTextView;

    public View lockerContainer;

    public TextView lockerStateTipView;

    /**
     * Start button used in fullscreen. Its clicks are forwarded to defaultStartButton, so both
     * buttons share the base play/pause handling.
     */
    public View secondaryStartButton;

    public View nextButton;

    public View backwardButton;

    public View fastForwardButton;

    public View bottomControlContainer;

    /**
     * Keeps the layout's original start button, because mStartButton is reassigned between this
     * and secondaryStartButton.
     */
    public View defaultStartButton;

    /**
     * Blurred copy of the default cover, placed into the thumb image by initResources.
     */
    public Bitmap blurredCover;

    /**
     * Image put on the lock button when the screen gets unlocked. -1 means unset, and
     * lockTouchLogic then fills in R.drawable.unlocked on first use.
     */
    public int lockedDrawableRes = -1;

    /**
     * Image put on the lock button when the screen gets locked. -1 means unset, and lockTouchLogic
     * fills in R.drawable.locked on first use.
     */
    public int unlockedDrawableRes = -1;

    /**
     * Image shown on an ImageView start button while playing. updateStartImage defaults it to
     * R.drawable.pause when still -1.
     */
    public int pausedDrawableRes = -1;

    /**
     * Image shown on an ImageView start button in every non-playing state. updateStartImage
     * defaults it to R.drawable.play when still -1.
     */
    public int playDrawableRes = -1;

    /**
     * Index 0 is the tip shown while locked and index 1 the tip shown while unlocked. It stays
     * null until initResources runs, and setLockTipText skips the update while it is null.
     */
    public String[] lockTipTexts;

    /**
     * Set by touchLongPress and cleared by resetLongPressState on ACTION_UP. While it is true,
     * onTouch consumes every event so the base gesture handling never sees the long-press
     * sequence.
     */
    public boolean longPressing = false;

    /**
     * Turned off for 600 ms by enableTouchDelayed after a touch closes a side panel, so the rest
     * of that gesture is swallowed instead of toggling the controls.
     */
    public boolean touchEnabled = true;

    /**
     * True while the locker overlay's show animation runs, so repeated taps in onClickUiToggle do
     * not restart it.
     */
    public boolean lockAnimating = false;

    /**
     * Kept as a single final instance so hideNotice can remove exactly the callback that
     * showNoticeText scheduled.
     */
    public final Runnable hideNoticeRunnable = this::hideNoticeNow;

    /**
     * Auto-hide task for the controls, scheduled by startDismissControlViewTimer.
     */
    public Runnable dismissControlRunnable = new Runnable() {
        @Override
        public void run() {
            // Nothing is hidden in the normal, error or completed states, and in those states the
            // task also does not reschedule itself.
            if (mCurrentState != CURRENT_STATE_NORMAL
                    && mCurrentState != CURRENT_STATE_ERROR
                    && mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
                if (getActivityContext() != null) {
                    hideAllWidget();
                    animateViewVisibility(lockerContainer, View.GONE, null);
                    // The navigation keys are hidden only in fullscreen, and only when both
                    // mHideKey and mShowVKey are set.
                    if (mHideKey && mIfCurrentIsFullscreen && mShowVKey) {
                        CommonUtil.hideNavKey(mContext);
                    }
                }
                // Reposts itself every mDismissControlTime until cancelDismissControlViewTimer
                // clears mPostDismiss. It therefore keeps collapsing the controls periodically
                // rather than just once.
                if (mPostDismiss) {
                    postDelayed(this, mDismissControlTime);
                }
            }
        }
    };

    public SeriesVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeriesVideoController(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SeriesVideoController(Context context) {
        super(context);
    }

    /**
     * Idempotent. It is reached from both initNetworkAndPower and onAttachedToWindow, and the null
     * check stops the second call from registering a duplicate receiver.
     */
    public void registerTimeReceiver() {
        if (timeReceiver != null) return;
        IntentFilter intentFilter = new IntentFilter();
        // The filter takes three actions, and any matching broadcast is passed by TimeReceiver to
        // onTimeChanged on this view.
        intentFilter.addAction(StringDecoder.decode("", ""));
        intentFilter.addAction(StringDecoder.decode("", ""));
        intentFilter.addAction(StringDecoder.decode("", ""));
        timeReceiver = new TimeReceiver();
        timeReceiver.setOnTimeChangeListener(this);
        // Registered on mContext, the same context that onDetachedFromWindow uses to unregister
        // it, so mContext must not be replaced in between.
        mContext.registerReceiver(timeReceiver, intentFilter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerTimeReceiver();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the field after unregistering lets a later re-attach register a fresh receiver.
        if (timeReceiver != null) {
            mContext.unregisterReceiver(timeReceiver);
            timeReceiver = null;
        }
    }

    @Override
    public void init(Context context) {
        initContext(context);
        bindViews();
        initSmallClose();
        applyProgressDrawables();
        bindControlViews(context);
        initNetworkAndPower();
        initDrawables();

        initResources(context);
    }

    /**
     * 初始化View
     */
    public final void bindViews() {
        mStartButton = findViewById(R.id.player_btn_video_control);
        mTitleTextView = findViewById(com.galnovik.ss.widget.R.id.title);
        mBackButton = findViewById(R.id.back);
        mFullscreenButton = findViewById(R.id.fullscreen);
        mProgressBar = findViewById(R.id.progress);
        mCurrentTimeTextView = findViewById(R.id.current);
        mTotalTimeTextView = findViewById(R.id.total);
        mBottomContainer = findViewById(R.id.layout_bottom);
        mTopContainer = findViewById(R.id.layout_top);
        mBottomProgressBar = findViewById(R.id.bottom_progressbar);
        mThumbImageViewLayout = findViewById(R.id.thumb);
        mThumbImageView = findViewById(R.id.player_thumb_image);
        mLockScreen = findViewById(R.id.lock_screen);
        mLoadingProgressBar = findViewById(R.id.loading);
        // In the layout editor only the lookups run; listeners and measurements are skipped.
        if (isInEditMode()) {
            return;
        }

        if (mStartButton != null) {
            mStartButton.setOnClickListener(this);
        }

        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(this);
            mFullscreenButton.setOnTouchListener(this);
        }

        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }

        if (mBottomContainer != null) {
            mBottomContainer.setOnClickListener(this);
        }

        // The surface container gets both click and touch listeners, so taps on the video reach
        // onTouch, where panels and long presses are intercepted first.
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnClickListener(this);
            mTextureViewContainer.setOnTouchListener(this);
        }

        if (mProgressBar != null) {
            mProgressBar.setOnTouchListener(this);
        }

        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setVisibility(GONE);
            mThumbImageViewLayout.setOnClickListener(this);
        }

        // Outside fullscreen, the thumb layout is emptied and mThumbImageView is passed to
        // resolveThumbImage. This happens only when both views exist.
        if (mThumbImageView != null && !mIfCurrentIsFullscreen) {
            if (mThumbImageViewLayout != null) {
                mThumbImageViewLayout.removeAllViews();
                resolveThumbImage(mThumbImageView);
            }
        }

        if (mBackButton != null) {
            mBackButton.setOnClickListener(this);
        }

        if (mLockScreen != null) {
            // The lock button goes to onLockClicked rather than the base click handling, so the
            // lock is ignored in the error and completed states.
            mLockScreen.setOnClickListener((v) -> onLockClicked(v));
        }

        if (getActivityContext() != null) {
            // Sets the seek end offset to 50 dp converted to pixels, using the activity context
            // when one exists.
            mSeekEndOffset = CommonUtil.dip2px(getActivityContext(), 50);
        }
    }

    public final void bindControlViews(Context context) {
        // 顶部播放器状态栏控制
        statusBarLayout = findViewById(R.id.layout_top_status_bar);
        timeTextView = findViewById(R.id.player_layout_time);
        timeTextView.setText(getSystemCurrentTime());
        netStateTextView = findViewById(R.id.player_layout_net_state);
        powerTextView = findViewById(R.id.player_power_show);
        batteryView = findViewById(R.id.player_battery);
        // The cast requires the context to be an AppCompatActivity; any other context throws
        // ClassCastException.
        batteryView.setLifecycleOwner((AppCompatActivity) context);
        screenCastButton = findViewById(R.id.player_btn_dlna);
        screenCastButton.setOnClickListener(this);
        settingsMenuButton = findViewById(R.id.player_btn_settings_menu);
        settingsMenuButton.setOnClickListener(this);
        // This container has no view of its own to keep; onClick forwards its clicks to
        // mBackButton.
        findViewById(R.id.player_back_container).setOnClickListener(this);
        noticeTextView = findViewById(R.id.player_notice_text_view);
        multiSpeedTipContainer = findViewById(R.id.player_multi_speed_tip_container);
        speedListContainer = findViewById(R.id.player_speed_list_container);
        speedListView = findViewById(R.id.player_speed_list);
        scaleListContainer = findViewById(R.id.player_scale_list_container);
        scaleListView = findViewById(R.id.player_scale_list);
        episodeContainer = findViewById(R.id.player_episode_container);
        nodeListView = findViewById(R.id.player_node_list);
        episodeListView = findViewById(R.id.player_episode_list);
        pauseStateContainer = findViewById(R.id.player_pause_state_container);
        stateTipContainer = findViewById(R.id.player_state_tip_container);
        stateTipContainer.setOnClickListener(this);
        stateTipTextView = findViewById(R.id.player_state_tip);

        lockerContainer = findViewById(R.id.player_locker_container);
        lockerStateTipView = findViewById(R.id.player_locker_state_tip);
        // The locker overlay is wired only when the overlay, its tip and the lock button all
        // exist. Its clicks are forwarded to mLockScreen, so both paths go through onLockClicked.
        if (lockerContainer != null && mLockScreen != null && lockerStateTipView != null) {
            lockerContainer.setOnClickListener((v) -> triggerLockerClick(v));
            lockerContainer.setVisibility(GONE);
        }

        // 底部播放控制控制
        defaultStartButton = mStartButton;
        secondaryStartButton = findViewById(R.id.player_btn_video_control2);
        secondaryStartButton.setOnClickListener((v) -> triggerSecondaryStartClick(v));
        nextButton = findViewById(R.id.player_btn_next);
        nextButton.setOnClickListener(this);
        backwardButton = findViewById(R.id.player_btn_backward);
        backwardButton.setOnClickListener(this);
        fastForwardButton = findViewById(R.id.player_btn_fast_forward);
        fastForwardButton.setOnClickListener(this);
        speedButton = findViewById(R.id.player_speed_button);
        speedButton.setOnClickListener(this);
        scaleButton = findViewById(R.id.player_scale_button);
        scaleButton.setOnClickListener(this);
        episodeListButton = findViewById(R.id.player_episode_list_button);
        episodeListButton.setOnClickListener(this);
        // onClick forwards clicks on this container to mFullscreenButton.
        findViewById(R.id.player_full_screen_container).setOnClickListener(this);

        bottomControlContainer = findViewById(R.id.layout_bottom_control_container);
    }

    public final void initSmallClose() {
        mSmallClose = findViewById(R.id.small_close);
    }

    /**
     * 应用进度条Driawable
     */
    public final void applyProgressDrawables() {
        if (mBottomProgressDrawable != null) {
            mBottomProgressBar.setProgressDrawable(mBottomProgressDrawable);
        }
        if (mBottomShowProgressDrawable != null) {
            mProgressBar.setProgressDrawable(mBottomProgressDrawable);
        }
        if (mBottomShowProgressThumbDrawable != null) {
            mProgressBar.setThumb(mBottomShowProgressThumbDrawable);
        }
    }

    /**
     * Prefers the activity context over the given one, then inflates the layout, finds the surface
     * container and records the screen size in pixels.
     */
    public final void initContext(Context context) {
        if (getActivityContext() != null) {
            this.mContext = getActivityContext();
        } else {
            this.mContext = context;
        }
        initInflate(mContext);
        mTextureViewContainer = findViewById(R.id.surface_container);
        if (isInEditMode())
            return;
        mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        // The audio service is fetched from the application context so the manager does not hold
        // the activity.
        mAudioManager = (AudioManager) mContext.getApplicationContext().getSystemService(StringDecoder.decode("", ""));
    }

    /**
     * Loads the themed drawables used by the touch-seek and volume dialogs.
     */
    public void initDrawables() {
        mDialogProgressBarDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.player_touch_progress_drawable, mContext.getTheme());
        mVolumeProgressDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.player_volume_dialog_progress_drawable, mContext.getTheme());
    }

    public final void initResources(Context context) {
        // Both tip strings are loaded together, so setLockTipText can index 0 for locked and 1 for
        // unlocked.
        lockTipTexts = new String[]{context.getString(R.string.player_locker_locked_tip), context.getString(R.string.player_locker_unlock_tip)};
        // Blurs the default cover drawable with radius 10 and caches it in blurredCover.
        blurredCover = BitmapBlurUtils.blur(getContext(), AppCompatResources.getDrawable(context, R.drawable.player_default_cover), 10.0F);
        if (mThumbImageView != null && mThumbImageView instanceof ImageView) {
            ((ImageView) mThumbImageView).setImageBitmap(blurredCover);
        }
    }

    private void triggerLockerClick(View v) {
        // The overlay click is handled exactly like a tap on the lock button.
        mLockScreen.callOnClick();
    }

    private void triggerSecondaryStartClick(View v) {
        // Fullscreen start clicks reuse the default button's click handling.
        defaultStartButton.callOnClick();
    }

    /**
     * Connects the battery listener, the clock receiver and the network module. It must run after
     * bindControlViews has bound batteryView and netStateTextView.
     */
    public void initNetworkAndPower() {
        batteryView.setOnPowerChangeListener(this);
        registerTimeReceiver();
        // 创建监听网络的Module
        createNetWorkState();
        listenerNetWorkState();
    }

    /**
     * Callback from NetInfoModule. The label is rewritten and mNetChanged set only when the type
     * string differs from the stored one; the new value is stored in every case.
     */
    private void updateNetState(String newState) {
        if (!TextUtils.equals(mNetSate, newState)) {
            mNetChanged = true;
            updateNetStateText(newState);
        }
        this.mNetSate = newState;
    }

    /**
     * The label is derived from NetUtils rather than from newState. Mobile is checked first, so it
     * wins when both mobile and Wi-Fi report connected.
     */
    public void updateNetStateText(String newState) {
        if (NetUtils.isMobileConnected(mContext)) {
            netStateTextView.setText(R.string.net_state_mobile);
        } else if (NetUtils.isWifiConnected(mContext)) {
            netStateTextView.setText(R.string.net_state_wifi);
        } else {
            netStateTextView.setText(R.string.net_state_no_connected);
        }
    }

    @Override
    public void hideAllWidget() {
        animateViewVisibility(mBottomContainer, View.GONE, new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                setVisible(mBottomProgressBar);
            }

            @Override
            public void onAnimationStart(Animation animation) {
                animateViewVisibility(mTopContainer, View.GONE, null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 按当前状态收起控制栏
     */
    public void refreshUiForState() {
        switch (mCurrentState) {
            case CURRENT_STATE_PAUSE:
                changeUiToPauseClear();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingClear();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingClear();
                break;
            default:
                hideAllWidget();
                break;
        }
    }

    @Override
    public void changeUiToClear() {
        animateViewVisibility(mBottomContainer, View.GONE, new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animateViewsAnimated(View.GONE, null, mTopContainer, lockerContainer);
            }
        });
        setGone(mThumbImageViewLayout, mBottomProgressBar, episodeContainer, scaleListContainer, speedListContainer, stateTipContainer);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
    }

    @Override
    public void changeUiToNormal() {
        animateViewVisibility(mTopContainer, View.VISIBLE, null);
        setVisible(mThumbImageViewLayout, mLoadingProgressBar);
        setInvisible(mBottomProgressBar, pauseStateContainer,
                stateTipContainer, screenCastButton);
        setGone(mBottomContainer, speedListContainer, scaleListContainer, episodeContainer, lockerContainer);
        updateStartImage();
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
        if (!mIfCurrentIsFullscreen) {
            showNormalStartButton();
        } else {
            showFullscreenStartButton();
        }
    }

    @Override
    public void changeUiToPlayingShow() {
        if (!mLockCurScreen) {
            animateViewVisibility(mBottomContainer, View.VISIBLE, new SimpleAnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    setInvisible(mBottomProgressBar);
                    animateViewVisibility(mTopContainer, View.VISIBLE, null);
                    animateViewVisibility(lockerContainer, mIfCurrentIsFullscreen && mNeedLockFull ? View.VISIBLE : View.GONE, null);
                }
            });
        }
        if (isIfCurrentIsFullscreen()) {
            setVisible(settingsMenuButton);
        }
        setVisible(screenCastButton);
        setInvisible(mThumbImageViewLayout, pauseStateContainer, stateTipContainer);
        clearStateTip();
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
        updateStartImage();
    }

    @Override
    public void changeUiToPlayingClear() {
        animateViewVisibility(mBottomContainer, View.GONE, new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                setVisible(mBottomProgressBar);
            }

            @Override
            public void onAnimationStart(Animation animation) {
                animateViewsAnimated(View.GONE, null, mTopContainer, lockerContainer);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        setGone(mThumbImageViewLayout, episodeContainer, scaleListContainer, speedListContainer, stateTipContainer);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
    }

    @Override
    public void changeUiToPauseShow() {
        if (!mLockCurScreen) {
            animateViewVisibility(mBottomContainer, View.VISIBLE, new SimpleAnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    setInvisible(mBottomProgressBar);
                    animateViewVisibility(mTopContainer, View.VISIBLE, null);
                    animateViewVisibility(lockerContainer, mIfCurrentIsFullscreen && mNeedLockFull ? View.VISIBLE : View.GONE, null);
                }
            });
        }

        if (isIfCurrentIsFullscreen()) {
            setVisible(settingsMenuButton);
        }
        setVisible(pauseStateContainer, screenCastButton);
        setInvisible(mThumbImageViewLayout, stateTipContainer);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
        updateStartImage();
        updatePauseCover();
    }

    @Override
    public void changeUiToPauseClear() {
        if (!mLockCurScreen) {
            animateViewVisibility(mBottomContainer, View.GONE, new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    setVisible(mBottomProgressBar);
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    animateViewsAnimated(View.GONE, null, mTopContainer, lockerContainer);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        setGone(mThumbImageViewLayout, episodeContainer, scaleListContainer, speedListContainer, stateTipContainer);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
        updatePauseCover();
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        setStateTip(mContext.getString(R.string.player_buffering_tip));
        if (!mLockCurScreen) {
            animateViewVisibility(mBottomContainer, View.VISIBLE, new SimpleAnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    setInvisible(mBottomProgressBar);
                    animateViewVisibility(mTopContainer, View.VISIBLE, null);
                    animateViewVisibility(lockerContainer, mIfCurrentIsFullscreen && mNeedLockFull ? View.VISIBLE : View.GONE, null);
                }
            });
        }
        if (isIfCurrentIsFullscreen()) {
            setVisible(settingsMenuButton);
        }
        setVisible(mLoadingProgressBar, stateTipContainer, screenCastButton);
        setInvisible(mThumbImageViewLayout, pauseStateContainer);
        // The loading animation is started only from STATE_PRE, so repeated buffering callbacks do
        // not restart one that is already running.
        if (mLoadingProgressBar instanceof ENDownloadView) {
            if (((ENDownloadView) mLoadingProgressBar).getCurrentState() == ENDownloadView.STATE_PRE)
                ((ENDownloadView) mLoadingProgressBar).start();
        }
        updatePauseCover();
    }

    @Override
    public void changeUiToPlayingBufferingClear() {
        setStateTip(mContext.getString(R.string.player_buffering_tip));
        animateViewVisibility(mBottomContainer, View.GONE, new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                setVisible(mBottomProgressBar);
            }

            @Override
            public void onAnimationStart(Animation animation) {
                animateViewsAnimated(View.GONE, null, mTopContainer, lockerContainer);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        setVisible(mLoadingProgressBar, stateTipContainer);
        setInvisible(mThumbImageViewLayout, pauseStateContainer);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            if (((ENDownloadView) mLoadingProgressBar).getCurrentState() == ENDownloadView.STATE_PRE)
                ((ENDownloadView) mLoadingProgressBar).start();
        }
        updateStartImage();
        updatePauseCover();
    }

    @Override
    public void changeUiToCompleteShow() {
        setStateTip(mContext.getString(R.string.player_play_completed));
        if (!mLockCurScreen) {
            animateViewVisibility(mBottomContainer, View.VISIBLE, new SimpleAnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    setInvisible(mBottomProgressBar);
                    animateViewVisibility(mTopContainer, View.VISIBLE, null);
                    animateViewVisibility(lockerContainer, mIfCurrentIsFullscreen && mNeedLockFull ? View.VISIBLE : View.GONE, null);
                }
            });
        }
        if (isIfCurrentIsFullscreen()) {
            setVisible(settingsMenuButton);
        }
        setVisible(stateTipContainer, mThumbImageViewLayout, screenCastButton);
        setInvisible(pauseStateContainer, speedListContainer, scaleListContainer, episodeContainer);
        setGone(mLoadingProgressBar);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
        updateStartImage();
    }

    @Override
    public void changeUiToCompleteClear() {
        animateViewVisibility(mBottomContainer, View.GONE, new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                setVisible(mBottomProgressBar);
            }

            @Override
            public void onAnimationStart(Animation animation) {
                animateViewsAnimated(View.GONE, null, mTopContainer, lockerContainer);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        setInvisible(pauseStateContainer, speedListContainer, scaleListContainer, episodeContainer);

        setGone(mLoadingProgressBar);
        setVisible(mThumbImageViewLayout);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
        updateStartImage();
    }

    @Override
    public void changeUiToError() {
        animateViewVisibility(mTopContainer, View.VISIBLE, null);
        setVisible(mThumbImageViewLayout, stateTipContainer);
        setInvisible(mBottomContainer, pauseStateContainer,
                speedListContainer, scaleListContainer, episodeContainer, mBottomProgressBar);
        setGone(mLoadingProgressBar, lockerContainer);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
        updateStartImage();
    }

    /**
     * 准备中显示
     */
    @Override
    public void changeUiToPreparingShow() {
        setVisible(mThumbImageViewLayout, mLoadingProgressBar, stateTipContainer);
        if (!getCurrentSeriesController().isScreenLocked()) {
            animateViewVisibility(mTopContainer, View.VISIBLE, null);
        }
        setInvisible(mBottomProgressBar, pauseStateContainer, screenCastButton);
        setGone(lockerContainer, mBottomContainer, settingsMenuButton);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            if (((ENDownloadView) mLoadingProgressBar).getCurrentState() == ENDownloadView.STATE_PRE)
                ((ENDownloadView) mLoadingProgressBar).start();
        }
    }

    @Override
    public void changeUiToPrepareingClear() {
        if (!getCurrentSeriesController().isScreenLocked()) {
            animateViewVisibility(mTopContainer, View.GONE, null);
        }
        setVisible(mThumbImageViewLayout);
        setInvisible(mBottomProgressBar);
        setGone(lockerContainer, mBottomContainer);
    }

    @Override
    @CallSuper
    public void touchLongPress(MotionEvent e) {
        longPressing = true;
    }

    @Override
    public void touchSurfaceUp() {
        super.touchSurfaceUp();
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume(false);
    }

    @Override
    public void startAfterPrepared() {
        if (!mHadPrepared) {
            prepareVideo();
        }
        try {
            if (getGSYVideoManager() != null)
                getGSYVideoManager().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
            if (getGSYVideoManager() != null) {
                if (mSeekOnStart > 0) {
                    getGSYVideoManager().seekTo(mSeekOnStart);
                    mSeekOnStart = 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        addTextureView();
        mHadPlay = true;
        if (mTextureView != null)
            mTextureView.onResume();

        if (mPauseBeforePrepared) {
            onVideoPause();
            mPauseBeforePrepared = false;
        }
    }

    @Override
    public void cancelDismissControlViewTimer() {
        mPostDismiss = false;
        removeCallbacks(dismissControlRunnable);
    }

    @Override
    public void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        mPostDismiss = true;
        postDelayed(dismissControlRunnable, mDismissControlTime);
    }

    /**
     * Locking is refused in the completed and error states. Otherwise the lock is toggled, and the
     * listener receives the new mLockCurScreen value.
     */
    private void onLockClicked(View view) {
        if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE || mCurrentState == CURRENT_STATE_ERROR) {
            return;
        }
        lockTouchLogic();
        if (mLockClickListener != null) {
            mLockClickListener.onClick(view, mLockCurScreen);
        }
    }

    /**
     * 是否显示了集数，速度，比例设置面板
     */
    public boolean isAnySideListShowing() {
        return isViewVisible(episodeContainer) || isViewVisible(speedListContainer) || isViewVisible(scaleListContainer);
    }

    /**
     * 隐藏集数、速度、比例列表
     */
    public void hideAllLists() {
        hideEpisodeList();
        hideScaleList();
        hideSpeedList();

    }

    @Override
    public void hideEpisodeList() {
        setGone(episodeContainer);
    }

    @Override
    public void showEpisodeList() {
        setVisible(episodeContainer);
    }

    @Override
    public void showSpeedList() {
        setVisible(speedListContainer);
    }

    @Override
    public void hideSpeedList() {
        setGone(speedListContainer);
    }

    @Override
    public void showScaleList() {
        setVisible(scaleListContainer);
    }

    @Override
    public void hideScaleList() {
        setGone(scaleListContainer);
    }

    /**
     * 切换播放器时复制界面状态
     */
    @Override
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        SeriesVideoController localControlView = (SeriesVideoController) from;
        SeriesVideoController otherControlView = (SeriesVideoController) to;
        otherControlView.mTitleTextView.setText(localControlView.mTitleTextView.getText());
        otherControlView.timeTextView.setText(localControlView.timeTextView.getText());
        otherControlView.netStateTextView.setText(localControlView.netStateTextView.getText());
        otherControlView.powerTextView.setText(localControlView.powerTextView.getText());
        otherControlView.stateTipTextView.setText(localControlView.stateTipTextView.getText());

        otherControlView.lockedDrawableRes = localControlView.lockedDrawableRes;
        otherControlView.unlockedDrawableRes = localControlView.unlockedDrawableRes;
        otherControlView.pausedDrawableRes = localControlView.pausedDrawableRes;
        otherControlView.playDrawableRes = localControlView.playDrawableRes;
    }

    /**
     * Formats the current moment with the pattern from StringDecoder.decode under Locale.CHINA. A
     * new formatter is built on every call.
     */
    public String getSystemCurrentTime() {
        Date date = new Date();
        String nowTime;
        DateFormat df = new SimpleDateFormat(StringDecoder.decode("", ""), Locale.CHINA);
        nowTime = df.format(date);
        return nowTime;
    }

    @Override
    public void onTimeChanged(Intent intent, String systemTime) {
        timeTextView.setText(getSystemCurrentTime());
    }

    @Override
    public void onPowerChanged(int powerValue) {
        String powerText = String.format(Locale.CHINESE, StringDecoder.decode("", ""), powerValue);
        powerTextView.setText(powerText);
    }

    /**
     * 创建网络状态的对象。用于监听网络状态。
     */
    @Override
    public void createNetWorkState() {
        if (mNetInfoModule == null) {
            mNetInfoModule = new NetInfoModule(mContext.getApplicationContext(), (value) -> updateNetState(value));
            mNetSate = mNetInfoModule.getCurrentConnectionType();
            updateNetStateText(mNetSate);
        }
    }

    /**
     * The notice is hidden after delay milliseconds by hideNoticeRunnable. new Handler() binds to
     * the calling thread's Looper, so this must be called on a thread that has one, normally the
     * main thread.
     */
    public void showNoticeText(@NonNull String text, int delay) {
        if (noticeTextView != null) {
            noticeTextView.setText(text);
            setViewShowState(noticeTextView, VISIBLE);
            new Handler().postDelayed(hideNoticeRunnable, delay);
        }
    }

    /**
     * Only empties the text; visibility is left as it is.
     */
    public void clearNoticeText() {
        if (noticeTextView != null) {
            noticeTextView.setText("");
        }
    }

    public void clearStateTip() {
        setStateTip("");
    }

    /**
     * The multi-speed tip is shown for true and gone for false. It is ignored if the view was not
     * found.
     */
    public void setMultiSpeedTipVisible(boolean visible) {
        if (multiSpeedTipContainer != null) {
            setViewShowState(visible ? VISIBLE : GONE, multiSpeedTipContainer);
        }
    }

    private void hideNoticeNow() {
        hideNotice(true);
    }

    /**
     * Acts only while the notice is visible. It hides the notice, removes the scheduled hide
     * callback from this view, and empties the text when clearText is true.
     */
    public void hideNotice(boolean clearText) {
        if (noticeTextView != null && isViewVisible(noticeTextView)) {
            setViewShowState(noticeTextView, GONE);
            removeCallbacks(hideNoticeRunnable);
            if (clearText) {
                clearNoticeText();
            }
        }
    }

    /**
     * Public entry point to the base class's setStateAndUi.
     */
    public void setStateAndUiForState(int state) {
        this.setStateAndUi(state);
    }

    public void setLockedDrawable(int resId) {
        lockedDrawableRes = resId;
    }

    public void setUnlockedDrawable(int resId) {
        unlockedDrawableRes = resId;
    }

    public void setPausedDrawable(int res) {
        pausedDrawableRes = res;
    }

    public void setPlayDrawable(int res) {
        playDrawableRes = res;
    }

    public void setStateTip(String tip) {
        if (stateTipTextView != null) {
            stateTipTextView.setText(tip);
        }
    }

    @Override
    public void updateStartImage() {
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                if (-1 == pausedDrawableRes) {
                    setPausedDrawable(R.drawable.pause);
                }
                imageView.setImageResource(pausedDrawableRes);
            } else {
                if (-1 == playDrawableRes) {
                    setPlayDrawable(R.drawable.play);
                }
                imageView.setImageResource(playDrawableRes);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (v.getVisibility() == View.VISIBLE && isViewVisible(v)) {
            if (id == R.id.player_full_screen_container && mFullscreenButton != null) {
                mFullscreenButton.callOnClick();
                return;
            }
            if (id == R.id.player_back_container && mBackButton != null) {
                mBackButton.callOnClick();
            }
            if (id == R.id.player_btn_next) {
                playNext();
            }
        }
    }

    /**
     对加锁功能的支持
     */
    @Override
    public void onClickUiToggle(MotionEvent e) {
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            if (lockAnimating)
                return;
            animateViewVisibility(lockerContainer, View.VISIBLE, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    lockAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    lockAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            return;
        }
        // In the error branch, clearing requires both bars to be visible, whereas the later
        // branches clear when either bar is visible.
        if (mIfCurrentIsFullscreen && !mSurfaceErrorPlay
                && mCurrentState == CURRENT_STATE_ERROR) {
            if (mBottomContainer != null && mTopContainer != null) {
                if (mBottomContainer.getVisibility() == View.VISIBLE
                        && mTopContainer.getVisibility() == View.VISIBLE) {
                    changeUiToPlayingClear();
                } else {
                    changeUiToPlayingShow();
                }
            }
            return;
        }
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            if (mTopContainer != null) {
                if (mTopContainer.getVisibility() == View.VISIBLE) {
                    changeUiToPrepareingClear();
                } else {
                    changeUiToPreparingShow();
                }
            }
            return;
        }
        // Clears if either bar is visible and shows both otherwise, so a half-visible state
        // collapses first.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (mBottomContainer != null && mTopContainer != null) {
                if (mBottomContainer.getVisibility() == View.VISIBLE
                        || mTopContainer.getVisibility() == View.VISIBLE) {
                    changeUiToPlayingClear();
                } else {
                    changeUiToPlayingShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mBottomContainer != null && mTopContainer != null) {
                if (mBottomContainer.getVisibility() == View.VISIBLE
                        || mTopContainer.getVisibility() == View.VISIBLE) {
                    changeUiToPauseClear();
                } else {
                    changeUiToPauseShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (mBottomContainer != null && mTopContainer != null) {
                if (mBottomContainer.getVisibility() == View.VISIBLE
                        || mTopContainer.getVisibility() == View.VISIBLE) {
                    changeUiToCompleteClear();
                } else {
                    changeUiToCompleteShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            if (mBottomContainer != null && mTopContainer != null) {
                if (mBottomContainer.getVisibility() == View.VISIBLE
                        || mTopContainer.getVisibility() == View.VISIBLE) {
                    changeUiToPlayingBufferingClear();
                } else {
                    changeUiToPlayingBufferingShow();
                }
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        //手动处理拖动更新ui的效果
        if (getGSYVideoManager() != null) {
            if (mHadPlay) {
                seekToPercent(seekBar.getProgress());
            }
        }
    }

    /**
     长按期间及列表面板显示时拦截触摸事件
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!touchEnabled)
            return true;
        int id = v.getId();

        if (longPressing && event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }

        // The ACTION_UP that ends a long press is also consumed, so releasing does not count as a
        // tap.
        if (event.getAction() == MotionEvent.ACTION_UP && longPressing) {
            resetLongPressState();
            return true;
        }
        // Only the first visible panel, checked in the order episode, speed, scale, is closed per
        // touch. Touch then stays disabled for 600 ms so the rest of the gesture does nothing.
        if (isViewVisible(episodeContainer)) {
            setGone(episodeContainer);
            enableTouchDelayed();
            return true;
        }
        if (isViewVisible(speedListContainer)) {
            setGone(speedListContainer);
            enableTouchDelayed();
            return true;
        }
        if (isViewVisible(scaleListContainer)) {
            setGone(scaleListContainer);
            enableTouchDelayed();
            return true;
        }
        // Touches on the episode list, the bars and the lock button are consumed so they never
        // reach the base gesture handling.
        if (id == R.id.player_episode_list
                || id == R.id.layout_top
                || id == R.id.layout_bottom
                || id == R.id.lock_screen) {
            return true;
        }
        return super.onTouch(v, event);
    }

    /**
     * Only updates the current-time label and does not seek. With a 120000 ms duration and a
     * percent of 25, 120000 × 25 / 100 gives 30000, which CommonUtil.stringForTime then formats.
     * The multiplication comes before the division so the integer division does not lose
     * precision.
     */
    public void seekToPercent(int percent) {
        long time = (getDuration() * percent) / 100L;
        mCurrentTimeTextView.setText(CommonUtil.stringForTime(time));
    }

    @CallSuper
    public void resetLongPressState() {
        longPressing = false;
    }

    private void enableTouch() {
        touchEnabled = true;
    }

    /**
     * 过600ms之后再触发enable
     */
    public final void enableTouchDelayed() {
        touchEnabled = false;
        postDelayed(this::enableTouch, 600);
    }

    @Override
    public void lockTouchLogic() {
        if (mLockCurScreen) {
            if (lockedDrawableRes == -1) {
                setLockedDrawable(R.drawable.unlocked);
            }
            mLockScreen.setImageResource(lockedDrawableRes);
            mLockCurScreen = false;
            setStateAndUi(mCurrentState);
        } else {
            if (unlockedDrawableRes == -1) {
                setUnlockedDrawable(R.drawable.locked);
            }
            mLockScreen.setImageResource(unlockedDrawableRes);
            mLockCurScreen = true;
            hideAllWidget();
        }
        setLockTipText(mLockCurScreen);
    }

    /**
     * Ignored until both the tip view and lockTipTexts exist.
     */
    public void setLockTipText(boolean isLock) {
        if (lockerStateTipView != null && lockTipTexts != null) {
            lockerStateTipView.setText(isLock ? lockTipTexts[0] : lockTipTexts[1]);
        }
    }

    public boolean isScreenLocked() {
        return mLockCurScreen;
    }

    @Override
    public void onSwitchEnd() {
    }

    @Override
    public int getVolumeLayoutId() {
        return R.layout.video_volume_dialog;
    }

    @Override
    public int getBrightnessLayoutId() {
        return R.layout.layout_series_player_brightness_dialog;
    }

    @Override
    public int getProgressDialogLayoutId() {
        return R.layout.layout_player_touch_progress_dialog;
    }

    @Override
    public int getEnlargeImageRes() {
        return -1 == mEnlargeImageRes ? R.drawable.ic_full_screen : mEnlargeImageRes;
    }

    @LayoutRes
    @Override
    public int getLayoutId() {
        return R.layout.layout_series_player;
    }

    @Nullable
    public View[] getAllListViews() {
        if (episodeContainer != null && scaleListContainer != null && speedListContainer != null) {
            return new View[]{episodeContainer, scaleListContainer, speedListContainer};
        }
        return null;
    }

    /**
     * Collapses the bars for the current state, then shows targetView and hides the other panels.
     * It does nothing for a null target or when the panels are missing. A target that is not one
     * of the panels leaves all three gone.
     */
    public void showOnlyView(View targetView) {
        View[] listViews = getAllListViews();
        if (null != targetView && null != listViews && listViews.length > 0) {
            refreshUiForState();
            for (View listView : listViews) {
                if (listView != null) {
                    if (targetView == listView) {
                        setVisible(listView);
                    } else {
                        setGone(listView);
                    }
                }
            }
        }
    }

    @Override
    public boolean canSwitchSource() {
        return false;
    }

    @Override
    public boolean playNext() {
        return false;
    }

    @Nullable
    public View getScreenCastButton() {
        return screenCastButton;
    }

    @Nullable
    public View getPlayerMenuButtonView() {
        return settingsMenuButton;
    }

    public void clearTitleText() {
        if (getTitleTextView() != null) {
            getTitleTextView().setText("");
        }
    }

    @Nullable
    public RecyclerView getEpisodeListView() {
        return episodeListView;
    }

    @Nullable
    public RecyclerView getNodeListView() {
        return nodeListView;
    }

    @NonNull
    public SeriesVideoController getCurrentSeriesController() {
        return (SeriesVideoController) getCurrentPlayer();
    }

    /**
     * Null-tolerant helpers: null arrays and null elements are skipped by setViewShowState.
     */
    public void setGone(@Nullable View... views) {
        setViewShowState(GONE, views);
    }

    public void setVisible(@Nullable View... views) {
        setViewShowState(VISIBLE, views);
    }

    public void setInvisible(@Nullable View... views) {
        setViewShowState(INVISIBLE, views);
    }

    public boolean isViewGone(View v) {
        return null != v && v.getVisibility() == View.GONE;
    }

    public boolean isViewVisible(View v) {
        return null != v && v.getVisibility() == View.VISIBLE;
    }

    public boolean isViewInvisible(View v) {
        return null != v && v.getVisibility() == View.INVISIBLE;
    }

    /**
     * 按View的id选择进出场动画，动画结束后设置可见性
     *
     * @param view
     * @param visible
     * @param listener
     */
    public void animateViewVisibility(@Nullable View view, int visible, @Nullable Animation.AnimationListener listener) {
        if (null == view) {
            return;
        }

        int resId = 0;
        int viewId = view.getId();
        if (view.getVisibility() == visible) {
            return;
        }
        if (visible == VISIBLE) {
            if (viewId == R.id.layout_top) {
                resId = R.anim.player_top_in_anim;
            } else if (viewId == R.id.layout_bottom) {
                resId = R.anim.bottom_in_anim;
            } else if (viewId == R.id.lock_screen || viewId == R.id.player_locker_container) {
                resId = R.anim.player_lock_in_anim;
            } else if (viewId == R.id.player_episode_container
                    || viewId == R.id.player_speed_list_container
                    || viewId == R.id.player_scale_list_container) {
                resId = R.anim.fade_in;
            } else {
                resId = -1;
            }
        } else if (visible == INVISIBLE || visible == GONE) {
            if (viewId == R.id.layout_top) {
                resId = R.anim.player_top_out_anim;
            } else if (viewId == R.id.layout_bottom) {
                resId = R.anim.bottom_out_anim;
            } else if (viewId == R.id.lock_screen || viewId == R.id.player_locker_container) {
                resId = R.anim.player_lock_out_anim;
            } else if (viewId == R.id.player_episode_container
                    || viewId == R.id.player_speed_list_container
                    || viewId == R.id.player_scale_list_container) {
                resId = R.anim.fade_out;
            } else {
                resId = -1;
            }
        } else {
            return;
        }
        if (resId != -1) {
            startViewAnimation(resId, view, visible, listener);
        }
    }

    /**
     * The listener's end callback runs before the view's final visibility is set. For example, in
     * hideAllWidget the bottom progress bar becomes visible just before the bottom bar turns GONE.
     * If the animation cannot be loaded, neither the listener nor the visibility change happens.
     */
    public void startViewAnimation(@AnimRes int animId, @NonNull View view, int visible, @Nullable Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), animId);
        if (animation != null) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (listener != null) {
                        listener.onAnimationStart(animation);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (listener != null) {
                        listener.onAnimationEnd(animation);
                    }
                    setViewShowState(visible, view);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    if (listener != null) {
                        listener.onAnimationRepeat(animation);
                    }
                }
            });
            view.startAnimation(animation);
        }
    }

    /**
     * 可多个view使用listener了
     */
    public void animateViewsAnimated(int visible, @Nullable Animation.AnimationListener listener, @Nullable View... views) {
        if (null != views) {
            for (View view : views) {
                animateViewVisibility(view, visible, listener);
            }
        }
    }

    /**
     * Values other than VISIBLE, INVISIBLE and GONE are ignored. Each non-null view is passed to
     * the base single-view setViewShowState.
     */
    public void setViewShowState(int visiblity, View... views) {
        if (null != views && views.length > 0) {
            if (visiblity != VISIBLE && visiblity != INVISIBLE && visiblity != GONE) {
                return;
            }
            for (View view : views) {
                if (view == null) {
                    continue;
                }
                switch (visiblity) {
                    case VISIBLE:
                        setViewShowState(view, VISIBLE);
                        break;
                    case INVISIBLE:
                        setViewShowState(view, INVISIBLE);
                        break;
                    case GONE:
                        setViewShowState(view, GONE);
                        break;
                }
            }
        }
    }

    @Override
    public void onSpeedChanged(int speed) {
        PlayerActionsKt.setRateDefault(this, speed);
    }

    @Override
    public void onScaleChanged(int scale) {
        PlayerActionsKt.setTimeoutSeconds(this, scale);
    }

    @Override
    public void onListTypeChanged(@NonNull ListType type, boolean show) {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            changeUiToPlayingClear();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            changeUiToPauseClear();
        } else if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            changeUiToPlayingBufferingClear();
        } else {
            hideAllWidget();
        }
        PlayerActionsKt.toggleListPanel(this, type, show);
    }

    @Override
    public void onListTypeSelected(@NonNull ListType type) {
        switch (type) {
            case SPEED:
                onListTypeChanged(type, speedListContainer.getVisibility() != View.VISIBLE);
                break;
            case SCALE:
                onListTypeChanged(type, scaleListContainer.getVisibility() != View.VISIBLE);
                break;
            case EPISODE:
                onListTypeChanged(type, episodeContainer.getVisibility() != View.VISIBLE);
                break;
        }
    }

    /**
     * The playback callbacks from here down are left as no-ops in this controller.
     */
    @Override
    public void onProgressUpdate(long position) {
    }

    @Override
    public void onEpisodeSelected(@Nullable String provider, @NonNull Episode episode) {
    }

    @Override
    public void onSeekPosition(long seekPosition) {
    }

    @Override
    public void onBufferStart() {
    }

    @Override
    public void onSeriesFinished() {
    }

    @Override
    public void onControllerReset() {
    }

    /**
     * Inline mode hides the status bar, the fullscreen control row and the settings button, and
     * points mStartButton back at the layout's default start button so updateStartImage drives it.
     */
    public void showNormalStartButton() {
        setGone(statusBarLayout, bottomControlContainer, settingsMenuButton);
        mStartButton = defaultStartButton;
    }

    /**
     * Fullscreen mode shows the status bar and control row, makes the secondary button the active
     * start button, and hides the default start button and the fullscreen toggle.
     */
    public void showFullscreenStartButton() {
        setVisible(statusBarLayout, bottomControlContainer, settingsMenuButton);
        mStartButton = secondaryStartButton;
        setGone(defaultStartButton, mFullscreenButton);
    }

    /**
     * Public wrappers that expose the base class's clear-state transitions under consistent names.
     */
    public void showPreparingUiClear() {
        changeUiToPrepareingClear();
    }

    public void showBufferingUi() {
        changeUiToPlayingBufferingClear();
    }

    public void showClearUi() {
        changeUiToClear();
    }

    public void showCompleteUiClear() {
        changeUiToCompleteClear();
    }

    public void showPauseUiClear() {
        changeUiToPauseClear();
    }

    public void showPlayingUiClear() {
        changeUiToPlayingClear();
    }
}
