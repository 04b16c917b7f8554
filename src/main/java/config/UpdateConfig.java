/*
 * Public fields are set through chaining builder methods and read by the update manager, together
 * with getters that mostly return fixed values; only isBackgroundUpdate and getConnectionConfig
 * depend on the chosen fields.
 */
package config;

import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.util.Map;

/**
 * How app.update.UpdateManager checks and downloads updates. The builder methods set what the app chooses; the
 * rest keeps the update manager's defaults: the app opens its own update screen (ui.update.UpdateActivity) from
 * the cloud version configuration, so the manager's own check is off (data source 0) and its screens unused.
 */
public class UpdateConfig {
    /**
     * Unset fields keep Java defaults of false and 0, and nothing validates a value.
     */
    public boolean checkOnStart;
    public int retryCount;
    public boolean showProgress;
    public int iconRes;
    /**
     * Zero or less means no custom connection; see getConnectionConfig.
     */
    public int timeoutSeconds;
    public boolean silent;
    public boolean allowResume;

    /**
     * Each builder method stores its value and returns this, so a configuration is written as one
     * chained expression.
     */
    public UpdateConfig checkOnStart(boolean checkOnStart) {
        this.checkOnStart = checkOnStart;
        return this;
    }

    public UpdateConfig retryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public UpdateConfig showProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    public UpdateConfig iconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public UpdateConfig timeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
        return this;
    }

    public UpdateConfig silent(boolean silent) {
        this.silent = silent;
        return this;
    }

    public UpdateConfig allowResume(boolean allowResume) {
        this.allowResume = allowResume;
        return this;
    }

    /** Download connections with the chosen timeout, or null for the update manager's own. */
    public FileDownloadHelper.ConnectionCreator getConnectionConfig() {
        if (timeoutSeconds <= 0) {
            return null;
        }
        // Seconds become milliseconds for both connecting and reading, so 15 gives 15000; the
        // product must fit in an int, so values above 2147483 seconds overflow.
        int millis = timeoutSeconds * 1000;
        return new FileDownloadUrlConnection.Creator(
                new FileDownloadUrlConnection.Configuration().connectTimeout(millis).readTimeout(millis));
    }

    /**
     * From here on the answers are fixed and ignore the fields set above, except
     * isBackgroundUpdate.
     */
    public Object getResponseModel() {
        return null;
    }

    public int getRequestType() {
        return 0;
    }

    public String getRequestUrl() {
        return null;
    }

    public Map<String, String> getRequestHeaders() {
        return null;
    }

    public Map<String, String> getRequestParams() {
        return null;
    }

    public int getDataSourceType() {
        return 0;
    }

    public boolean isBackgroundUpdate() {
        // Background updating follows the silent flag.
        return silent;
    }

    public int getUiType() {
        return 0;
    }

    public Class<?> getCustomActivityClass() {
        return null;
    }

    public boolean isVerifyMd5() {
        return true;
    }

    public boolean isDebugEnabled() {
        return false;
    }

    public boolean isServiceEnabled() {
        return false;
    }

    public boolean isBackgroundEnabled() {
        return false;
    }

    public boolean isMobileAllowed() {
        return true;
    }
}
