/*
 * Listens for the update broadcasts for as long as it lives; its receiver stops it, and stopping
 * unregisters that receiver again.
 */
package com.galnovik.ss.widget.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/** Keeps the app alive while an update downloads in the background; ends with the download. */
public class UpdateService extends Service {
    private final UpdateReceiver receiver = new UpdateReceiver();

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(UpdateReceiver.ACTION_PROGRESS);
        filter.addAction(UpdateReceiver.ACTION_CANCEL);
        // Registered as not exported, so broadcasts from other apps do not reach it.
        registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means it cannot be bound, only started and stopped.
        return null;
    }
}
