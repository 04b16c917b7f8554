/*
 * A plain holder whose public fields mirror DownloadInfo's names; size is text here, and the
 * getters return the fields unchanged, so a missing value reads as null or 0.
 */
package config;

/** The answer of an update server to the update manager's own check. */
public class UpdateResponse {
    public int progress;
    public int status;
    public String size;
    public String savePath;
    public String url;
    public String version;
    public String packageName;
    public String title;

    public int getProgress() {
        return progress;
    }

    public int getStatus() {
        return status;
    }

    public String getSize() {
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
}
