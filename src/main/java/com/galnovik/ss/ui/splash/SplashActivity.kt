/*
 * Shows the splash screen and decides when to leave it. onCreate puts the app version into
 * SplashViewModel and may restore the source cache. It then either shows a privacy dialog on first
 * launch, or starts analytics and navigates after two seconds. Navigation runs on a main-thread
 * Handler and goes through the router, then finishes the activity, but only when no update is in
 * progress. Analytics starts only once the privacy flag has been stored or the dialog's button is
 * pressed.
 */
package com.galnovik.ss.ui.splash

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.galnovik.ss.R
import com.galnovik.ss.base.activity.BaseActivity
import com.galnovik.ss.databinding.ActivitySplashBinding
import com.galnovik.ss.ui.update.UpdateViewModel
import com.galnovik.ss.utils.SourceCacheUtils
import com.galnovik.ss.widget.dialog.WarningDialog
import com.umeng.commonsdk.UMConfigure
import app.misc.ColorUtils
import app.update.AppUtils
import app.misc.IntentLauncher
import app.misc.PrefsWrapper
import app.misc.SourceManager
import router.ARouterInstance
import strings.StringDecoder

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>() {
    private val handler = Handler(Looper.getMainLooper())
    private val navigateRunnable = Runnable {
        navigateIfNoUpdate()
    }

    /**
     * Defaults to two seconds for returning launches; the first-launch path passes 500 ms after
     * agreement.
     */
    private fun scheduleNavigation(delayMs: Long = 2000L) {
        handler.postDelayed(navigateRunnable, delayMs)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun getViewModelClass(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    override fun initViews() {

    }

    override fun refresh() {
        // Hides the status and navigation bars for a full-screen splash.
        ImmersionBar.with(this).fullScreen(true).keyboardEnable(true).hideBar(BarHide.FLAG_HIDE_BAR).init()
    }

    override fun onClick(v: View) {
    }

    // Back is ignored while the splash screen is showing
    override fun onBackPressed() {
    }

    override fun getView(): View? = null

    override fun getViews(): Array<View> {
        return emptyArray()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        disableUpdateCheck()
        super.onCreate(savedInstanceState)
        // init runs before the privacy check, so the version text and cache check happen even
        // before the user agrees.
        init()

        val prefs = PrefsWrapper.open(this, StringDecoder.decode("", ""))
        // The flag is unset on first launch: the dialog appears after 500 ms and agreeing stores
        // the flag, so later launches take the else branch.
        if (!prefs.getBooleanOrDefault(StringDecoder.decode("", ""))) {
            handler.postDelayed({
                showPrivacyDialog {
                    prefs.putBoolean(StringDecoder.decode("", ""), true)
                    scheduleNavigation(500L)
                }
            }, 500L)
        } else {
            initAnalytics()
            scheduleNavigation()
        }
    }

    private fun navigateIfNoUpdate() {
        // While an update is in progress the activity stays open and nothing here schedules
        // another attempt.
        if (!UpdateViewModel.isUpdateInProgress()) {
            ARouterInstance.getInstance().build(StringDecoder.decode("", "")).navigation()
            finish()
        }
    }

    private fun showPrivacyDialog(onAgree: () -> Unit) {
        val policyUrl = StringDecoder.decode("", "")
        val fullText = StringDecoder.decode("", "")
        val spannableString = SpannableString(fullText)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                IntentLauncher.launchUrl(this@SplashActivity, policyUrl)
            }
        }
        // The policy link occupies characters 116..122 of the message
        spannableString.setSpan(
            clickableSpan,
            116,
            122,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The same range is tinted; both setSpan calls need the message to be at least 122
        // characters long, otherwise they throw IndexOutOfBoundsException.
        val colorSpan = ForegroundColorSpan(
            ColorUtils.getColor(
                this,
                R.color.dark_green
            )
        )
        spannableString.setSpan(
            colorSpan,
            116,
            122,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Marked non-cancelable, so agreeing through the button is what moves the splash on.
        WarningDialog.builder(this)
            .setCancelable(false)
            .setIconRes(WarningDialog.bellIcon)
            .setDialogTitle(StringDecoder.decode("", ""))
            .setSpannableMessage(
                spannableString
            )
            .setHighlightColor(
                R.color.transparent
            )
            .setSecondaryButton(StringDecoder.decode("", ""), true, {
                // onAgree runs first, so the flag is saved and navigation scheduled before
                // analytics starts.
                onAgree()
                initAnalytics()
            }).build().show()
    }

    private fun init() {
        viewModel.setText(
            AppUtils.getVersionName(this)
        )
        checkVersion()
    }

    /**
     * On the first run the cache is restored unconditionally and the flag set. Later it is
     * restored only when the saved version is not -1 and newer than the cached revision: saved 5
     * with revision 3 restores, saved -1 or 3 with revision 3 does not.
     */
    private fun checkVersion() {
        val prefs = PrefsWrapper.open(
            this,
            StringDecoder.decode("", "")
        )
        if (!prefs.getBooleanOrDefault(StringDecoder.decode("", ""))) {
            println(StringDecoder.decode("", ""))

            SourceCacheUtils.restoreCache(this)
            prefs.putBoolean(StringDecoder.decode("", ""), true)
        } else {
            val version = SourceManager.getSavedVersion(this)
            val revision = SourceManager.getCachedRevision()
            if (version != -1 && version > revision) {
                println(StringDecoder.decode("", ""))

                SourceCacheUtils.restoreCache(this)
            } else {
                println(StringDecoder.decode("", "") + revision + StringDecoder.decode("", "") + version)
            }
        }
    }

    private fun initAnalytics() {
        val appKey = StringDecoder.decode("", "")
        val channel = StringDecoder.decode("", "")
        // Initializes the analytics SDK for a phone device with the decoded app key and channel.
        UMConfigure.init(
            this,
            appKey,
            channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
    }
}
