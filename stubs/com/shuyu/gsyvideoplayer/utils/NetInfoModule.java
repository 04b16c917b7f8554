/*
 * Names the active network; onHostResume calls the listener once, where the library registers a
 * receiver that reports each later change.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Stand-in for GSYVideoPlayer's network watcher (not served): the current connection type by name. */
public class NetInfoModule {
    public interface NetChangeListener {
        void changed(String state);
    }

    public static final String CONNECTION_TYPE_NONE = "NONE";
    private final Context context;
    private final NetChangeListener listener;

    public NetInfoModule(Context context, NetChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public String getCurrentConnectionType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return CONNECTION_TYPE_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI"
                : info.getType() == ConnectivityManager.TYPE_MOBILE ? "MOBILE" : "UNKNOWN";
    }

    /** Tells the listener the current type. */
    public void onHostResume() {
        listener.changed(getCurrentConnectionType());
    }
}
