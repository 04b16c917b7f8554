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
        return info == null || !info.isConnected() ? CONNECTION_TYPE_NONE : info.getTypeName().toUpperCase();
    }

    /** Tells the listener the current type. */
    public void onHostResume() {
        listener.changed(getCurrentConnectionType());
    }
}
