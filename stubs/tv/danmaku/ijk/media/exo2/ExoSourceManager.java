package tv.danmaku.ijk.media.exo2;

import com.google.android.exoplayer2.source.MediaSource;

/** Stand-in for GSYVideoPlayer's exo2 module (not served): asks the app's interceptor for a media source. */
public class ExoSourceManager {
    private static ExoMediaSourceInterceptListener interceptListener;

    public static void setExoMediaSourceInterceptListener(ExoMediaSourceInterceptListener listener) {
        interceptListener = listener;
    }

    public static ExoMediaSourceInterceptListener getExoMediaSourceInterceptListener() {
        return interceptListener;
    }

    /** The interceptor's media source for the address, or null when there is none. */
    public static MediaSource getMediaSource(String url) {
        // Null without an interceptor; the library then builds its own source.
        return interceptListener == null ? null : interceptListener.getMediaSource(url, false, false, false, null);
    }
}
