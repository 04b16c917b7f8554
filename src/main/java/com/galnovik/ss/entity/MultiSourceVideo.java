/*
 * Groups copies of one video that come from different video sources under a shared name. addVideo
 * accepts a Video only when its name equals videoName, and TextUtils.equals also counts two nulls
 * as equal; it skips a video already in the list. appendVideoList feeds each item through
 * addVideo. videoList must be set by the two-argument constructor or setVideoList before any
 * adding, since addVideo never creates it.
 */
package com.galnovik.ss.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.galnovik.ss.source.engine.entity.Video;

import java.util.List;

/**
 * 对不用视频源的同一部视频
 */
public class MultiSourceVideo {

    private String videoName;
    private List<Video> videoList;

    /**
     * Returns true for a matching name even when the video was already present and not added
     * again; false means a different name. For example, with videoName "A", adding the same "A"
     * video twice gives true both times but leaves one list entry, since contains uses
     * Video.equals.
     */
    public boolean addVideo(@NonNull Video video){
        //video name相同，证明是同一部视频
        if(TextUtils.equals(videoName, video.getVideoName())){
            if(!videoList.contains(video))
                videoList.add(video);
            return true;
        }
        return false;
    }

    public void appendVideoList(@NonNull List<Video> videoList){
        for (Video video : videoList) {
            addVideo(video);
        }
    }

    public List<Video> getVideoList() {
        return videoList;
    }

    public String getVideoName() {
        return videoName;
    }

    /**
     * Returns false when no list has been set yet, otherwise the result of List.remove, which also
     * matches by Video.equals.
     */
    public boolean removeVideo(@NonNull Video video){
        if(videoList != null)
            return videoList.remove(video);
        return false;
    }

    public void setVideoList(List<Video> videoList) {
        this.videoList = videoList;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public MultiSourceVideo() {
    }

    public MultiSourceVideo(String videoName, List<Video> videoList) {
        this.videoName = videoName;
        this.videoList = videoList;
    }
}
