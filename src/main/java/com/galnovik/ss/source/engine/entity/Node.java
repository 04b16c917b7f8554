/*
 * Immutable play line. The episode list is stored and returned as passed, without a copy, so
 * changes made to it show through.
 */
package com.galnovik.ss.source.engine.entity;

import java.io.Serializable;
import java.util.List;

/** A play line of a video and its episodes. */
public class Node implements Serializable {
    private final String nodeName;
    private final List<Episode> episodes;

    public Node(String nodeName, List<Episode> episodes) {
        this.nodeName = nodeName;
        this.episodes = episodes;
    }

    public String getNodeName() {
        return nodeName;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }
}
