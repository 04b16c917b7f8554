/*
 * Shows an update prompt for a CloudVerConfig and drives the download it describes. The config
 * arrives as an intent extra and is injected by the router in onCreate. It is then handed to
 * UpdateViewModel, which holds it along with the status text and the pending, paused, cached and
 * started flags. A tap on the update button passes an optional network warning and reaches
 * checkAndUpdate. That method either first resolves a real link through the view model's HTTP
 * request and JSONPath lookup, or goes straight to startUpdate, which builds a DownloadInfo for
 * UpdateManager. The view model is registered as the manager's listener, so progress and results
 * come back as status text.
 */
package com.galnovik.ss.ui.update

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.galnovik.ss.R
import com.galnovik.ss.base.activity.BaseActivity
import com.galnovik.ss.databinding.ActivityUpdateBinding
import com.galnovik.ss.entity.CloudVerConfig
import com.galnovik.ss.widget.dialog.WarningDialog
import com.galnovik.ss.widget.model.DownloadInfo
import com.galnovik.ss.widget.service.UpdateService
import router.ARouterInstance
import listener.VerifyListener
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import strings.StringDecoder
import app.update.NetworkTypes
import app.update.ResourceHelper
import app.update.UpdateManager

@Route(path = "/ui/update")
class UpdateActivity : BaseActivity<UpdateViewModel, ActivityUpdateBinding>(),
    VerifyListener {

    /**
     * JvmField exposes a plain field, so the generated injector can assign it directly. onCreate
     * moves the value into the view model and sets the field back to null.
     */
    @JvmField
    @Autowired
    var cloudConfig: CloudVerConfig? = null

    /**
     * Bound to the main looper, so the delayed runnable posted in startDownloadTask runs on the UI
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val key = StringDecoder.decode("", "")

    companion object Launcher {
        @JvmStatic
        fun launch(context: Context, data: CloudVerConfig) {
            val intent = Intent(context, UpdateActivity::class.java)
            // NEW_TASK lets a non-activity context start this screen. SINGLE_TOP with CLEAR_TOP
            // reuses an existing instance, which then receives onNewIntent instead of onCreate.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP

            // The generated injector reads this extra back under its own decoded key, so both keys
            // must be the same string for cloudConfig to be filled.
            intent.putExtra(StringDecoder.decode("", ""), data)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_update

    override fun getViewModelClass(): Class<UpdateViewModel> = UpdateViewModel::class.java

    override fun getView(): View? = null

    override fun initViews() {}

    private val requestCode = 1001

    fun stopDownload() {
        UpdateManager.getInstance().cancel()
    }

    override fun onVerifySuccess() {}

    override fun onVerifyFailed(code: String?, message: String?) {}

    override fun finish() {
        super.finish()
        // 使用自定义动画
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_out)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Only allow back press if not force update
        val config = viewModel.configLiveData.value
        // Back only works when a config is set and is not forced. With no config, null == false is
        // false, so back is ignored then as well.
        if (config?.isForce == false) {
            super.onBackPressed()
        }
    }

    override fun getViews(): Array<View> {
        val binding = binding
        return arrayOf(binding.titleView, binding.forceIcon)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.update_btn_controller -> {
                onUpdateClick(v)
            }
            R.id.update_btn_close -> {
                onCloseClick(v)
            }
        }
    }

    private fun onCloseClick(v: View?) {
        finish()
    }

    private fun onUpdateClick(v: View?) {
        // When the network-type check reports a mismatch, the user must confirm in a warning
        // dialog before checkAndUpdate runs. Cancel only closes the dialog.
        if (isPackageMismatch()) {
              WarningDialog.builder(this)
                .setDialogTitle(ResourceHelper.getString(R.string.tips))
                .setIconRes(WarningDialog.warnIcon)
                .setMessage(ResourceHelper.getString(R.string.wifi_tips))
                  .setSecondaryButton(ResourceHelper.getString(R.string.cancel), true)

                 .setTertiaryButton(ResourceHelper.getString(R.string.confirm), true) { _: View? ->
                   checkAndUpdate()
               }
                .useWarnStyle()
                .setCancelable(true)
                .build()
                  .show()
        } else {
            checkAndUpdate()
        }
    }

    private fun startUpdate() {
        // isStarted lets the update service start at most once per view model, while every call
        // still builds and hands off a new download.
        if (!viewModel.isStarted) {
            viewModel.isStarted = true
            startUpdateService()
        }
        downloadLatest()
    }

    private fun checkAndUpdate() {
        // Check if already downloading
        if (UpdateManager.isDownloading() || viewModel.isDownloadPending) {
            // Reached while a download runs or is pending. A tap then only acts if paused: it
            // resumes when the link is already resolved and resolves the link again otherwise. Any
            // other state returns, so no second download starts.
            if (viewModel.isPaused) {
                if (viewModel.isCached) {
                    UpdateManager.getInstance().resumeDownload()
                } else {
                    startDownloadTask()
                }
            }
            return
        }

        // Marked pending before the checks below, so a second tap during link resolution falls
        // into the branch above.
        viewModel.isDownloadPending = true
        viewModel.statusLiveData.value = StringDecoder.decode("", "")

        // Get latest config
        val config = viewModel.configLiveData.value
        if (config == null) return

        // Check if download URL is available
        if (viewModel.downloadUrl == null) {
            viewModel.statusLiveData.value = StringDecoder.decode("", "")
            return
        }

        // Determine download action based on config and cache status
        if (config.path == null || viewModel.isCached) {
            // A config without a JSONPath, or a link resolved within the last 90 s, downloads
            // directly. Otherwise the link is fetched and extracted first. For example, a set path
            // with isCached false goes to startDownloadTask.
            startUpdate()
        } else {
            startDownloadTask()
        }
    }

    private fun startDownloadTask() {
        viewModel.download(
            viewModel.downloadUrl!!,
            object : UpdateViewModel.DownloadCallback {
                // Receives the link extracted by the view model's JSONPath lookup. It replaces
                // only the config's downloadUrl, which createDownloadTask reads, while
                // viewModel.downloadUrl keeps the address used for resolving.
                override fun onSuccess(path: String) {
                    // Marks the link as resolved, so a tap within the next 90000 ms (90 s) can
                    // skip resolving it again.
                    viewModel.isCached = true

                    // Drop the cached flag again after the delay
                    mainHandler.postDelayed({
                        viewModel.isCached = false
                        println(StringDecoder.decode("", "") + 90000L + StringDecoder.decode("", ""))
                    }, 90000L)

                    println(StringDecoder.decode("", "") + path)

                    // Use the resolved link as the download URL
                    viewModel.configLiveData.value?.let { cfg ->
                        cfg.downloadUrl = path
                    }

                    // Start the update with the resolved link
                    startUpdate()
                }

                // Clears the pending and cached flags, so the next tap goes through checkAndUpdate
                // from the start and requests the link again.
                override fun onError(error: String) {
                    println(StringDecoder.decode("", "") + error)
                    viewModel.statusLiveData.value = StringDecoder.decode("", "")
                    viewModel.isCached = false
                    viewModel.isDownloadPending = false
                }
            }
        )
    }

    private fun downloadLatest() {
        // Does nothing if no config has been set.
        val config = viewModel.configLiveData.value ?: return

        val manager = UpdateManager.getInstance()
        createDownloadTask(manager, config)
    }

    /**
     * Builds the download info from the cloud config and hands it to the update manager
     */
    private fun createDownloadTask(manager: UpdateManager, config: CloudVerConfig) {
        val info = DownloadInfo().apply {
            // Each config value goes into the DownloadInfo field named here as it stands, such as
            // md5 into packageName and versionCode into width.
            url = config.downloadUrl
            size = config.packageSize
            width = config.versionCode
            packageName = config.md5
            title = config.updateLog
            // Forced updates use display type 2 and all others 0; isForce true gives 2.
            displayType = if (config.isForce) 2 else 0
            provider = config.versionName
        }
        UpdateManager.getInstance().download(info)
    }

    private fun startUpdateService() {
        // The service starts only when the manager's own config enables it; startUpdate still
        // calls downloadLatest either way.
        if (UpdateManager.getInstance().config.isServiceEnabled()) {
            val intent = Intent(this, UpdateService::class.java)
            startService(intent)
        }
    }

    private fun onPermissionDenied() {
        // The confirm button starts an activity for a decoded action, with a data URI made of a
        // decoded prefix followed by this app's package name.
        WarningDialog.builder(this)
                .setDialogTitle(StringDecoder.decode("", ""))
                .setIconRes(WarningDialog.warnIcon)
                .setMessage(ResourceHelper.getString(R.string.permission_to_store))
                .setSecondaryButton(ResourceHelper.getString(R.string.cancel), true)
                .setTertiaryButton(StringDecoder.decode("", ""), true) { _: View? ->
                    val intent = Intent(StringDecoder.decode("", "")).apply {
                        data = Uri.parse(StringDecoder.decode("", "") + packageName)
                    }
                    startActivity(intent)
                }
                .useWarnStyle()
                .setCancelable(true)
                .build()
                .show()
    }

    private fun isPackageMismatch(): Boolean{
        // Compares the current network type with a decoded name, ignoring case, and returns true
        // for any other type.
        return !NetworkTypes.getNetworkType(this).equals(StringDecoder.decode("", ""),  true)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate. onDestroy undoes it with enableUpdateCheck after
        // super.onDestroy.
        disableUpdateCheck()

        super.onCreate(savedInstanceState)

        // Sets the process-wide flag in UpdateViewModel's companion for as long as this screen
        // exists; onDestroy clears it.
        UpdateViewModel.setInProgress(true)

        // Injection must come before cloudConfig is read, since the field is only filled here.
        ARouterInstance.getInstance().inject(this)

        // 从cloudConfig获取配置（兼容ARouter自动注入）
        cloudConfig?.let { config ->
            viewModel.setConfig(config)
            // A forced update cannot be dismissed by touching outside the window; a non-forced one
            // can.
            setFinishOnTouchOutside(!config.isForce)
            // Cleared after the hand-off, so later code reads the config only from the view model.
            cloudConfig = null
        }
        enableScrolling()
        // Registers the view model with UpdateManager, so its download callbacks update the status
        // text.
        attachDownloadListener()
    }

    override fun onDestroy() {
        super.onDestroy()

        enableUpdateCheck()

        // Clear updating flag
        UpdateViewModel.setInProgress(false)

        // Remove all listeners
        UpdateManager.clearListeners()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // A relaunch through launch can reach this instance here rather than through onCreate, so
        // the listener is registered again.
        attachDownloadListener()
    }

    private fun enableScrolling() {
        binding.messageView.movementMethod = ScrollingMovementMethod.getInstance()
    }

    private fun attachDownloadListener() {
        UpdateManager.getInstance().addListener(viewModel.asListener())
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for request code 1001 are handled. A grant retries checkAndUpdate, and a
        // denial shows the onPermissionDenied dialog.
        if (requestCode == this.requestCode) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkAndUpdate()
            } else {
                onPermissionDenied()
            }
        }
    }

}
