/*
 * Keeps one display mode for the whole process in a static field, 0 until setMode is called.
 */
package videoplayer;

/** How the video fills the player (scale mode). */
public class DisplayOptions {
    private static int mode;

    public static void setMode(int displayMode) {
        mode = displayMode;
    }

    public static int getMode() {
        return mode;
    }
}
