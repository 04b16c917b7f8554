/*
 * Start, completion-with-data and failure callback. Subinterfaces extend it raw, so V becomes
 * Object.
 */
package app.listener;

import androidx.annotation.NonNull;

public interface CompletionListener<V> {
    void onStarted();

    void onCompleted(@NonNull V data);

    void onFail(int code, String msg);
}
