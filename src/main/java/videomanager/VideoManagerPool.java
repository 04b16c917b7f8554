/*
 * Passes player release on to GSYVideoManager.releaseAllVideos.
 */
package videomanager;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/** The media players of the app's player views. */
public class VideoManagerPool {
    /** Releases what the player with the key plays. */
    public static void release(String key) {
        GSYVideoManager.releaseAllVideos();
    }
}
