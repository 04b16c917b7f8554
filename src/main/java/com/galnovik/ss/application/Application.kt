/*
 * Sets up process-wide services when the app starts and keeps the latest cloud ban and version
 * configs for the rest of the app. onCreate records the cache path and registers this object for
 * activity lifecycle callbacks, then runs the SDK setup, the update-manager setup and the
 * config-service binding in that order. The bound ConfigService pushes configs into
 * onBanConfigUpdated and onVerConfigUpdated, which cache them and pass them on to registered
 * listeners; a listener added later gets the cached value at once. Activity lifecycle events are
 * forwarded to the app.callback dispatch functions, and the most recently created activity is held
 * weakly.
 */
package com.galnovik.ss.application

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import app.callback.ActivityLifecycleListener
import app.callback.BanConfigListener
import app.callback.VerConfigListener
import app.callback.dispatchActivityCreated
import app.callback.dispatchActivityDestroyed
import app.callback.dispatchActivityPaused
import app.callback.dispatchActivityResumed
import app.callback.dispatchActivitySaveInstanceState
import app.callback.dispatchActivityStarted
import app.callback.dispatchActivityStopped
import app.misc.Bootstrap
import app.update.UpdateManager
import cn.leancloud.LeanCloud
import com.next.uceh.UCEHandler
import com.galnovik.ss.R
import com.galnovik.ss.entity.CloudBanConfig
import com.galnovik.ss.entity.CloudVerConfig
import com.galnovik.ss.service.ConfigService
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure
import config.UpdateConfig
import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import holder.LoadMoreViewHolder
import io.reactivex.plugins.RxJavaPlugins
import java.lang.ref.WeakReference
import router.ARouterInstance
import strings.StringDecoder

class Application : android.app.Application(), BanConfigListener,
    VerConfigListener, ActivityLifecycleListener {

    companion object ProcessKiller {
        /**
         * Ends the app's own process by passing this process's pid to Process.killProcess.
         */
        @JvmStatic
        fun killProcess() {
            Process.killProcess(Process.myPid())
        }

        /**
         * Absolute path of the app's cache directory; it is null until onCreate sets it, so code
         * that reads it earlier gets null.
         */
        @JvmField
        var cachePath: String? = null
    }

    // 云端配置缓存
    var cloudBanConfig: CloudBanConfig? = null
    var cloudVerConfig: CloudVerConfig? = null

    // 当前 Activity 引用（弱引用）
    private var activityRef: WeakReference<Activity>? = null

    // 监听器列表
    private val verListeners = mutableListOf<VerConfigListener>()
    /**
     * Both lists keep listeners in registration order, each at most once, because the add methods
     * reject a listener already present by equals.
     */
    private val banListeners = mutableListOf<BanConfigListener>()

    /**
     * Caches the new config before notifying, so a listener that reads cloudBanConfig during its
     * callback sees the new value; listeners are called in registration order.
     */
    override fun onBanConfigUpdated(config: CloudBanConfig) {
        cloudBanConfig = config
        banListeners.forEach { it.onBanConfigUpdated(config) }
    }

    /**
     * Works like onBanConfigUpdated, except that a null config is also stored and passed on, which
     * clears cloudVerConfig.
     */
    override fun onVerConfigUpdated(config: CloudVerConfig?) {
        cloudVerConfig = config
        verListeners.forEach { it.onVerConfigUpdated(config) }
    }

    /**
     * Registers a listener once and, if a ban config is already cached, hands it to the new
     * listener right away instead of making it wait for the next update; a repeat call with the
     * same listener does nothing, and the config is not replayed.
     */
    fun addBanListener(listener: BanConfigListener) {
        if (listener !in banListeners) {
            banListeners.add(listener)
            cloudBanConfig?.let { listener.onBanConfigUpdated(it) }
        }
    }

    fun addVerListener(listener: VerConfigListener) {
        if (listener !in verListeners) {
            verListeners.add(listener)
            // Only a non-null cached config is replayed, so if the last update was null the new
            // listener hears nothing until the next update.
            cloudVerConfig?.let { listener.onVerConfigUpdated(it) }
        }
    }

    /**
     * Returns the activity from the latest onActivityCreated, which is not necessarily the one in
     * front, or null once that activity has been garbage-collected.
     */
    fun getActivity(): Activity? = activityRef?.get()

    fun initMonitor() {
        ARouterInstance.init(this)
    }

    fun initLeanCloud() {
        val errorLogger: (Throwable?) -> Unit = { it?.printStackTrace() }
        // Undeliverable RxJava errors go to this handler, which prints their stack traces instead
        // of leaving RxJava's default global handling to throw them to the thread's
        // uncaught-exception handler.
        RxJavaPlugins.setErrorHandler { CallbackInvoker.call("", "", errorLogger, it) }

        LeanCloud.initialize(
            applicationContext,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    /**
     * Installs the UCE handler, runs Bootstrap.setup and starts crash reporting, then runs the
     * Umeng, LeanCloud and router setup in that order, so onCreate needs only this one call for
     * all of them.
     */
    fun initCrashReporting() {
        UCEHandler.Builder(this).build()
        Bootstrap.setup()
        CrashReport.initCrashReport(
            applicationContext,
            StringDecoder.decode("", ""),
            true
        )
        initUmeng()
        initLeanCloud()
        initMonitor()
    }

    fun initUmeng() {
        UMConfigure.setLogEnabled(true)
        UMConfigure.preInit(
            this,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    /**
     * Registers UpdateManager with a config that checks on start, retries, shows progress with the
     * round launcher icon, is not silent and allows resuming.
     */
    fun initImageLoader() {
        UpdateManager.init(
            this,
            UpdateConfig()
                .checkOnStart(true)
                .retryCount(10)
                .showProgress(true)
                .iconRes(R.mipmap.ic_launcher_round)
                .timeoutSeconds(310)
                .silent(false)
                .allowResume(true)
        )
    }

    /**
     * Dispatches before the weak reference is replaced, so handlers that call getActivity() during
     * the dispatch still see the previously created activity.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        dispatchActivityCreated(activity,bundle)
        activityRef = WeakReference(activity)
    }

    /**
     * The reference is not dropped just because the activity stopped; the wrapper is discarded
     * only when its activity has already been collected, which is when getActivity() returns null
     * anyway.
     */
    override fun onActivityStopped(activity: Activity) {
        dispatchActivityStopped(activity)
        if (getActivity() == null) {
            activityRef = null
        }
    }

    /**
     * cachePath and the lifecycle callbacks are in place before any SDK starts, and the config
     * service is bound last, so both configs stay null until the service connects and its polling
     * delivers results.
     */
    override fun onCreate() {
        super.onCreate()
        cachePath = cacheDir.absolutePath
        registerActivityLifecycleCallbacks(this)
        // Sets the default view used by the adapter library's load-more module for every list that
        // uses it.
        LoadMoreModuleConfig.defLoadMoreView = LoadMoreViewHolder()
        initCrashReporting()
        initImageLoader()
        bindConfigService()
    }

    fun clearBanListeners() {
        if (banListeners.size > 0) {
            banListeners.clear()
        }
    }

    fun clearVerListeners() {
        if (verListeners.size > 0) {
            verListeners.clear()
        }
    }

    /**
     * BIND_AUTO_CREATE starts ConfigService if it is not running; the connection callbacks arrive
     * later, not during this call.
     */
    fun bindConfigService() {
        bindService(
            Intent(this, ConfigService::class.java),
            object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName, service: IBinder) {
                    // Only the in-process LocalBinder is handled, so any other binder is ignored
                    // and no polling starts.
                    if (service is ConfigService.LocalBinder) {
                        service.getService().apply {
                            // Both callbacks are assigned before any of the three pollers is
                            // started.
                            banCallback = this@Application
                            versionCallback = this@Application
                            startSettingsPolling()
                            startVersionPolling()
                            startBanPolling()
                        }
                    }
                }

                override fun onServiceDisconnected(name: ComponentName) {
                    // On disconnect the cached configs and every registered listener are dropped,
                    // so screens have to register again; a later reconnect runs onServiceConnected
                    // and starts the polling again.
                    cloudBanConfig = null
                    cloudVerConfig = null
                    clearVerListeners()
                    clearBanListeners()
                }
            },
            Context.BIND_AUTO_CREATE
        )
    }

    /**
     * This and the remaining lifecycle callbacks only forward to the matching app.callback
     * dispatcher.
     */
    override fun onActivityDestroyed(activity: Activity) {
        dispatchActivityDestroyed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        dispatchActivityPaused(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        dispatchActivityResumed(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        dispatchActivitySaveInstanceState(activity,bundle)
    }

    override fun onActivityStarted(activity: Activity) {
        dispatchActivityStarted(activity)
    }
}
