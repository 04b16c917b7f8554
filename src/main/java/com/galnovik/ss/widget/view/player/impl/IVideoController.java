/*
 * Declares what a player controller can do: list show and hide methods and the position, speed and
 * timeout methods each implementing player supplies, plus defaults that convert units onto them or
 * do nothing until a controller overrides them.
 */
package com.galnovik.ss.widget.view.player.impl;

import androidx.annotation.NonNull;

import com.galnovik.ss.source.engine.entity.Episode;

import player.control.PlayerActionsKt;

/**
 * A player's controls: its episode, speed and scale lists, and what it does on episodes, casting, seeking and touch.
 * Each controller overrides its own part; the seek and timeout members act on the GSY player that implements this.
 */
public interface IVideoController {

    /**
     * Which of the three lists an event or call is about.
     */
    enum ListType {EPISODE, SPEED, SCALE}

    void showEpisodeList();

    void hideEpisodeList();

    void showSpeedList();

    void hideSpeedList();

    void showScaleList();

    void hideScaleList();

    /** Given by the GSY player. */
    void seekTo(long position);

    /** Given by the GSY player. */
    int getCurrentPositionWhenPlaying();

    /** Given by the GSY player. */
    void setSpeed(float speed);

    /** Given by the GSY player. */
    void setDismissControlTime(int dismissControlTime);

    default void seekToMillis(long millis) {
        seekTo(millis);
    }

    default void setTimeoutMillis(long millis) {
        // The narrowing cast keeps only the low 32 bits, so the time must fit in an int.
        setDismissControlTime((int) millis);
    }

    /** Playback rate in percent of normal speed. */
    default void setRate(int rate) {
        // A rate of 150 becomes speed 1.5, and 50 becomes 0.5.
        setSpeed(rate / 100f);
    }

    /** Skips the given seconds forward, or back when negative. */
    default void setSkip(int seconds) {
        // Seconds become milliseconds and the target is clamped at 0: at 5000 ms, -10 seeks to 0
        // and 10 seeks to 15000.
        seekTo(Math.max(0, getCurrentPositionWhenPlaying() + seconds * 1000L));
    }

    default void updateListState(@NonNull ListType type, boolean visible) {
        // Forwards this controller, the list and its wanted visibility to the shared player
        // helper.
        PlayerActionsKt.toggleListPanel(this, type, visible);
    }

    default void toggleList(@NonNull ListType type) {
    }

    /**
     * The default plays nothing and returns false.
     */
    default boolean playNext() {
        return false;
    }

    default void onEpisodeSelected(String episodeListType, @NonNull Episode episode) {
    }

    default boolean isCastEnabled() {
        return false;
    }

    default void onCastVideo() {
    }

    default boolean canSwitchSource() {
        return false;
    }

    default void onSwitchEnd() {
    }

    default void onSpeedChanged(int speed) {
    }

    default void onScaleChanged(int scale) {
    }

    default void onListTypeChanged(@NonNull ListType type, boolean show) {
    }

    default void onListTypeSelected(@NonNull ListType type) {
    }

    default void onProgressChanged(long progress) {
    }

    default void onProgressUpdate(long position) {
    }

    default void onSeekComplete(long position) {
    }

    default void onSeekPosition(long seekPosition) {
    }

    default void onBufferStart() {
    }

    default void onSeriesFinished() {
    }

    default void onControllerReset() {
    }

    default void onTouchStart() {
    }

    default void onTouchEnd() {
    }

    default void onVolumeHidden() {
    }
}
