/*
 * Callback for loading videos across sources, covering the title, readiness, source selection,
 * per-source errors and result lists, scored single videos and cancellation.
 */
package app.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;

import java.util.List;

public interface VideoLoadListener extends CompletionListener {
    void onTitle(String title);

    void onReady();

    void onSourceSelected(@NonNull VideoSource source);

    void onSourceError(@NonNull VideoSource source, int code, String message);

    void onVideoIndexed(@NonNull Video video, int score);

    void onVideosInSource(@NonNull VideoSource source, @NonNull List<Video> videos, @Nullable String nextPage);

    @Override
    default void onFail(int code, String msg) {
        // Failures are dropped by default because dispatchFail has an empty body, so implementers
        // must override this to see them.
        ResultListenerHelper.dispatchFail(this, code, msg);
    }

    /**
     * The Object overload below casts its payload, and overload resolution then lands it here,
     * where it is ignored.
     */
    @Deprecated
    default void onCompleted(List<Video> results) {
        ResultListenerHelper.ignoreList(this, results);
    }

    void onCancel();

    @Override
    @Deprecated
    default void onCompleted(Object data) {
        ResultListenerHelper.forwardCompleted(this, data);
    }
}
