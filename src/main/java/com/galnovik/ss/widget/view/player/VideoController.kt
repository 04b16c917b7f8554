/*
 * Extends the GSY standard video player with a status overlay (clock, battery level, network
 * type), three toggleable list panels (episode, speed, scale), a screen lock, and skip and next
 * buttons. init looks up the child views and, outside the layout editor, registers the clickable
 * buttons and a time receiver. The receiver is registered again on attach and released on detach,
 * and the timeReceiver guard keeps at most one registered. Visibility changes requested by the
 * base player go through setViewShowState into applyViewVisibility, which picks an enter or exit
 * animation by view id. Touches are intercepted so that an open panel is closed first and input is
 * paused briefly. When a fullscreen copy is made, cloneParams copies the clock and battery text
 * across, and startWindowFullscreen shows that copy's status bar and control bar.
 */
package com.galnovik.ss.widget.view.player

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.annotation.AnimRes
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.galnovik.ss.R
import com.galnovik.ss.receiver.TimeReceiver
import com.galnovik.ss.source.engine.entity.Episode
import com.galnovik.ss.utils.NetUtils
import com.galnovik.ss.widget.view.BatteryView
import com.galnovik.ss.widget.view.player.impl.IVideoController
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.NetInfoModule
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import strings.StringDecoder
import app.callback.ClickListenerSet
import callback.OnTimeChangeListener

open class VideoController : StandardGSYVideoPlayer, ClickListenerSet, OnTimeChangeListener, BatteryView.OnPowerChangeListener, IVideoController {

    /**
     * Returns false in this class; the next button in onClick calls it, so a subclass override
     * supplies the real behaviour.
     */
    override fun playNext(): Boolean {
        return false;
    }

    override fun onEpisodeSelected(episodeListType: String?, episode: Episode) {
    }

    /**
     * Casting is off by default; onCastVideo is what the cast button triggers in onClick.
     */
    override fun isCastEnabled(): Boolean {
        return false;
    }

    override fun onCastVideo() {
    }

    /**
     * Looked up lazily on first access, which happens only in startWindowFullscreen or
     * backToNormal.
     */
    private val statusBar by lazy {
        findViewById<View>(R.id.video_controller_status_bar)
    }

    private lateinit var castVideoView: View
    private var timeReceiver: TimeReceiver? = null
    /**
     * The first access looks the view up and sets the current time once, skipped in the layout
     * editor; later refreshes come from onTimeChanged.
     */
    private val timeTextView by lazy {
        findViewById<TextView>(R.id.video_controller_time).apply {
            if (!isInEditMode) {
                setText(getCurrentSystemTime())
            }
        }
    }

    /**
     * Assigned in init; reading it before init throws UninitializedPropertyAccessException, as
     * with every lateinit field here.
     */
    lateinit var epList: RecyclerView
    private lateinit var controlBar: View
    private lateinit var episodeListGroup: View

    private lateinit var netStateText: TextView

    private lateinit var batteryCapText: TextView
    private lateinit var batteryView: BatteryView

    /**
     * Set by touchLongPress and consumed by the next ACTION_UP in onTouch, so the finger lift
     * after a long press never reaches the base touch handling.
     */
    private var longPressed: Boolean = false
    override fun onTimeChanged(intent: Intent?, action: String?) {
        timeTextView.text = getCurrentSystemTime()
    }

    override fun onPowerChanged(power: Int) {
        // The format pattern comes from StringDecoder, with power as its argument, formatted with
        // a fixed locale rather than the device default.
        batteryCapText.text = String.format(Locale.CHINESE, StringDecoder.decode("", ""), power)
    }

    override fun getEnlargeImageRes(): Int {
        // -1 means no custom enlarge icon was set, so the built-in full-screen drawable is used.
        return if (mEnlargeImageRes == -1) {
            R.drawable.ic_full_screen
        } else {
            mEnlargeImageRes;
        }
    }

    override fun getBrightnessLayoutId(): Int {
        return R.layout.layout_series_player_brightness_dialog;
    }

    override fun getProgressDialogLayoutId(): Int {
        return R.layout.layout_player_touch_progress_dialog;
    }

    override fun getVolumeLayoutId(): Int {
        return R.layout.video_volume_dialog;
    }

    override fun onVolumeHidden() {
    }

    override fun onTouchEnd() {
    }

    @CallSuper
    open fun clearLongPress() {
        longPressed = false
    }

    /**
     * -1 marks an icon that is not chosen yet; lockTouchLogic fills each with a default drawable
     * the first time it is needed.
     */
    private var unlockIconRes: Int = -1
    private var lockIconRes: Int = -1

    override fun onVideoResume() {
        onVideoResume(false)
    }

    override fun startDismissControlViewTimer() {
        // Cancelling first leaves only one pending dismiss, so each call restarts the countdown of
        // mDismissControlTime milliseconds.
        cancelDismissControlViewTimer()
        mPostDismiss = true
        postDelayed(dismissControlTask, mDismissControlTime.toLong())
    }

    override fun cancelDismissControlViewTimer() {
        // removeCallbacks matches the same Runnable instance that was posted, so
        // dismissControlTask must still be that instance when this runs.
        mPostDismiss = false
        removeCallbacks(dismissControlTask)
    }

    override fun changeUiToPlayingClear() {
        super.changeUiToPlayingClear()
        // keep the start button reachable while playback is not running
        if (!gsyVideoManager.isPlaying) {
            mStartButton.visibility = View.VISIBLE
        }
    }

    override fun onProgressChanged(progress: Long) {
    }

    override fun onSeekComplete(position: Long) {
    }

    override fun lockTouchLogic() {
        // Locked to unlocked: shows the unlock icon and redraws the UI for the current state.
        // Unlocked to locked: shows the lock icon and hides every widget. Either way
        // onLockStateChanged then receives the new flag.
        if (mLockCurScreen) {
            if (unlockIconRes == -1) {
                unlockIconRes = R.drawable.unlocked
            }
            mLockScreen.setImageResource(unlockIconRes)
            mLockCurScreen = false
            setStateAndUi(mCurrentState)
        } else {
            if (lockIconRes == -1) {
                lockIconRes = R.drawable.locked
            }
            mLockScreen.setImageResource(lockIconRes)
            mLockCurScreen = true
            hideAllWidget()
        }
        onLockStateChanged(mLockCurScreen)
    }

    /**
     * Called after each lock toggle with the new state; it does nothing here.
     */
    fun onLockStateChanged(isLocked: Boolean) {
    }

    lateinit var nodeList: RecyclerView
    /**
     * disableTouchTemporarily sets this to false for 700 ms, and onTouch returns false for the
     * whole of that time.
     */
    private var touchEnabled = true

    // hides the controls once the dismiss timer runs out
    var dismissControlTask: Runnable = Runnable {
        // Controls stay on screen in the normal, error and auto-complete states. In any other
        // state the widgets and the lock button hide, and the navigation keys hide only in
        // fullscreen when both mHideKey and mShowVKey are set.
        if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_ERROR && mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
            hideAllWidget()
            setViewShowState(mLockScreen, View.GONE)
            if (mHideKey && mIfCurrentIsFullscreen && mShowVKey) {
                CommonUtil.hideNavKey(mContext)
            }
        }
    }

    /**
     * Exposes the lock flag that lockTouchLogic toggles.
     */
    fun isLockedCurScreen(): Boolean {
        return mLockCurScreen
    }

    override fun onTouchStart() {
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        // The base class's currentPlayer decides which player's applyViewVisibility runs. The cast
        // requires that player to be a VideoController, or it throws ClassCastException.
        println(StringDecoder.decode("", "") + view?.let { it::class.simpleName })

        (currentPlayer as VideoController).applyViewVisibility(
                view, visibility, null)
        println(StringDecoder.decode("", ""))
    }

    open fun applyViewVisibility(view: View?, visibility: Int, listener: Animation.AnimationListener?) {
        // A null view is ignored, so callers may pass views that a layout lacks.
        if (view == null) {
            return;
        }

        // If the view already has the target visibility no animation is chosen, so repeated show
        // or hide calls do not replay one.
        val alreadyVisible = view.visibility == visibility;
        // Example: layout_top going from GONE to VISIBLE gets player_top_in_anim, and going back
        // to GONE gets player_top_out_anim. An unlisted id, or a view already in the target state,
        // yields -1 and its visibility is set directly.
        val animId = if (alreadyVisible) {
            -1;
        } else {
            when (visibility) {
                View.VISIBLE -> when (view.id) {
                    R.id.layout_top -> R.anim.player_top_in_anim
                    R.id.layout_bottom -> R.anim.bottom_in_anim
                    R.id.video_controller_episode_list_group -> R.anim.fade_in
                    com.galnovik.ss.widget.R.id.start -> R.anim.fade_in
                    R.id.video_controller_speed_group -> R.anim.fade_in
                    R.id.lock_screen -> R.anim.player_lock_in_anim
                    R.id.player_locker_container -> R.anim.player_lock_in_anim
                    R.id.video_controller_scale_group -> R.anim.fade_in
                    else -> -1
                };

                // GONE and INVISIBLE share the same exit animations; the exact requested value is
                // applied when the animation ends.
                View.GONE, View.INVISIBLE -> when (view.id) {
                    R.id.video_controller_scale_group -> R.anim.fade_out
                    R.id.video_controller_speed_group -> R.anim.fade_out
                    com.galnovik.ss.widget.R.id.start -> R.anim.fade_out
                    R.id.layout_top -> R.anim.player_top_out_anim
                    R.id.video_controller_episode_list_group -> R.anim.fade_out
                    R.id.layout_bottom -> R.anim.bottom_out_anim
                    R.id.lock_screen -> R.anim.player_lock_out_anim
                    R.id.player_locker_container -> R.anim.player_lock_out_anim
                    else -> -1
                };

                else -> -1;
            }
        }
        if (animId != -1) {
            startVisibilityAnimation(animId, view, visibility, listener)
        } else {
            view.visibility = visibility
        }
    }

    /**
     * The base returns the new fullscreen player, cast back to VideoController so its status bar
     * and control bar show and its full-screen button hides. backToNormal reverses these three
     * settings.
     */
    override fun startWindowFullscreen(context: Context?, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer {
        val gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);

        val player = gsyBaseVideoPlayer as VideoController

        player.statusBar.visibility = View.VISIBLE
        player.mFullscreenButton.visibility = View.GONE
        player.controlBar.visibility = View.VISIBLE
        return gsyBaseVideoPlayer;
    }

    open fun startVisibilityAnimation(@AnimRes animId: Int, view: View, visibility: Int, listener: Animation.AnimationListener?) {
        // The caller's listener is wrapped: each callback is forwarded to it, and onAnimationEnd
        // sets the target visibility only after forwarding.
        val animation = AnimationUtils.loadAnimation(context, animId)
        animation?.apply {
            // a view being shown is drawn during the animation; the target visibility is applied once it has finished
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {
                    listener?.onAnimationRepeat(animation)
                }

                override fun onAnimationEnd(animation: Animation) {
                    listener?.onAnimationEnd(animation)
                    view.visibility = visibility
                }

                override fun onAnimationStart(animation: Animation) {
                    listener?.onAnimationStart(animation)
                }
            })
            // A view being hidden keeps its current visibility until onAnimationEnd, so the exit
            // animation stays on screen.
            if (visibility == View.VISIBLE) view.visibility = View.VISIBLE
            view.startAnimation(this)
        };
    }

    override fun backToNormal() {
        // Undoes what startWindowFullscreen set, before the base restores normal mode.
        statusBar.visibility = View.GONE
        mFullscreenButton.visibility = View.VISIBLE
        controlBar.visibility = View.GONE
        super.backToNormal()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_video_controller
    }

    override fun init(context: Context?) {
        // The lookups come after super.init because the child views belong to the layout from
        // getLayoutId.
        super.init(context)

        netStateText = findViewById<TextView>(R.id.video_controller_net_state).apply {
            if (!isInEditMode) {
                // Shows the enum name of the network type; updateNetState later refreshes it from
                // the same NetUtils call.
                setText(NetUtils.getNetworkType(mContext).name)
            }
        }

        batteryView = findViewById<BatteryView>(R.id.video_controller_battery_view).apply {
            if (!isInEditMode) {
                setOnPowerChangeListener(this@VideoController)
                // Outside the layout editor, mContext must be an AppCompatActivity, or this cast
                // throws.
                setLifecycleOwner(mContext as AppCompatActivity)
            }
        }

        castVideoView = findViewById(R.id.video_controller_cast_video)

        batteryCapText = findViewById(R.id.video_Controller_battery_cap)

        controlBar = findViewById(R.id.video_controller_bar)
        episodeListGroup = findViewById(R.id.video_controller_episode_list_group)
        nodeList = findViewById(R.id.video_controller_node_list)
        epList = findViewById(R.id.video_controller_episode_list)

        speedGroup = findViewById(R.id.video_controller_speed_group)
        speedList = findViewById(R.id.video_controller_speed_list)
        scaleGroup = findViewById(R.id.video_controller_scale_group)
        scaleList = findViewById(R.id.video_controller_scale_list)

        // In the layout editor the views are still looked up, but no click targets or receiver are
        // registered.
        if (isInEditMode) {
            return;
        }

        // getViews lists the buttons whose ids onClick dispatches on.
        addViews(*getViews())

        initTimeReceiver()
    }

    /**
     * Elements are nullable because findViewById returns null for an id missing from the layout.
     */
    override fun getViews(): Array<View?> {
        return arrayOf(
                castVideoView,
                findViewById(R.id.video_controller_episode_list_button),
                findViewById(R.id.video_controller_speed_button),
                findViewById(R.id.video_controller_scale_button),
                findViewById(R.id.video_controller_btn_next),
                findViewById(R.id.video_controller_btn_fast_forward),
                findViewById(R.id.video_controller_btn_backward)
        )
    }

    open fun initTimeReceiver() {
        registerTimeReceiver()
    }

    fun registerTimeReceiver() {
        // init and onAttachedToWindow both call this; the null check stops a second registration.
        if (timeReceiver != null) return
        val filter = IntentFilter().apply {
            // The three actions come from StringDecoder. This controller is set as the receiver's
            // listener, and its onTimeChanged refreshes the clock.
            addAction(StringDecoder.decode("", ""))
            addAction(StringDecoder.decode("", ""))
            addAction(StringDecoder.decode("", ""))
        }
        val timeReceiver = TimeReceiver()
        timeReceiver.setOnTimeChangeListener(this)
        // Registered on mContext, not the application context, so it has to be unregistered while
        // that context is alive, which onDetachedFromWindow does.
        mContext.registerReceiver(timeReceiver, filter)
        this.timeReceiver = timeReceiver
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerTimeReceiver()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the field lets a later attach register a fresh receiver.
        timeReceiver?.let { mContext.unregisterReceiver(it) }
        timeReceiver = null
    }

    /**
     * Builds a new formatter on every call, with its pattern from StringDecoder and a fixed
     * locale.
     */
    private fun getCurrentSystemTime(): String {
        return SimpleDateFormat(
                StringDecoder.decode("", ""),
                Locale.CHINA
        ).format(Date())
    }

    override fun createNetWorkState() {
        // The module is created only once per player; later calls do nothing.
        if (mNetInfoModule == null) {
            mNetInfoModule = NetInfoModule(mContext.applicationContext) { netState ->
                if (!TextUtils.equals(mNetSate, netState)) {
                    mNetChanged = true
                    updateNetState(netState)
                }
                mNetSate = netState
            }
            // Reads and shows the current connection type at once, without waiting for a change.
            mNetSate = mNetInfoModule.currentConnectionType
            updateNetState(mNetSate)
        }
    }

    override fun updateListState(type: IVideoController.ListType, visible: Boolean) {
        // Resets the controls to the matching "clear" UI for playing, paused or buffering; any
        // other state hides all widgets. Then the IVideoController default runs with the same
        // arguments.
        when (mCurrentState) {
            CURRENT_STATE_PLAYING -> changeUiToPlayingClear()
            CURRENT_STATE_PAUSE -> changeUiToPauseClear()
            CURRENT_STATE_PLAYING_BUFFERING_START -> changeUiToPlayingBufferingClear()
            else -> hideAllWidget()
        }
        super<IVideoController>.updateListState(type, visible);
    }

    override fun toggleList(type: IVideoController.ListType) {
        when (type) {
            IVideoController.ListType.SCALE -> {
                // Example: if scaleGroup is VISIBLE, false is passed and the panel closes; if it
                // is GONE or INVISIBLE, true is passed and it opens.
                updateListState(type, !(scaleGroup.visibility == View.VISIBLE));
            }
            IVideoController.ListType.SPEED -> {
                updateListState(type, !(speedGroup.visibility == View.VISIBLE));
            }
            IVideoController.ListType.EPISODE -> {
                updateListState(type, !(episodeListGroup.visibility == View.VISIBLE));
            }
            else -> {
            }
        }
    }

    fun updateNetState(netState: String?) {
        // The label is read from NetUtils, the same source init uses, not from the netState
        // argument.
        netStateText.text = NetUtils.getNetworkType(mContext).name;
    }

    override fun onClick(v: View?) {
        // super runs first, so the base still handles its own buttons. The skip buttons pass -30
        // and 30 to setSkip.
        super.onClick(v);
        when (v?.id) {
            R.id.video_controller_episode_list_button -> toggleList(IVideoController.ListType.EPISODE);
            R.id.video_controller_speed_button -> toggleList(IVideoController.ListType.SPEED);
            R.id.video_controller_scale_button -> toggleList(IVideoController.ListType.SCALE);
            R.id.video_controller_cast_video -> onCastVideo();

            R.id.video_controller_btn_backward -> setSkip(-30)
            R.id.video_controller_btn_fast_forward -> setSkip(30)
            R.id.video_controller_btn_next -> playNext();
        }
    }

    private lateinit var speedGroup: View
    lateinit var speedList: RecyclerView
    private lateinit var scaleGroup: View
    lateinit var scaleList: RecyclerView

    override fun showEpisodeList() {
        episodeListGroup.visibility = View.VISIBLE
    }

    override fun hideEpisodeList() {
        episodeListGroup.visibility = View.GONE
    }

    override fun showSpeedList() {
        speedGroup.visibility = View.VISIBLE
    }

    override fun hideSpeedList() {
        speedGroup.visibility = View.GONE
    }

    override fun showScaleList() {
        scaleGroup.visibility = View.VISIBLE
    }

    override fun hideScaleList() {
        scaleGroup.visibility = View.GONE
    }

    /**
     * Only VISIBLE counts as showing; an INVISIBLE panel is treated as hidden.
     */
    fun isAnyListShowing(): Boolean {
        return episodeListGroup.visibility == View.VISIBLE
                || speedGroup.visibility == View.VISIBLE
                || scaleGroup.visibility == View.VISIBLE
    }

    fun hideAllLists() {
        hideEpisodeList()
        hideScaleList()
        hideSpeedList()
    }

    open fun showMultiSpeedTip(show: Boolean): View? {
        // Returns null, with nothing changed, when the layout has no tip container.
        return findViewById<View>(R.id.video_controller_multi_speed_tip_container)?.apply {
            visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    @CallSuper
    override fun touchLongPress(event: MotionEvent?) {
        // Because of @CallSuper, overrides must call this or onTouch will not swallow the release
        // that ends the long press.
        longPressed = true
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (!touchEnabled) {
            return false
        }
        // The release ending a long press is consumed and clears the flag before any panel check.
        if (event?.action == MotionEvent.ACTION_UP && longPressed) {
            clearLongPress()
            return true
        }

        // a touch while a list panel is open only closes that panel
        if (episodeListGroup.visibility == View.VISIBLE) {
            hideEpisodeList();
            disableTouchTemporarily();
            return true;
        }
        if (speedGroup.visibility == View.VISIBLE) {
            hideSpeedList();
            disableTouchTemporarily();
            return true;
        }
        if (scaleGroup.visibility == View.VISIBLE) {
            hideScaleList();
            disableTouchTemporarily();
            return true;
        }
        // Touches on the top or bottom bars or on a panel container are consumed without reaching
        // the base gesture handling, and input pauses briefly.
        if (listOf(
                        R.id.layout_bottom,
                        R.id.layout_top,
                        R.id.video_controller_scale_group,
                        R.id.video_controller_speed_group,
                        R.id.video_controller_episode_list_group).contains(
                        v?.id)) {
            disableTouchTemporarily();
            return true;
        }
        return super.onTouch(v, event)
    }

    override fun cloneParams(from: GSYBaseVideoPlayer?, to: GSYBaseVideoPlayer?) {
        // After the base copy, the clock and battery text are copied too, so the target player
        // shows them before its own next update.
        super.cloneParams(from, to);

        val fromVideo = from as VideoController
        val toVideo = to as VideoController
        toVideo.timeTextView.text = fromVideo.timeTextView.text
        toVideo.batteryCapText.text = fromVideo.batteryCapText.text
    }

    fun disableTouchTemporarily() {
        touchEnabled = false
        // A posted lambda re-enables touch after 700 ms. A second call inside that window posts
        // another, and touch comes back when the earlier one runs.
        postDelayed({ touchEnabled = true }, 700)
    }

    /**
     * All three constructors simply delegate to the matching base constructor.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag)
}
