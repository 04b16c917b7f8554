/*
 * Launches this screen with the given download info; the inherited onCreate starts the download
 * and then closes the screen.
 */
package com.galnovik.ss.widget.activity;

import android.content.Context;

import com.galnovik.ss.widget.model.DownloadInfo;

/** Update screen of UI type 303; downloads like UpdateBackgroundActivity. */
public class UpdateType3Activity extends UpdateBackgroundActivity {
    public static void start(Context context, DownloadInfo info) {
        launchActivity(context, info, UpdateType3Activity.class);
    }
}
