/*
 * Base for video-load callbacks that joins RequestListener with VideoLoadListener, and subclasses
 * supply showVideos and showEmpty. Failures go to ResultListenerHelper.dispatchFail, which does
 * nothing, while success and error go to ListenerDefaults.
 */
package app.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.core.Request;
import com.galnovik.ss.source.engine.entity.Video;

import java.util.List;

import r3.ListenerDefaults;
import listener.RequestListener;

public abstract class AbstractVideoLoadListener implements RequestListener, VideoLoadListener {

    public abstract void showVideos(@NonNull List<Video> videos, @Nullable String nextPage);

    public abstract void showEmpty();

    @Override
    public void onFail(int code, String msg) {
        ResultListenerHelper.dispatchFail(this, code, msg);
    }

    @Override
    public void onStart(Request request) {
        // Intentionally left empty.
    }

    @Override
    public void onSuccess(Request request) {
        ListenerDefaults.onSuccess(this, request);
    }

    @Override
    public void onError(Request request, Exception e) {
        ListenerDefaults.onError(this, request, e);
    }

    /**
     * VideoLoadListener's legacy Object completion lands in this list overload, so list payloads
     * end here unused.
     */
    @Override
    public void onCompleted(@NonNull List<Video> results) {
        // Intentionally left empty.
    }
}
