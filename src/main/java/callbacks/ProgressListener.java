/*
 * Receives progress as a (progress, total) pair, plus a final success flag and File.
 */
package callbacks;

import java.io.File;

public interface ProgressListener {
    void result(boolean completedSuccessfully, File outputletFile);

    void onProgress(int progress, int total);
}
