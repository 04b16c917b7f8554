/*
 * Forwards each intent it receives, with that intent's action, to one settable listener.
 */
package com.galnovik.ss.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import callback.OnTimeChangeListener;

/** Passes the time broadcasts it is registered for on to its listener. */
public class TimeReceiver extends BroadcastReceiver {

    /**
     * Replaced by each set call; while it is null, incoming broadcasts are ignored.
     */
    private OnTimeChangeListener listener;

    public void setOnTimeChangeListener(OnTimeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive before a listener is set are dropped, not queued.
        if (listener != null) {
            listener.onTimeChanged(intent, intent.getAction());
        }
    }
}
