/*
 * Adds callbacks for download start, success, error code, resume and cancel, plus an auto-check
 * setter, to the base update listener.
 */
package callback;

/** The update listener of an update screen (widget.utils.RootActivity): also told of its own steps. */
public interface UpdateListener extends listener.UpdateListener {
    void onDownloadStart(String extra);

    void onDownloadSuccess(String extra);

    void onDownloadError(int code);

    void onDownloadResume();

    void setAutoCheck(boolean autoCheck);

    void onDownloadCancel();
}
