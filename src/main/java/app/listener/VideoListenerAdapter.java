/*
 * Default bodies for CategoryVideoListener's legacy methods: one drops the videos, and the other
 * casts a completion payload into onVideos.
 */
package app.listener;

import com.galnovik.ss.source.engine.entity.Video;

import java.util.List;

public final class VideoListenerAdapter {

    @Deprecated
    public static void noopVideos(CategoryVideoListener listener, List<Video> videos) {
        // no-op
    }

    @Deprecated
    public static void forwardVideos(CategoryVideoListener listener, Object payload) {
        listener.onVideos((List<Video>) payload);
    }
}
