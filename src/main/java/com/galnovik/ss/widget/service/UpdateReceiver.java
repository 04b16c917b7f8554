/*
 * Static senders build package-scoped broadcasts of download progress or cancellation; the
 * receiver, registered by UpdateService, stops that service on cancel, completion or failure.
 */
package com.galnovik.ss.widget.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Carries the progress of an update download (0-100, -1 failed) and its cancel; stops UpdateService at the end. */
public class UpdateReceiver extends BroadcastReceiver {
    public static final String ACTION_PROGRESS = "com.galnovik.ss.update.PROGRESS";
    public static final String ACTION_CANCEL = "com.galnovik.ss.update.CANCEL";
    public static final String EXTRA_PROGRESS = "progress";

    public static void sendProgressBroadcast(Context context, int progress) {
        // setPackage keeps the broadcast inside this app.
        context.sendBroadcast(new Intent(ACTION_PROGRESS).setPackage(context.getPackageName()).putExtra(EXTRA_PROGRESS, progress));
    }

    public static void sendCancelBroadcast(Context context) {
        context.sendBroadcast(new Intent(ACTION_CANCEL).setPackage(context.getPackageName()));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A cancel intent carries no progress, so it reads as 0 and is matched by its action
        // instead.
        int progress = intent.getIntExtra(EXTRA_PROGRESS, 0);
        // Progress 100 or -1 stops the service, while 50 leaves it running.
        if (ACTION_CANCEL.equals(intent.getAction()) || progress == 100 || progress < 0) {
            context.stopService(new Intent(context, UpdateService.class));
        }
    }
}
