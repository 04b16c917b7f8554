/*
 * Holds the update screen's state: the config, a status string for the UI, and flags for pending,
 * paused, resolved and started. As UpdateManager's listener it turns download events into status
 * text and resets its flags on failure or when a download already exists. As an HTTP completion
 * listener it extracts a link from the response with the config's JSONPath and passes it to the
 * callback given to download. A companion flag records whether an update is in progress; the
 * screen's lifecycle sets and clears it.
 */
package com.galnovik.ss.ui.update

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson2.JSONPath
import com.galnovik.ss.entity.CloudVerConfig
import app.misc.HttpRequests
import listener.UpdateListener
import listener.VerifyListener
import strings.StringDecoder
import app.listener.CompletionListener

class UpdateViewModel : ViewModel(), UpdateListener, VerifyListener, CompletionListener<String> {
    /** 配置 LiveData */
    val configLiveData = MutableLiveData<CloudVerConfig>()
    /** 状态 LiveData */
    val statusLiveData = MutableLiveData(StringDecoder.decode("", ""))

    /** 下载监听回调 */
    var listener: DownloadCallback? = null

    /** 是否已解析下载链接 */
    var isCached = false

    /** 下载URL */
    var downloadUrl: String? = null

    /** 是否已触发更新 */
    var isStarted = false

    /** 是否已暂停下载 */
    var isPaused = false

    /** 是否等待下载完成 */
    var isDownloadPending = false

    override fun onAlreadyDownloaded(success: Boolean) {
        isDownloadPending = false
        isPaused = false
        statusLiveData.value = if (success) StringDecoder.decode("", "") else StringDecoder.decode("", "")
    }

    override fun onVerifyFailed(code: String?, message: String?) {
        statusLiveData.value = StringDecoder.decode("", "")
    }


    fun setConfig(config: CloudVerConfig) {
        configLiveData.value = config
        // downloadUrl is copied here once, so later changes to the config's downloadUrl leave it
        // unchanged.
        downloadUrl = config.downloadUrl
    }

    override fun onDownloadStart() {
        statusLiveData.value = StringDecoder.decode("", "")
    }

    override fun onVerifySuccess() {}

    override fun onDownloadComplete(file: String?) {
        statusLiveData.value = StringDecoder.decode("", "")
    }

    override fun onDownloadFailed(message: String?) {
        isDownloadPending = false
        isPaused = false
        statusLiveData.value = StringDecoder.decode("", "")
    }

    override fun onCompleted(p: String) {
        // The response body p is evaluated with the config's JSONPath. No match reports an error,
        // and a match is cast to String, so the path must select a string value. With no config,
        // no callback runs.
        configLiveData.value?.let { cfg ->
            val url = JSONPath.eval(p, cfg.path)

            if (url == null) {
                listener?.onError(StringDecoder.decode("", ""))
            } else {
                listener?.onSuccess(url as String)
            }
        }

    }

    fun download(url: String, callback: DownloadCallback) {
        // Only the latest callback is kept, so an earlier one receives no result.
        listener = callback
        HttpRequests.requestSpiderMinimal(url, this)
    }

    override fun onStarted() {

    }

    override fun pause() {
        isPaused = true
        statusLiveData.value = StringDecoder.decode("", "")
    }

    override fun onDownloadProgress(progress: Int) {
        // Any progress report counts as running again and clears the paused flag. A progress of 42
        // gives a status ending in 42%.
        if (isPaused) {
            isPaused = false
        }
        statusLiveData.value = StringDecoder.decode("", "") + progress + "%"
    }

    override fun onFail(code: Int, msg: String) {
        listener?.onError(msg)
    }

    fun asListener(): UpdateViewModel {
        return this
    }

    companion object {
        private var updateInProgress = false

        /**
         * Returns true if an update operation is currently in progress.
         */
        @JvmStatic
        fun isUpdateInProgress(): Boolean {
            return updateInProgress
        }

        /**
         * Updates the updateInProgress state.
         * Call with true when starting update, false when done.
         */
        @JvmStatic
        fun setInProgress(value: Boolean) {
            updateInProgress = value
        }
    }

    interface DownloadCallback {
        fun onSuccess(path: String)
        fun onError(error: String)
    }
}
