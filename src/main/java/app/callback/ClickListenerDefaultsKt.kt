/*
 * Attaches one click listener to many views; ClickListenerSet's default setListener2 routes back
 * into setClickListeners here.
 */
@file:JvmName("ClickListenerDefaultsKt")

package app.callback

import android.view.View

/**
 * Null entries are skipped, an empty vararg does nothing, and a null listener clears each view's
 * listener.
 */
fun ClickListenerSet.setClickListeners(listener: View.OnClickListener?, vararg views: View?) {
    if (views.isNotEmpty()) {
        for (view in views) {
            view?.setOnClickListener(listener)
        }
    }
}

/**
 * Re-attaches this set to every view that getViews returns; a null array changes nothing.
 */
fun ClickListenerSet.resetClickListeners() {
    val views = getViews()
    if (views != null) {
        setListener2(this, *views)
    }
}

/**
 * Passes the set itself as listener, since it implements View.OnClickListener.
 */
fun ClickListenerSet.bindViews(vararg views: View?) {
    setListener2(this, *views)
}

fun ClickListenerSet.resetClickListenersCompat() {
    resetClickListeners()
}

fun ClickListenerSet.setClickListenersCompat(listener: View.OnClickListener?, vararg views: View?) {
    setClickListeners(listener, *views)
}

fun ClickListenerSet.bindViewsCompat(vararg views: View?) {
    bindViews(*views)
}
