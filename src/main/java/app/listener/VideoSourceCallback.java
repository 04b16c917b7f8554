/*
 * Per-source progress callback with no completion base, covering selection, cancel, errors, load,
 * readiness, sent or failed requests, per-video progress and the loaded list with an optional tip.
 * Every method except onCancel and onReady names the VideoSource it concerns.
 */
package app.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.core.Request;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;

import java.util.List;

public interface VideoSourceCallback {
    void onSourceSelected(VideoSource source);

    void onCancel();

    void onSourceError(VideoSource source, int code, String message);

    void onSourceLoaded(VideoSource source);

    void onReady();

    void onRequestFailed(VideoSource source, Request request, Exception e);

    void onVideoProgress(VideoSource source, Video video, int progress);

    void onRequestSent(VideoSource source, Request request);

    void onVideoListLoaded(@NonNull VideoSource source, @NonNull List<Video> videos, @Nullable String tip);
}
