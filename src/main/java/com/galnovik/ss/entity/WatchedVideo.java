/*
 * Records watch progress for a Video: its node and episode indexes, the play position, the name of
 * its video source kept as reference, and creation and update times in milliseconds. The
 * four-argument constructor derives reference from the video's source and stamps both dates with
 * one clock read. The seven-argument constructor takes every value as stored. The no-argument
 * constructor plus setters leave any unset field at null or zero.
 */
package com.galnovik.ss.entity;

import com.galnovik.ss.source.engine.entity.Video;

import java.io.Serializable;

import strings.StringDecoder;

public class WatchedVideo implements Serializable {

    private Video video;
    private String reference;
    private int node, episode;
    private long playPosition;
    private long createDate;
    private long updateDate;

    public long getCreateDate() {
        return createDate;
    }

    public int getEpisode() {
        return episode;
    }

    public int getNode() {
        return node;
    }

    public long getPlayPosition() {
        return playPosition;
    }

    public String getReference() {
        return reference;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public Video getVideo() {
        return video;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }

    public void setNode(int node) {
        this.node = node;
    }

    public void setPlayPosition(long playPosition) {
        this.playPosition = playPosition;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    @Override
    public String toString() {
        // Joins the results of StringDecoder.a calls with each field in declaration order, adding
        // a quote after reference and a closing brace at the end.
        return StringDecoder.a("", "") + video +
                StringDecoder.a("", "") + reference + '\'' +
                StringDecoder.a("", "") + node +
                StringDecoder.a("", "") + episode +
                StringDecoder.a("", "") + playPosition +
                StringDecoder.a("", "") + createDate +
                StringDecoder.a("", "") + updateDate +
                '}';
    }

    public WatchedVideo(Video video, int node, int episode, long playPosition) {
        this.video = video;
        // Copies the source name now, so reference keeps this string even if the video later
        // points at another source; a null video or a null source makes this line throw
        // NullPointerException.
        this.reference = video.getVideoSource().getName();
        this.node = node;
        this.episode = episode;
        this.playPosition = playPosition;
        // A single clock read sets both dates, so a new record starts with createDate equal to
        // updateDate.
        this.createDate = this.updateDate = System.currentTimeMillis();
    }

    public WatchedVideo(Video video, String reference, int node, int episode, long playPosition, long createDate, long updateDate) {
        this.video = video;
        this.reference = reference;
        this.node = node;
        this.episode = episode;
        this.playPosition = playPosition;
        this.createDate = createDate;
        this.updateDate = updateDate;
    }

    public WatchedVideo() {
    }
}
