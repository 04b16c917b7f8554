/*
 * Wraps a single Video as a leaf node for the adapter library's node-based lists; it has no
 * children and its video is fixed at construction.
 */
package com.galnovik.ss.entity;

import androidx.annotation.Nullable;

import com.galnovik.ss.source.engine.entity.Video;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

public class RecommendChild extends BaseNode implements Serializable {

    private final Video video;

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Null tells the adapter this node has no child level.
        return null;
    }

    public Video getVideo() {
        return video;
    }

    public RecommendChild(Video video) {
        this.video = video;
    }
}
