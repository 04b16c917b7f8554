/*
 * Launches this screen with the given download info; the inherited onCreate starts the download
 * and finishes right away.
 */
package com.galnovik.ss.widget.activity;

import android.content.Context;

import com.galnovik.ss.widget.model.DownloadInfo;

/** Update screen of UI type 311; downloads like UpdateBackgroundActivity. */
public class UpdateType11Activity extends UpdateBackgroundActivity {
    public static void start(Context context, DownloadInfo info) {
        launchActivity(context, info, UpdateType11Activity.class);
    }
}
