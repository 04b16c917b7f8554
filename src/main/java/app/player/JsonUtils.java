/*
 * Lets code reach the ijkplayer IMediaPlayer held by an implementer.
 */
package app.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/** Holds a media player. */
public interface JsonUtils {
    IMediaPlayer getMediaPlayer();
}
