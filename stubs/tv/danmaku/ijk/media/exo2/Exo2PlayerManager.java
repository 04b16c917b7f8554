package tv.danmaku.ijk.media.exo2;

/** Stand-in for GSYVideoPlayer's ExoPlayer kernel (not served): named by the app as its player kernel. */
public class Exo2PlayerManager {
}
