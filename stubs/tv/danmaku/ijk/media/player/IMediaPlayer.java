package tv.danmaku.ijk.media.player;

/** Stand-in for ijkplayer's media player interface (not served): used as a type only. */
public interface IMediaPlayer {
}
