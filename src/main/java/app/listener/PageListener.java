/*
 * Callback for loaded pages, where onPageLoaded carries the source, the page, an optional tip and
 * its videos. The legacy onCompleted casts its payload to a video list for onVideosLoaded, whose
 * default ignores it.
 */
package app.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.source.engine.entity.Page;
import com.galnovik.ss.source.engine.entity.PageSource;
import com.galnovik.ss.source.engine.entity.Video;

import java.util.List;

public interface PageListener extends CompletionListener {
    void onPageLoaded(@NonNull PageSource source, @NonNull Page page, @Nullable String tip, @NonNull List<Video> videos);

    @Deprecated
    default void onVideosLoaded(List<Video> videos) {
        PageListenerHelper.ignorePages(this, videos);
    }

    @Override
    @Deprecated
    default void onCompleted(Object data) {
        PageListenerHelper.forwardPages(this, data);
    }
}
