package app.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.source.engine.entity.Video;

import java.util.List;

/**
 * The raw CompletionListener parent makes onCompleted take Object; onVideoLoaded is the
 * non-deprecated delivery path.
 */
public interface VideoResultListener extends CompletionListener {
    void onVideoLoaded(@NonNull Video video, @Nullable List<Video> candidates);

    @Deprecated
    void onVideo(Video video);

    @Override
    @Deprecated
    void onCompleted(Object data);
}
