/*
 * Callback for multi-source video loading that carries per-source video lists, statuses and
 * failures as androidx Pair values, singly or in batches. Most methods are abstract. The inherited
 * CompletionListener methods become defaults that do nothing, except onCompleted, which casts its
 * payload to a video list for onVideosReceived, and that method is itself ignored by default.
 */
package app.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.galnovik.ss.core.Request;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;

import java.util.List;

public interface VideoSourceListener extends CompletionListener {
    void onNotice(@NonNull String message);

    void onVideoInfo(@NonNull VideoSource source, @NonNull Pair<List<Video>, String> payload);

    /**
     * By default this routes a single status to onResult with a null request/exception pair, so
     * implementers of onResult receive these calls too.
     */
    default void onSourceStatus(@NonNull VideoSource source, @NonNull Pair<Integer, String> status) {
        SourceListenerHelper.deliverSourcePair(this, source, status);
    }

    void onVideoSources(@NonNull List<VideoSource> sources);

    void onVideoGroups(@NonNull List<Pair<VideoSource, Pair<List<Video>, String>>> payloads);

    void onRangeChanged(int startPosition, int count, int total);

    void onStatus(@NonNull Pair<Integer, String> status);

    /**
     * Delivers video groups, a separate plain source list and per-source statuses together in one
     * call.
     */
    void onCombined(@NonNull List<Pair<VideoSource, Pair<List<Video>, String>>> infos, List<VideoSource> primarySources,
                    @NonNull List<Pair<VideoSource, Pair<Integer, String>>> statuses);

    void onSourceReady(@NonNull VideoSource source);

    /**
     * onFailure and onResult share a signature, and only onResult is reached by the default
     * onSourceStatus.
     */
    void onFailure(@Nullable Pair<Request, Exception> payload, @NonNull VideoSource source, @NonNull Pair<Integer, String> status);

    void onResult(@Nullable Pair<Request, Exception> payload, @NonNull VideoSource source, @NonNull Pair<Integer, String> status);

    void onSourceProgress(@NonNull List<Pair<VideoSource, Pair<Integer, String>>> statuses);

    void onProgress(@NonNull Pair<Integer, String> status);

    @Deprecated
    default void onVideosReceived(List<Video> videos) {
        SourceListenerHelper.ignoreVideos(this, videos);
    }

    @Override
    @Deprecated
    default void onCompleted(Object data) {
        SourceListenerHelper.forwardVideos(this, data);
    }

    @Override
    @Deprecated
    default void onFail(int code, String msg) {
        SourceListenerHelper.ignoreIndexed(this, code, msg);
    }

    @Override
    @Deprecated
    default void onStarted() {
        SourceListenerHelper.ignoreVoid(this);
    }
}
