package cn.leancloud;

import android.content.Context;

/**
 * Stand-in for LeanCloud's Android entry point (storage-android is not served at this version): initialize()
 * keeps the application's keys and server address and reaches no server.
 */
public class LeanCloud {
    private static String appId;
    private static String serverUrl;

    /**
     * appKey is ignored here, while LeanCloud keeps it to sign requests.
     */
    public static void initialize(Context context, String appId, String appKey, String serverUrl) {
        LeanCloud.appId = appId;
        LeanCloud.serverUrl = serverUrl;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getServerUrl() {
        return serverUrl;
    }
}
