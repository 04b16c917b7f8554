/*
 * On failure, the expected digest comes first and the computed one second.
 */
package listener;

/** Told whether a downloaded update has the expected digest. */
public interface VerifyListener {
    void onVerifyFailed(String expected, String actual);

    void onVerifySuccess();
}
