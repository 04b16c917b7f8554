/*
 * Reports the device's current network as Wi-Fi, mobile or none by reading the transports of the
 * active network from ConnectivityManager. The two boolean helpers only compare the result of
 * getNetworkType.
 */
package com.galnovik.ss.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/** The kind of network the device is on. */
public final class NetUtils {

    public enum NetworkType {WIFI, MOBILE, NONE}

    private NetUtils() {
    }

    public static NetworkType getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network both lead to NONE.
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return NetworkType.NONE;
        }
        // Wi-Fi is checked first, so a network that has both transports counts as WIFI.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetworkType.WIFI;
        }
        // Any other transport, such as ethernet, is reported as NONE.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? NetworkType.MOBILE : NetworkType.NONE;
    }

    public static boolean isMobileConnected(Context context) {
        return getNetworkType(context) == NetworkType.MOBILE;
    }

    public static boolean isWifiConnected(Context context) {
        return getNetworkType(context) == NetworkType.WIFI;
    }
}
