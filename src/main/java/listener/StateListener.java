/*
 * Gets the result of a version check as one boolean per call.
 */
package listener;

/** Told whether the installed version is the latest. */
public interface StateListener {
    void onCheckResult(boolean isLatest);
}
