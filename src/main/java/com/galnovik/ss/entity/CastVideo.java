/*
 * Holds one playable media item for casting through MediaCast.Item: an id, a display name, a URI,
 * bitrate, size and duration. Constructors that take no id derive one from the current time in
 * milliseconds. The constructor without bitrate and size sets both to −1. Setters let callers fill
 * in values later, and the name can be given directly or built from a Video and an Episode.
 */
package com.galnovik.ss.entity;

import androidx.annotation.NonNull;

import com.galnovik.ss.source.engine.entity.Episode;
import com.galnovik.ss.source.engine.entity.Video;

import cast.MediaCast;

public class CastVideo implements MediaCast.Item {
    private String id;
    private String name;
    private String uri;
    private long bitrate;
    private long size;
    private long durationMillSeconds;

    public CastVideo(String name, @NonNull String uri, long durationMillSeconds) {
        this.name = name;
        this.uri = uri;
        // The id is the creation time as a decimal string, so two objects created in the same
        // millisecond share an id.
        id = String.valueOf(System.currentTimeMillis());
        // −1 stands for a bitrate or size that was not supplied.
        bitrate = -1;
        size = -1;
        this.durationMillSeconds = durationMillSeconds;
    }

    public CastVideo(String name, @NonNull String uri, long bitrate, long size, long durationMillSeconds) {
        id = String.valueOf(System.currentTimeMillis());
        this.name = name;
        this.uri = uri;
        this.bitrate = bitrate;
        this.size = size;
        this.durationMillSeconds = durationMillSeconds;
    }

    /**
     * Takes the caller's id as-is, without the time-based default.
     */
    public CastVideo(String id, String name, @NonNull String uri, long bitrate, long size, long durationMillSeconds) {
        this.id = id;
        this.name = name;
        this.uri = uri;
        this.bitrate = bitrate;
        this.size = size;
        this.durationMillSeconds = durationMillSeconds;
    }

    @Override
    public long getBitrate() {
        return bitrate;
    }

    @Override
    public long getDurationMillSeconds() {
        return durationMillSeconds;
    }

    @Override
    @NonNull
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    @NonNull
    public String getUri() {
        return uri;
    }

    public void setBitrate(long bitrate) {
        this.bitrate = bitrate;
    }

    public void setDurationMillSeconds(long durationMillSeconds) {
        this.durationMillSeconds = durationMillSeconds;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Joins the video name and the episode name with one space: "Show" and "Ep 3" give "Show Ep
     * 3".
     */
    public void setName(@NonNull Video video, @NonNull Episode episode) {
        name = video.getVideoName() + " " + episode.getName();
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUri(@NonNull String uri) {
        this.uri = uri;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }
}
