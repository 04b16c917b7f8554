/*
 * Callback that receives a playback position, a duration and two buffering values, all as longs.
 */
package callbacks;

public interface PlaybackTimeListener {
    void onTimeUpdate(long position, long duration, long bufferedPosition, long bufferedDuration);
}
