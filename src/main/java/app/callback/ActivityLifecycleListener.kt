/*
 * Redeclares the seven Application.ActivityLifecycleCallbacks methods as abstract, so implementers
 * must supply all of them. It also adds a nested object of deprecated entry points. Each entry
 * point takes the listener as its first argument and calls the matching Compat extension from
 * ActivityLifecycleDispatchKt. That extension then reaches an empty dispatchActivity extension, so
 * none of these entry points invokes the listener's own onActivity methods.
 */
package app.callback

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * activity生命周期监听
 */
interface ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?)

    override fun onActivityDestroyed(activity: Activity)

    override fun onActivityPaused(activity: Activity)

    override fun onActivityResumed(activity: Activity)

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle)

    override fun onActivityStarted(activity: Activity)

    override fun onActivityStopped(activity: Activity)

    /**
     * These forwarders are not marked JvmStatic, so Java callers reach them through this object's
     * INSTANCE field.
     */
    object ActivityLifecycleDeprecated {
        // Deprecated with an empty message, so callers get a warning but no replacement hint.
        @Deprecated("")
        fun dispatchCreated(listener: ActivityLifecycleListener, activity: Activity, savedInstanceState: Bundle?) {
            listener.dispatchCreatedCompat(activity, savedInstanceState)
        }

        @Deprecated("")
        fun dispatchStarted(listener: ActivityLifecycleListener, activity: Activity) {
            listener.dispatchStartedCompat(activity)
        }

        @Deprecated("")
        fun dispatchResumed(listener: ActivityLifecycleListener, activity: Activity) {
            listener.dispatchResumedCompat(activity)
        }

        @Deprecated("")
        fun dispatchPaused(listener: ActivityLifecycleListener, activity: Activity) {
            listener.dispatchPausedCompat(activity)
        }

        @Deprecated("")
        fun dispatchStopped(listener: ActivityLifecycleListener, activity: Activity) {
            listener.dispatchStoppedCompat(activity)
        }

        @Deprecated("")
        fun dispatchSaveState(listener: ActivityLifecycleListener, activity: Activity, outState: Bundle) {
            listener.dispatchSaveStateCompat(activity, outState)
        }

        @Deprecated("")
        fun dispatchDestroyed(listener: ActivityLifecycleListener, activity: Activity) {
            listener.dispatchDestroyedCompat(activity)
        }
    }
}
