/*
 * Default bodies for PageListener's legacy methods: one drops a video list, and the other casts a
 * completion payload and forwards it.
 */
package app.listener;

import com.galnovik.ss.source.engine.entity.Video;

import java.util.List;

public final class PageListenerHelper {

    @Deprecated
    public static void ignorePages(PageListener listener, List<Video> videos) {
        // no-op
    }

    @Deprecated
    public static void forwardPages(PageListener listener, Object payload) {
        listener.onVideosLoaded((List<Video>) payload);
    }
}
