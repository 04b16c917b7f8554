/*
 * Default bodies for VideoSourceListener. The legacy video, failure and start handlers do nothing,
 * forwardVideos casts a completion payload to a video list, and deliverSourcePair turns a
 * per-source status into an onResult call.
 */
package app.listener;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;

import java.util.List;

public final class SourceListenerHelper {

    @Deprecated
    public static void ignoreVideos(VideoSourceListener listener, List<Video> videos) {
        // no-op
    }

    @Deprecated
    public static void forwardVideos(VideoSourceListener listener, Object payload) {
        listener.onVideosReceived((List<Video>) payload);
    }

    public static void deliverSourcePair(
            VideoSourceListener listener,
            @NonNull VideoSource sourceKey,
            @NonNull Pair<Integer, String> result) {
        // Passes null for the request/exception pair, which onResult declares @Nullable, so
        // implementations must handle that case.
        listener.onResult(null, sourceKey, result);
    }

    @Deprecated
    public static void ignoreIndexed(VideoSourceListener listener, int index, String message) {
        // no-op
    }

    @Deprecated
    public static void ignoreVoid(VideoSourceListener listener) {
        // no-op
    }
}
