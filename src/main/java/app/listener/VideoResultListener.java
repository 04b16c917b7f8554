/*
 * Callback for one loaded video plus optional candidates. The legacy onCompleted casts its payload
 * to Video and reaches onVideoLoaded with null candidates, and any other payload type throws
 * ClassCastException.
 */
package app.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.source.engine.entity.Video;

import java.util.List;

public interface VideoResultListener extends CompletionListener {
    void onVideoLoaded(@NonNull Video video, @Nullable List<Video> candidates);

    @Deprecated
    default void onVideo(Video video) {
        VideoListenerHelper.deliverVideo(this, video);
    }

    @Override
    @Deprecated
    default void onCompleted(Object data) {
        VideoListenerHelper.deliverObject(this, data);
    }
}
