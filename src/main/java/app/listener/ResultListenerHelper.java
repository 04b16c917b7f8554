/*
 * Default bodies for VideoLoadListener. The list and failure handlers do nothing, while
 * forwardCompleted casts an Object payload so that it reaches the List overload of onCompleted.
 */
package app.listener;

import com.galnovik.ss.source.engine.entity.Video;

import java.util.List;

public final class ResultListenerHelper {

    @Deprecated
    public static void ignoreList(VideoLoadListener listener, List<Video> videos) {
        // no-op
    }

    @Deprecated
    public static void forwardCompleted(VideoLoadListener listener, Object payload) {
        listener.onCompleted((List<Video>) payload);
    }

    public static void dispatchFail(VideoLoadListener listener, int code, String message) {
        // no-op
    }
}
