/*
 * Single callback that takes a success flag and a File to report how some work ended.
 */
package callbacks;

import java.io.File;

public interface FileResultListener {
    void result(boolean completedSuccessfully, File outputletFile);
}
