/*
 * Holds an optional PlayerInitListener, and initSuccess hands it the player from getMediaPlayer()
 * together with the given FormPart. When no listener is set, the call does nothing.
 */
package app.player;

import upload.FormPart;

public abstract class AbstractPlayerHolder implements JsonUtils {

    public PlayerInitListener mPlayerInitSuccessListener;

    public PlayerInitListener getPlayerPreparedSuccessListener() {
        return mPlayerInitSuccessListener;
    }

    public void initSuccess(FormPart viewModel) {
        PlayerInitListener listener = this.mPlayerInitSuccessListener;
        if (listener != null) {
            listener.onPlayerInitialized(getMediaPlayer(), viewModel);
        }
    }

    public void setPlayerInitSuccessListener(PlayerInitListener listener) {
        this.mPlayerInitSuccessListener = listener;
    }
}
