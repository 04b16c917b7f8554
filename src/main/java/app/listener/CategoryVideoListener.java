/*
 * Callback for category browsing whose current delivery is notifyCategoryVideos, carrying
 * categories, videos and an optional tip. The legacy onCompleted casts its payload to a video list
 * and passes it to onVideos, which drops it by default.
 */
package app.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.source.engine.entity.Category;
import com.galnovik.ss.source.engine.entity.Video;

import java.util.List;

public interface CategoryVideoListener extends CompletionListener {
    void onMessage(@NonNull String message);

    void notifyCategoryVideos(@NonNull List<Category> categories, @NonNull List<Video> videos, @Nullable String tip);

    @Deprecated
    default void onVideos(List<Video> videos) {
        VideoListenerAdapter.noopVideos(this, videos);
    }

    @Override
    @Deprecated
    default void onCompleted(Object data) {
        VideoListenerAdapter.forwardVideos(this, data);
    }
}
