/*
 * Classifies the device's active connection into one label string. A missing active network,
 * Wi-Fi, and three groups of mobile radio subtypes each get their own label. The mobile groups
 * follow the usual 2G, 3G and LTE families of radio technologies.
 */
package app.update;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import strings.StringDecoder;

/**
 * 获取网络类型，将移动网络和Wifi区分开来
 */
public class NetworkTypes {
    public static String getNetworkType(Context context) {
        // The context must be non-null, because the system service lookup runs on it directly.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.a("", ""));
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        String type = "";
        // A null NetworkInfo means there is no active network at all.
        if (networkInfo == null) {
            type = StringDecoder.a("", "");
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            type = StringDecoder.a("", "");
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            int subType = networkInfo.getSubtype();
            // GPRS, EDGE, CDMA and 1xRTT form the 2G group, UMTS, HSPA and EVDO variants with
            // eHRPD form the 3G group, and LTE stands alone.
            if (subType == TelephonyManager.NETWORK_TYPE_GPRS ||
                    subType == TelephonyManager.NETWORK_TYPE_EDGE ||
                    subType == TelephonyManager.NETWORK_TYPE_CDMA ||
                    subType == TelephonyManager.NETWORK_TYPE_1xRTT) {
                    type = StringDecoder.a("", "");
            } else if (subType == TelephonyManager.NETWORK_TYPE_UMTS ||
                    subType == TelephonyManager.NETWORK_TYPE_HSDPA ||
                    subType == TelephonyManager.NETWORK_TYPE_EVDO_0 ||
                    subType == TelephonyManager.NETWORK_TYPE_EVDO_A ||
                    subType == TelephonyManager.NETWORK_TYPE_EVDO_B ||
                    subType == TelephonyManager.NETWORK_TYPE_HSUPA ||
                    subType == TelephonyManager.NETWORK_TYPE_HSPA ||
                    subType == TelephonyManager.NETWORK_TYPE_HSPAP ||
                    subType == TelephonyManager.NETWORK_TYPE_EHRPD) {
                    type = StringDecoder.a("", "");
            } else if (subType == TelephonyManager.NETWORK_TYPE_LTE) {
                    type = StringDecoder.a("", "");
            }
        }

        // The result stays empty for connection types other than Wi-Fi and mobile, and for mobile
        // subtypes not listed, such as NETWORK_TYPE_UNKNOWN.
        return type;
    }
}
