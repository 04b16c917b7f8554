/*
 * Describes an app update, mapped from JSON by Gson through @SerializedName. It holds the version
 * name and code, an update title and log lines, a release timestamp, the force and negligible
 * flags, the package size, an md5 value and a download URL. path has no @SerializedName and is
 * marked nullable. getUpdateLog and getFullUpdateMessage turn the fields into display text.
 * Implementing Serializable lets an instance go through Java serialization.
 */
package com.galnovik.ss.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import app.misc.FormatUtils;

import java.io.Serializable;
import java.util.List;

import strings.StringDecoder;

import text.StringAppender;

public class CloudVerConfig implements Serializable {
    @SerializedName("appName")
    private String appName;

    @SerializedName("versionName")
    private String versionName;

    @SerializedName("versionCode")
    private int versionCode;

    @SerializedName("updateTitle")
    private String updateTitle;

    @SerializedName("updateLog")
    private List<String> updateLog;

    @SerializedName("releaseDate")
    private long releaseDate;

    @SerializedName("force")
    private boolean force;

    @SerializedName("negligible")
    private boolean negligible;

    @SerializedName("packageSize")
    private long packageSize;

    /**
     * Starts false. Gson builds instances through the no-arg constructor, so this stays false when
     * the JSON leaves the key out.
     */
    @SerializedName("needParse")
    private boolean needParse = false;

    @SerializedName("md5")
    private String md5;

    @SerializedName("downloadUrl")
    private String downloadUrl;

    @Nullable
    private String path;

    /**
     * Gives Gson a constructor to call. All fields keep their defaults, including needParse as
     * false.
     */
    public CloudVerConfig() {
        super();
    }

    /**
     * Identical to the next constructor except that path is left null.
     */
    public CloudVerConfig(String appName, String versionName, int versionCode, String updateTitle, List<String> updateLog, long releaseDate, boolean force, boolean negligible, long packageSize, boolean needParse, String md5, String downloadUrl) {
        this.appName = appName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.updateTitle = updateTitle;
        this.updateLog = updateLog;
        this.releaseDate = releaseDate;
        this.force = force;
        this.negligible = negligible;
        this.packageSize = packageSize;
        this.needParse = needParse;
        this.md5 = md5;
        this.downloadUrl = downloadUrl;
    }

    public CloudVerConfig(String appName, String versionName, int versionCode, String updateTitle, List<String> updateLog, long releaseDate, boolean force, boolean negligible, long packageSize, boolean needParse, String md5, String downloadUrl, @Nullable String path) {
        this.appName = appName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.updateTitle = updateTitle;
        this.updateLog = updateLog;
        this.releaseDate = releaseDate;
        this.force = force;
        this.negligible = negligible;
        this.packageSize = packageSize;
        this.needParse = needParse;
        this.md5 = md5;
        this.downloadUrl = downloadUrl;
        this.path = path;
    }

    public String getAppName() {
        return appName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Builds the message in this order: the title via StringAppender.appendJoined, then the
     * formatted package size, a newline, the joined log lines, a decoded separator and the
     * formatted release time.
     */
    public String getFullUpdateMessage() {
        StringBuilder fullUpdateMessage = new StringBuilder();
        StringAppender.appendJoined(fullUpdateMessage, updateTitle, "", "");
        return fullUpdateMessage.append(FormatUtils.formatFileSize(packageSize)).append("\n").append(getUpdateLog()).append(StringDecoder.decode("", "")).append(FormatUtils.formatTimestamp(releaseDate)).toString();
    }

    public String getMd5() {
        return md5;
    }

    public long getPackageSize() {
        return packageSize;
    }

    @Nullable
    public String getPath() {
        return path;
    }

    public long getReleaseDate() {
        return releaseDate;
    }

    @Nullable
    public String getUpdateLog() {
        // Returns null, not an empty string, for a missing or empty log. Otherwise the lines are
        // joined with "\n" and no trailing newline: ["Fix A", "Add B"] gives "Fix A\nAdd B". A
        // separator is added only once the builder already has text, so ["", "x"] gives "x".
        if (updateLog == null || updateLog.size() <= 0)
            return null;
        StringBuilder builder = new StringBuilder();
        for (String log : updateLog) {
            if (!TextUtils.isEmpty(builder.toString()))
                builder.append("\n");
            builder.append(log);
        }
        return builder.toString();
    }

    /**
     * Returns the stored list itself, so any change the caller makes to it shows up here.
     */
    public List<String> getUpdateLogRaw() {
        return this.updateLog;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isForce() {
        return force;
    }

    public boolean isNeedParse() {
        return this.needParse;
    }

    public boolean isNegligible() {
        return negligible;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setNeedParse(boolean needParse) {
        this.needParse = needParse;
    }

    public void setNegligible(boolean negligible) {
        this.negligible = negligible;
    }

    public void setPackageSize(long packageSize) {
        this.packageSize = packageSize;
    }

    public void setPath(@Nullable String path) {
        this.path = path;
    }

    public void setReleaseDate(long releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setUpdateLog(List<String> updateLog) {
        this.updateLog = updateLog;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @NonNull
    @Override
    public String toString() {
        // Concatenates each field after a decoded label, adds an apostrophe after each string
        // field, and closes with '}'.
        return StringDecoder.decode("", "") + appName + '\'' +
                StringDecoder.decode("", "") + versionName + '\'' +
                StringDecoder.decode("", "") + versionCode +
                StringDecoder.decode("", "") + updateTitle + '\'' +
                StringDecoder.decode("", "") + updateLog +
                StringDecoder.decode("", "") + releaseDate +
                StringDecoder.decode("", "") + force +
                StringDecoder.decode("", "") + negligible +
                StringDecoder.decode("", "") + packageSize +
                StringDecoder.decode("", "") + needParse +
                StringDecoder.decode("", "") + md5 + '\'' +
                StringDecoder.decode("", "") + downloadUrl + '\'' +
                StringDecoder.decode("", "") + path + '\'' + '}';
    }
}
