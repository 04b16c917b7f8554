/*
 * Runs the main screen, a four-page ViewPager2 driven by a bubble bottom navigation bar, and shows
 * cloud-ban and notice dialogs over it. onCreate reads the notices property to start the notice
 * fetch, asks the view model to refresh sources, then wires the pager. initData registers a ban
 * listener on the Application. The bar and the pager keep each other in step: a tab change sets
 * the pager item, and a page change highlights the matching tab. Notice dialogs are filtered by
 * version range, an exclusion list and a per-notice preference entry that the button or a
 * dismissal writes.
 */
package com.galnovik.ss.ui.main

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.update.AppUtils
import app.misc.PrefsWrapper
import app.misc.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.galnovik.ss.R
import com.galnovik.ss.adapter.FragmentAdapter
import com.galnovik.ss.application.Application
import com.galnovik.ss.base.activity.BaseActivity
import com.galnovik.ss.databinding.ActivityMainBinding
import com.galnovik.ss.entity.CloudBanConfig
import com.galnovik.ss.entity.Notice
import com.galnovik.ss.ui.main.fragment.category.CategoryFragment
import com.galnovik.ss.ui.main.fragment.mine.MineFragment
import com.galnovik.ss.ui.main.fragment.page.PageFragment
import com.galnovik.ss.ui.main.fragment.source.SourceFragment
import com.galnovik.ss.widget.dialog.WarningDialog
import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener

@Route(path = "/ui/main")
class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>(),
    BubbleNavigationChangeListener {

    /**
     * Set by the first back press and cleared by exitResetTask, so it decides whether a back press
     * only warns or moves the task to the background.
     */
    private var backPressedOnce = false
    private val exitResetTask = Runnable { backPressedOnce = false }

    /**
     * Shows nothing unless CloudBanConfig.isInBan reports the ban as active. The dialog cannot be
     * cancelled, and its only button finishes the activity, so an active ban keeps the user off
     * this screen.
     */
    private fun showBanDialog(config: CloudBanConfig) {
        // Destructuring takes the config's first component as the ban record.
        val (ban) = config
        if (!CloudBanConfig.isInBan(ban)) return
        val msg = ("" + ban.message + "" + ban.getBanFromDateString() + "" + ban.getBanToDateString() + "").trimIndent()
        WarningDialog.builder(this)
            .setDialogTitle(ban.title)
            .setMessage(msg)
            .useErrorStyle()
            .setIconRes(WarningDialog.warnIcon)
            .setCancelable(false)
            .setSecondaryButton("", false) { onBanDialogConfirm() }
            .build()
            .show()
    }

    private fun onBanDialogConfirm() {
        finish()
    }

    /**
     * A getter with side effects: each read starts a new fetch. Every enabled notice goes on to
     * showNoticeDialog, which applies the remaining filters.
     */
    private val notices: Unit get() {
        viewModel.initNoticeData(object : MainViewModel.NoticeListener {
            override fun onNotices(noticeList: List<Notice>) {
                for (notice in noticeList) {
                    if (notice.isEnable) {
                        showNoticeDialog(notice)
                    }
                }
            }
        })
    }

    override fun initData() {
        askCloudBan()
    }

    private fun setupViewPager() {
        val fragments = mutableListOf<Fragment>()
        fragments.add(PageFragment.newInstance())
        fragments.add(CategoryFragment.newInstance())
        fragments.add(SourceFragment.newInstance())
        fragments.add(MineFragment.newInstance())
        val adapter = FragmentAdapter(supportFragmentManager, lifecycle, fragments)
        // Setting the limit to the page count (4) keeps every fragment alive, so they are not
        // recreated when tabs switch.
        binding.viewPager.offscreenPageLimit = adapter.itemCount
        // With swiping disabled, pages change only through setCurrentItem calls, such as the one
        // in onNavigationChanged.
        binding.viewPager.isUserInputEnabled = false
        // Keeps the bar's highlighted item matched to the page whenever the pager's selection
        // changes.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.bottomNavigationBar.setCurrentActiveItem(position)
            }
        })
        binding.viewPager.adapter = adapter
        // Highlights the first tab to match the pager's initial item 0 before the listener is
        // attached.
        binding.bottomNavigationBar.setCurrentActiveItem(0)
        binding.bottomNavigationBar.setNavigationChangeListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the property is what starts the notice fetch; the statement does nothing else.
        notices
        viewModel.initialize(this)
        setupViewPager()
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun getViewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun getView(): ViewPager2 {
        return binding.viewPager
    }

    override fun getViews(): Array<View> {
        return emptyArray()
    }

    override fun onClick(view: View) {

    }

    /**
     * Hands showBanDialog to the Application as the callback, so whether and when a ban dialog
     * appears depends on the Application calling it.
     */
    private fun askCloudBan(): Unit {
        val app = application as Application
        app.addBanListener { config ->
            showBanDialog(config)
        }
    }

    // First press shows a hint; a second press within 2.5 s moves the app to the background.
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!backPressedOnce) {
            backPressedOnce = true
            ToastUtils.showShortToast(this, getString(R.string.exit_app_tip))
            // After 2500 ms the flag resets, so a second press later than that is treated as a
            // first press again.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(exitResetTask, 2500)
            return
        }
        // Moves the task to the background rather than finishing it, so the activity is kept.
        moveTaskToBack(true)
    }

    override fun onNavigationChanged(view: View, position: Int) {
        // Passing false turns off smooth scrolling, so a jump from tab 0 to tab 3 does not scroll
        // through pages 1 and 2.
        binding.viewPager.setCurrentItem(position, false)
    }

    /**
     * Writes 1 under the notice id only for notices whose type equals the literal compared here.
     * showNoticeDialog reads the same key.
     */
    private fun markNoticeShown(notice: Notice) {
        if (TextUtils.equals(notice.type, "")) {
            PrefsWrapper.open(applicationContext, "").putInt(notice.noticeId.toString(), 1)
        }
    }

    private fun onNoticeButtonClick(notice: Notice, view: View) {
        markNoticeShown(notice)
    }

    private fun onNoticeDismiss(notice: Notice, dialog: DialogInterface?) {
        markNoticeShown(notice)
    }

    /**
     * The range is inclusive at both ends. For example, with minVer 10 and maxVer 20, version code
     * 15 is shown unless 15 is in excludeVerCodes, while 21 is skipped.
     */
    private fun showNoticeDialog(notice: Notice) {
        val maxVer = notice.maxVer
        val minVer = notice.minVer
        val versionCode = AppUtils.getVersionCode(this)
        val excludeVerCodes = notice.excludeVerCodes
        val satisfied = minVer <= versionCode && versionCode <= maxVer
        if (satisfied && (excludeVerCodes == null || !excludeVerCodes.contains(versionCode))) {
            val preferences = PrefsWrapper.open(this.applicationContext, "")
            // Returns early when the entry for this id is not -1 and the type differs from the
            // literal that markNoticeShown checks.
            if (preferences.getInt(notice.noticeId.toString()) != -1 &&
                !TextUtils.equals(notice.type, "")) {
                return
            }
            val dialogBuilder = WarningDialog.builder(this)
                .setDialogTitle(notice.noticeTitle)
                .setMessage(notice.noticeMessage)
                .setMessageSelectable(notice.isMessageSelectable)
                .setCancelable(notice.isCloseable)
            // An empty icon string sets no icon; any value not matched by the listed branches gets
            // the bell icon.
            if (!TextUtils.isEmpty(notice.icon)) {
                when (notice.icon) {
                    "" -> dialogBuilder.setIconRes(WarningDialog.successIcon)
                    "" -> dialogBuilder.setIconRes(WarningDialog.bellIcon)
                    "" -> dialogBuilder.setIconRes(WarningDialog.helpIcon)
                    "" -> dialogBuilder.setIconRes(WarningDialog.warnIcon)
                    "" -> dialogBuilder.setIconRes(WarningDialog.errorIcon)
                    "" -> dialogBuilder.setIconRes(WarningDialog.blackBordIcon)
                    else -> dialogBuilder.setIconRes(WarningDialog.bellIcon)
                }
            }
            // A button appears only for a non-null buttonText, and clicking it marks the notice.
            if (notice.buttonText != null) {
                dialogBuilder.setSecondaryButton(notice.buttonText, notice.isDismissOnClick) { 
                    view -> onNoticeButtonClick(notice, view) 
                }
            }
            // The dismiss listener marks the notice as well, so closing it without using the
            // button counts too.
            dialogBuilder.setType(notice.level).setOnDismissListener { dialog -> 
                onNoticeDismiss(notice, dialog) 
            }.build().show()
        }
    }

}
