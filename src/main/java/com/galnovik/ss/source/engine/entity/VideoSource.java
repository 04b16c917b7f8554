/*
 * Holds one video site's scraping setup as public fields with matching getters, and has no logic
 * of its own. SearchProcessor reads the search group: searchList picks the result items from a
 * page, the per-item rules turn each item into a Video, and searchNextUrl is read from the whole
 * page. Relative cover, detail and next-page links are resolved against host. equals and hashCode
 * are not overridden, so maps keyed by a source, such as SearchProcessor's state map, compare
 * sources by identity.
 */
package com.galnovik.ss.source.engine.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** A video site of the catalogue: how to request and parse its search, detail, episode and category pages. */
public class VideoSource implements Serializable {
    /**
     * Used in the message of a search that found nothing: a source named X fails with status 1 and
     * the text "no results from X".
     */
    public String name;
    /**
     * Base against which SpiderUtils.resolveUrl resolves the cover, detail and next-page links
     * that the search rules read.
     */
    public String host;
    public String userAgent;
    public String referer;
    /**
     * No constructor or setters are declared, so the fields are filled by direct assignment; an
     * unset int stays 0, an unset boolean false, and an unset String, Map or List null.
     */
    public int quality;
    public boolean ad;
    public boolean enable;
    public boolean visible;
    public boolean system;
    public boolean stable;
    public boolean qualitySource;
    public boolean transcoding;
    public int type;
    public String ext;
    /**
     * Java serialization of a source also writes this field, categoryConfig and the values of
     * every map below, so their runtime types must be serializable as well.
     */
    public CategorySource commonCategory;
    public List<CategorySource> categoryConfig;
    public String searchApi;
    public String searchMD;
    public Map<String, Object> searchPM;
    public Map<String, String> searchCK;
    public Map<String, String> searchHD;
    public String searchUA;
    /**
     * Applied to the whole search page. Each item it returns yields exactly one Video, so a null
     * or empty item list is what makes the source count as failed.
     */
    public String searchList;
    /**
     * This rule and the cover, cover title, subtitle and detail url rules run against one item
     * string, not the page. Only the cover and detail url results are resolved against host; the
     * name, cover title and subtitle are used as read.
     */
    public String searchVideoName;
    public String searchVideoCover;
    public String searchCoverTitle;
    public String searchSubtitle;
    public String searchDtUrl;
    /**
     * When null or empty, the rule is never evaluated and the result carries null as its next
     * link. Otherwise the rule runs on the whole page, not on an item, and its result is resolved
     * against host.
     */
    public String searchNextUrl;
    public String searchNextMD;
    public String searchNextUA;
    public Map<String, String> searchNextCK;
    public Map<String, String> searchNextHD;
    public String searchNextReferer;
    public String dtUrlUA;
    public Map<String, String> dtUrlCK;
    public Map<String, String> dtUrlHD;
    public String dtUrlMD;
    public Map<String, Object> dtUrlPM;
    public String dtUrlReferer;
    public String dtRating;
    public String dtPlot;
    public String dtCover;
    public Map<String, String> dtOther;
    public String dtOtherFilter;
    public String plotFilter;
    public String nodeList;
    public String nodeItem;
    public String itemUrl;
    public String itemName;
    public String itemUrlFilter;
    public String itemNameFilter;
    public String itemUrlMD;
    public boolean toAbsoluteUrlInPlay;
    public boolean itemUrlCanPlay;
    public boolean epCacheable;
    public boolean listReverse;
    public String relatedList;
    public String relatedVideoName;
    public String relatedSubtitle;
    public String relatedCoverTitle;
    public String relatedVideoCover;
    public String relatedDtUrl;
    public String playUrl;
    public String playUrlUA;
    public Map<String, String> playUrlCK;
    public Map<String, String> playUrlHD;
    public String playApi;
    public String playExtractor;
    public String playerJsFilter;
    public String videoApi;
    public String videoApiUa;
    public Map<String, String> videoApiCk;
    public Map<String, String> videoApiHd;
    public String videoApiMd;
    public Map<String, Object> videoApiPm;
    public String videoApiReferer;


    public String getName() {
        return name;
    }

    public String getHost() {
        return host;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getReferer() {
        return referer;
    }

    public int getQuality() {
        return quality;
    }

    public boolean isAd() {
        return ad;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isSystem() {
        return system;
    }

    public boolean isStable() {
        return stable;
    }

    public boolean isQualitySource() {
        return qualitySource;
    }

    public boolean isTranscoding() {
        return transcoding;
    }

    public int getType() {
        return type;
    }

    public String getExt() {
        return ext;
    }

    public CategorySource getCommonCategory() {
        return commonCategory;
    }

    /**
     * Like the other getters, this returns the field itself rather than a copy, so changing the
     * returned list or map changes this source.
     */
    public List<CategorySource> getCategoryConfig() {
        return categoryConfig;
    }

    public String getSearchApi() {
        return searchApi;
    }

    public String getSearchMD() {
        return searchMD;
    }

    public Map<String, Object> getSearchPM() {
        return searchPM;
    }

    public Map<String, String> getSearchCK() {
        return searchCK;
    }

    public Map<String, String> getSearchHD() {
        return searchHD;
    }

    public String getSearchUA() {
        return searchUA;
    }

    public String getSearchList() {
        return searchList;
    }

    public String getSearchVideoName() {
        return searchVideoName;
    }

    public String getSearchVideoCover() {
        return searchVideoCover;
    }

    public String getSearchCoverTitle() {
        return searchCoverTitle;
    }

    public String getSearchSubtitle() {
        return searchSubtitle;
    }

    public String getSearchDtUrl() {
        return searchDtUrl;
    }

    public String getSearchNextUrl() {
        return searchNextUrl;
    }

    public String getSearchNextMD() {
        return searchNextMD;
    }

    public String getSearchNextUA() {
        return searchNextUA;
    }

    public Map<String, String> getSearchNextCK() {
        return searchNextCK;
    }

    public Map<String, String> getSearchNextHD() {
        return searchNextHD;
    }

    public String getSearchNextReferer() {
        return searchNextReferer;
    }

    public String getDtUrlUA() {
        return dtUrlUA;
    }

    public Map<String, String> getDtUrlCK() {
        return dtUrlCK;
    }

    public Map<String, String> getDtUrlHD() {
        return dtUrlHD;
    }

    public String getDtUrlMD() {
        return dtUrlMD;
    }

    public Map<String, Object> getDtUrlPM() {
        return dtUrlPM;
    }

    public String getDtUrlReferer() {
        return dtUrlReferer;
    }

    public String getDtRating() {
        return dtRating;
    }

    public String getDtPlot() {
        return dtPlot;
    }

    public String getDtCover() {
        return dtCover;
    }

    public Map<String, String> getDtOther() {
        return dtOther;
    }

    public String getDtOtherFilter() {
        return dtOtherFilter;
    }

    public String getPlotFilter() {
        return plotFilter;
    }

    public String getNodeList() {
        return nodeList;
    }

    public String getNodeItem() {
        return nodeItem;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemUrlFilter() {
        return itemUrlFilter;
    }

    public String getItemNameFilter() {
        return itemNameFilter;
    }

    public String getItemUrlMD() {
        return itemUrlMD;
    }

    public boolean isToAbsoluteUrlInPlay() {
        return toAbsoluteUrlInPlay;
    }

    public boolean isItemUrlCanPlay() {
        return itemUrlCanPlay;
    }

    public boolean isEpCacheable() {
        return epCacheable;
    }

    public boolean isListReverse() {
        return listReverse;
    }

    public String getRelatedList() {
        return relatedList;
    }

    public String getRelatedVideoName() {
        return relatedVideoName;
    }

    public String getRelatedSubtitle() {
        return relatedSubtitle;
    }

    public String getRelatedCoverTitle() {
        return relatedCoverTitle;
    }

    public String getRelatedVideoCover() {
        return relatedVideoCover;
    }

    public String getRelatedDtUrl() {
        return relatedDtUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPlayUrlUA() {
        return playUrlUA;
    }

    public Map<String, String> getPlayUrlCK() {
        return playUrlCK;
    }

    public Map<String, String> getPlayUrlHD() {
        return playUrlHD;
    }

    public String getPlayApi() {
        return playApi;
    }

    public String getPlayExtractor() {
        return playExtractor;
    }

    public String getPlayerJsFilter() {
        return playerJsFilter;
    }

    public String getVideoApi() {
        return videoApi;
    }

    public String getVideoApiUa() {
        return videoApiUa;
    }

    public Map<String, String> getVideoApiCk() {
        return videoApiCk;
    }

    public Map<String, String> getVideoApiHd() {
        return videoApiHd;
    }

    public String getVideoApiMd() {
        return videoApiMd;
    }

    public Map<String, Object> getVideoApiPm() {
        return videoApiPm;
    }

    public String getVideoApiReferer() {
        return videoApiReferer;
    }
}
