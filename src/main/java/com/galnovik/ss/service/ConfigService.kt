/*
 * A bound Android service that polls three remote configurations on one shared Timer: version, ban
 * and settings. Clients bind through LocalBinder, set versionCallback or banCallback, then call
 * the start methods. Each start method schedules its task to run at once and then at a fixed
 * period. Version and ban results go to the listeners. Settings JSON is compared by revision with
 * the cached copy and, when newer, is written to the cache and triggers a source reload; onDestroy
 * cancels the timer and with it every scheduled task.
 */
package com.galnovik.ss.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.callback.BanConfigListener
import app.callback.ConfigCallback
import app.callback.VerConfigListener
import app.misc.CloudConfigManager
import app.misc.SourceManager
import app.misc.UpdateManager
import com.google.gson.JsonParser
import com.galnovik.ss.core.Request
import com.galnovik.ss.entity.CloudBanConfig
import com.galnovik.ss.entity.CloudVerConfig
import com.galnovik.ss.utils.SourceCacheUtils
import logging.Logger
import java.util.Timer
import java.util.TimerTask
import strings.StringDecoder

class ConfigService : Service() {

    /**
     * Called from the fetch callbacks; while it is null, results are dropped.
     */
    var versionCallback: VerConfigListener? = null
    var banCallback: BanConfigListener? = null
    var binder = LocalBinder()
    val timer = Timer()
    /**
     * Periods in milliseconds: 5 minutes here, 4 for bans, 3 for settings.
     */
    val versionIntervalMillis = 5 * 60 * 1000L
    val banIntervalMillis = 4 * 60 * 1000L
    val settingsIntervalMillis = 3 * 60 * 1000L

    inner class LocalBinder : Binder() {
        fun getService(): ConfigService = this@ConfigService
    }

    /**
     * Every intent gets the same binder, so all clients reach this one instance through
     * getService.
     */
    override fun onBind(intent: Intent) = binder

    override fun onDestroy() {
        // After cancel this Timer accepts no new tasks, so a start method called afterwards
        // throws.
        timer.cancel()
        super.onDestroy()
    }


    fun startVersionPolling() {
        // A TimerTask can be scheduled only once, so calling any start method a second time throws
        // IllegalStateException.
        timer.schedule(versionTask, 0, versionIntervalMillis)
    }


    fun startBanPolling() {
        timer.schedule(banTask, 0, banIntervalMillis)
    }


    fun startSettingsPolling() {
        timer.schedule(settingsTask, 0, settingsIntervalMillis)
    }

    private val versionTask = object : TimerTask() {
        override fun run() {
            CloudConfigManager.getInstance().fetchVerConfig(object : ConfigCallback<CloudVerConfig> {
                override fun onSuccess(config: CloudVerConfig) {
                    println(StringDecoder.decode("", "") + config)
                    UpdateManager.withConfig(config)
                    versionCallback?.onVerConfigUpdated(config)
                }

                override fun onFailure(request: Request, e: Exception?, error: String) {
                    Logger.appendAndPrint("", "", StringBuilder(), error, System.err)
                    // A failed fetch is reported as null, so onVerConfigUpdated must accept a
                    // missing config.
                    versionCallback?.onVerConfigUpdated(null)
                }

            })
        }

    }


    private val banTask = object : TimerTask() {
        override fun run() {
            CloudConfigManager.getInstance().fetchBanConfig(object : ConfigCallback<CloudBanConfig> {
                override fun onSuccess(config: CloudBanConfig) {
                    banCallback?.onBanConfigUpdated(config)

                    println(StringDecoder.decode("", "") + config)

                }

                override fun onFailure(request: Request, e: Exception?, error: String) {
                    // Unlike the version task, a failed ban fetch does not notify banCallback.
                    e?.printStackTrace()

                    Logger.appendAndPrint("", "", StringBuilder(), error, System.err)
                }


            })
        }
    }

    private val settingsTask = object : TimerTask() {

        // Fixed at true, so every newer revision leads to a reload.
        private val restartOnUpdate = true
        override fun run() {
            SourceManager.getInstance().fetchConfig {
                handleSettings(it)
            }
        }

        private fun handleSettings(settingsJson: String) {
            // Malformed JSON, or JSON that is not an object, gives null and the update is skipped.
            val root = try {
                JsonParser.parseString(settingsJson).asJsonObject
            } catch (e: Throwable) {
                null
            }
            if (root != null) {
                val enabled = root.get(StringDecoder.decode("", "")).asBoolean
                if (enabled) {
                    val cloudRevision = root.get(StringDecoder.decode("", "")).asInt
                    val sdkRevision = SourceManager.getCachedRevision()
                    // Only a strictly higher revision counts: cloud 7 over cached 6 writes and
                    // reloads, while 6 over 6 only prints.
                    if (cloudRevision > sdkRevision) {
                        println(StringDecoder.decode("", ""))
                        // The new text is cached before reloadSources runs.
                        SourceCacheUtils.writeCacheText(settingsJson)
                        if (restartOnUpdate) {
                            SourceManager.getInstance().reloadSources(this@ConfigService, true)
                        }
                    } else {
                        println(StringDecoder.decode("", ""))
                    }
                }
            }
        }

    }


}
