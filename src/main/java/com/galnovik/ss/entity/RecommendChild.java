package com.galnovik.ss.entity;

import androidx.annotation.Nullable;

import com.galnovik.ss.source.engine.entity.Video;

import j1.b;

import java.io.Serializable;
import java.util.List;

public class RecommendChild extends b implements Serializable {

    private final Video video;

    @Nullable
    @Override
    public List<b> getChildNode() {
        return null;
    }

    public Video getVideo() {
        return video;
    }

    public RecommendChild(Video video) {
        this.video = video;
    }
}
