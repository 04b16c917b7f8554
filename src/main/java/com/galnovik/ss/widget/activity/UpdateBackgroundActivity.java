/*
 * Screen opened with a DownloadInfo through launchActivity that starts the update download in
 * onCreate and closes at once, so it shows no UI of its own. The numbered update screens extend it
 * and inherit this behaviour.
 */
package com.galnovik.ss.widget.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.galnovik.ss.widget.model.DownloadInfo;
import com.galnovik.ss.widget.utils.RootActivity;

import callback.UpdateListener;

/** Starts the download of an update and leaves; app.update.UpdateManager.showUpdate opens it. */
public class UpdateBackgroundActivity extends RootActivity {
    public static void start(Context context, DownloadInfo info) {
        launchActivity(context, info, UpdateBackgroundActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish comes right after the download starts, so the download must not depend on this
        // activity staying open.
        checkAndDownload();
        finish();
    }

    @Override
    public UpdateListener createPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
