/*
 * Carries a video from list to detail. The constructors fill the list data, and setters add lines,
 * rating, plot and extra info later. The index lookups walk from lines to episodes and return null
 * for any missing level instead of throwing.
 */
package com.galnovik.ss.source.engine.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A video of a site: what its list shows, and once its detail page is read, its lines and episodes. */
public class Video implements Serializable {
    private String bannerUrl;
    private String coverUrl;
    private String category;
    private String coverTitle;
    private String videoName;
    private String subtitle;
    private String detailUrl;
    private VideoSource videoSource;
    /**
     * Null when the video is built without lines; the lookups below allow for that.
     */
    private List<Node> nodes;
    private String rating;
    private String plot;
    /**
     * Null until setOtherInfo is called.
     */
    private Map<String, String> otherInfo;

    public Video(String bannerUrl, String coverUrl, String category, String coverTitle, String videoName,
                 String subtitle, String detailUrl, VideoSource videoSource, List<Node> nodes) {
        this.bannerUrl = bannerUrl;
        this.coverUrl = coverUrl;
        this.category = category;
        this.coverTitle = coverTitle;
        this.videoName = videoName;
        this.subtitle = subtitle;
        this.detailUrl = detailUrl;
        this.videoSource = videoSource;
        this.nodes = nodes;
    }

    public Video(String bannerUrl, String coverUrl, String category, String coverTitle, String videoName,
                 String subtitle, String detailUrl, VideoSource videoSource, Node node) {
        // List.of rejects null, so a null node leaves nodes null. Otherwise the node goes into an
        // ArrayList that can still be changed.
        this(bannerUrl, coverUrl, category, coverTitle, videoName, subtitle, detailUrl, videoSource,
                node == null ? null : new ArrayList<>(List.of(node)));
    }

    public Node getNodeBy(int index) {
        // Returns null for a null list or an out-of-range index such as -1 or size.
        return nodes != null && index >= 0 && index < nodes.size() ? nodes.get(index) : null;
    }

    public List<Episode> getEpisodeListBy(int nodeIndex) {
        Node node = getNodeBy(nodeIndex);
        // Returns null when the line is missing; a present line returns its own list, not a copy.
        return node == null ? null : node.getEpisodes();
    }

    public Episode getEpisodeBy(int nodeIndex, int episodeIndex) {
        List<Episode> episodes = getEpisodeListBy(nodeIndex);
        // With two lines of three episodes each, (1, 2) gives the last episode, while (1, 3) and
        // (2, 0) give null.
        return episodes != null && episodeIndex >= 0 && episodeIndex < episodes.size() ? episodes.get(episodeIndex) : null;
    }

    /** Whether the text is this video's rating. */
    public boolean matchRating(String text) {
        // An empty or null rating never matches, even against empty text. Otherwise the match is
        // exact and case-sensitive.
        return !TextUtils.isEmpty(rating) && rating.equals(text);
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCategory() {
        return category;
    }

    public String getCoverTitle() {
        return coverTitle;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public VideoSource getVideoSource() {
        return videoSource;
    }

    public List<Node> getNodes() {
        return nodes;
    }

    /**
     * Replaces the whole list; the lookups then read the new one.
     */
    public void setNodes(List<Node> nodes) {
        this.nodes = nodes;
    }

    public String getRating() {
        return rating;
    }

    /**
     * matchRating compares against this value.
     */
    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public Map<String, String> getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(Map<String, String> otherInfo) {
        this.otherInfo = otherInfo;
    }
}
