package tv.danmaku.ijk.media.exo2;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.File;
import java.util.Map;

/** Stand-in for GSYVideoPlayer's exo2 module (not served): lets the app build the media source of an address. */
public interface ExoMediaSourceInterceptListener {
    MediaSource getMediaSource(String url, boolean cacheEnable, boolean isLooping, boolean isPreview, File cacheDir);

    DataSource.Factory getHttpDataSourceFactory(String userAgent, TransferListener listener, int connectTimeoutMillis,
                                                int readTimeoutMillis, Map<String, String> mapHeadData,
                                                boolean allowCrossProtocolRedirects);
}
