/*
 * All methods have empty defaults, so an implementer overrides only what it handles. Completion
 * carries the file path, failure a message, and progress a percent.
 */
package listener;

/** Told by app.update.UpdateManager how the download of an update goes; each notice is optional. */
public interface UpdateListener {
    default void pause() {
    }

    default void onReDownload() {
    }

    default void onAlreadyDownloaded(boolean downloaded) {
    }

    default void onDownloadComplete(String path) {
    }

    default void onDownloadFailed(String message) {
    }

    default void onDownloadStart() {
    }

    default void onDownloadProgress(int percent) {
    }
}
