/*
 * Holds one update's details for the update screens; it is Serializable, so it can travel as an
 * Intent extra, and every setter returns this so calls can be chained.
 */
package com.galnovik.ss.widget.model;

import java.io.Serializable;

/**
 * An update to download, as app.update.UpdateManager reads it: the version code (status), whether it is forced
 * (progress 1), the version codes it applies to (version), the file's MD5 (packageName), the file name (savePath).
 */
public class DownloadInfo implements Serializable {
    private int progress;
    private int status;
    /**
     * Size is a long here, while UpdateResponse keeps it as text; nothing shown converts between
     * them.
     */
    private long size;
    private String savePath;
    private String url;
    private String version;
    private String packageName;
    private String title;
    /**
     * These three are set and read directly, with no setter; displayType alone decides
     * isForceUpdate.
     */
    public int width;
    public int displayType;
    public String provider;

    /**
     * Setters only store the value and return this; none checks or converts it, so nulls and
     * negatives are kept as given.
     */
    public DownloadInfo setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    public DownloadInfo setStatus(int status) {
        this.status = status;
        return this;
    }

    public DownloadInfo setSize(long size) {
        this.size = size;
        return this;
    }

    public DownloadInfo setSavePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadInfo setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadInfo setVersion(String version) {
        this.version = version;
        return this;
    }

    public DownloadInfo setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public DownloadInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getProgress() {
        return progress;
    }

    public int getStatus() {
        return status;
    }

    public long getSize() {
        return size;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    /** A forced update (display type 2) cannot be put off. */
    public boolean isForceUpdate() {
        // A fresh object, whose displayType is still 0, therefore reports no forced update.
        return displayType == 2;
    }
}
