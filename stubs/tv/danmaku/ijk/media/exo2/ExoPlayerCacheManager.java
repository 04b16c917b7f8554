package tv.danmaku.ijk.media.exo2;

/** Stand-in for GSYVideoPlayer's ExoPlayer cache (not served): named by the app as its cache kernel. */
public class ExoPlayerCacheManager {
}
