/*
 * Bridges VideoResultListener's legacy calls: an Object payload is cast to Video for onVideo,
 * which then reaches onVideoLoaded with null candidates.
 */
package app.listener;

import com.galnovik.ss.source.engine.entity.Video;

public final class VideoListenerHelper {

    @Deprecated
    public static void deliverVideo(VideoResultListener listener, Video video) {
        listener.onVideoLoaded(video, null);
    }

    @Deprecated
    public static void deliverObject(VideoResultListener listener, Object video) {
        listener.onVideo((Video) video);
    }
}
