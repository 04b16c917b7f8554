/*
 * Callback receiving the initialized ijkplayer IMediaPlayer together with a FormPart.
 */
package app.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import upload.FormPart;

public interface PlayerInitListener {
    void onPlayerInitialized(IMediaPlayer player, FormPart viewModel);
}
