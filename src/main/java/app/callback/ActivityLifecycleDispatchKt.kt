/*
 * Forwards each activity lifecycle event through two layers of extension functions on
 * ActivityLifecycleListener: each Compat function calls the matching dispatchActivity function,
 * whose body is empty. A call therefore returns without touching the listener or its onActivity
 * callbacks. Being extensions, they are resolved statically, so implementers cannot override them.
 */
package app.callback

import android.app.Activity
import android.os.Bundle

fun ActivityLifecycleListener.dispatchCreatedCompat(activity: Activity, savedInstanceState: Bundle?) {
    dispatchActivityCreated(activity, savedInstanceState)
}

fun ActivityLifecycleListener.dispatchStartedCompat(activity: Activity) {
    dispatchActivityStarted(activity)
}

fun ActivityLifecycleListener.dispatchResumedCompat(activity: Activity) {
    dispatchActivityResumed(activity)
}

fun ActivityLifecycleListener.dispatchPausedCompat(activity: Activity) {
    dispatchActivityPaused(activity)
}

fun ActivityLifecycleListener.dispatchStoppedCompat(activity: Activity) {
    dispatchActivityStopped(activity)
}

fun ActivityLifecycleListener.dispatchSaveStateCompat(activity: Activity, outState: Bundle) {
    dispatchActivitySaveInstanceState(activity, outState)
}

fun ActivityLifecycleListener.dispatchDestroyedCompat(activity: Activity) {
    dispatchActivityDestroyed(activity)
}

/**
 * These empty bodies do not forward to onActivityCreated or its siblings. The interface declares
 * no member with these names, so an implementing class cannot replace them.
 */
fun ActivityLifecycleListener.dispatchActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

fun ActivityLifecycleListener.dispatchActivityDestroyed(activity: Activity) {}

fun ActivityLifecycleListener.dispatchActivityPaused(activity: Activity) {}

fun ActivityLifecycleListener.dispatchActivityResumed(activity: Activity) {}

fun ActivityLifecycleListener.dispatchActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

fun ActivityLifecycleListener.dispatchActivityStarted(activity: Activity) {}

fun ActivityLifecycleListener.dispatchActivityStopped(activity: Activity) {}
