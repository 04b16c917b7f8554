/*
 * Loading contract for video sources, pages, categories and episodes, in which each call reports
 * through the listener passed in rather than through a return value. T is the implementation's own
 * item type, used by fetchItem and loadEpisode. Listeners marked @Nullable may be null, so
 * implementations must not assume a callback exists.
 */
package app.listener;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.galnovik.ss.source.engine.entity.CategorySource;
import com.galnovik.ss.source.engine.entity.Episode;
import com.galnovik.ss.source.engine.entity.Page;
import com.galnovik.ss.source.engine.entity.PageSource;
import com.galnovik.ss.source.engine.entity.VideoSource;

import java.util.List;

import lombok.NonNull;

public interface SourceLoader<T> {
    /**
     * Results, statuses and failures for this keyed source come back on the given
     * VideoSourceListener.
     */
    void requestSource(@NonNull String sourceKey, @NonNull VideoSource source, @NonNull VideoSourceListener callback);

    void fetchItem(@NonNull T request, @Nullable VideoResultListener listener);

    void fetchPage(PageSource pageSource, @Nullable Page page, boolean toast, @Nullable PageListener pageListener);

    /**
     * The episode result comes back through CompletionListener<Episode>, the only typed use of
     * that interface among these declarations.
     */
    void loadEpisode(@NonNull T vo, @NonNull Episode episode, @Nullable CompletionListener<Episode> callback);

    void selectVideo(VideoSource source, @IntRange(from = 0) int position, @NonNull CategoryVideoListener listener);

    void loadPages(List<PageSource> sources, boolean force, boolean toast, @Nullable PageListener listener);

    void playVideoSource(@NonNull VideoSource source, @IntRange(from = 0) int position, String header, @NonNull CategoryVideoListener listener);

    void reloadPage(PageSource source, boolean force, @Nullable PageListener listener);

    void openCategory(VideoSource source, CategorySource categorySource, @NonNull CategoryVideoListener listener);

    void loadPageSource(PageSource source, @Nullable PageListener listener);

    void playCategory(VideoSource source, CategorySource categorySource, String header, @NonNull CategoryVideoListener listener);

    /**
     * Reports through the same VideoSourceListener callbacks as requestSource, across the whole
     * list of sources.
     */
    void fetchVideoList(List<VideoSource> sources, @NonNull String query, @NonNull VideoSourceListener listener);
}
