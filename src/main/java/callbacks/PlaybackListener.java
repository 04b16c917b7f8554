package callbacks;

public interface PlaybackListener {
    // This is called when the video is buffering
    void onBufferingUpdate(int percentage);

   // This is called when the video completed playing
    void onCompletion();

    // This is called when the video had an error
    void onError(int what, int extra);

    // This is called when the video had an info
    void onInfo(int what, int extra);

    // This is called when the video is is prepared
    void onPrepared();

    // This is called when the video is completed playing
    void onAutoCompletion();

    // This is called when the back to full screen is pressed
    void onBackFullscreen();

    // This is called when the video is paused
    void onVideoPause();

    // This is called when the video is resumed
    void onVideoResume();

    // This is called when the video is resumed
    void onVideoResume(boolean isIncomplete);

    // This is called when the video is seeking to complete
    void onSeekComplete();

    // This is called when the video has chaged is sizes
    void onVideoSizeChanged();
}
