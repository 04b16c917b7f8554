/*
 * Describes one page: a title, an ordered list of PageSource groups, an optional BannerSource and
 * an enabled flag. The class carries annotations for both Gson and fastjson2. Only the banner
 * field is renamed, to the JSON key "banner" in both. It implements Serializable.
 */
package com.galnovik.ss.entity;

import com.google.gson.annotations.SerializedName;
import com.galnovik.ss.source.engine.entity.BannerSource;
import com.galnovik.ss.source.engine.entity.PageSource;

import java.io.Serializable;
import java.util.List;

import com.alibaba.fastjson2.annotation.JSONField;

public class FragmentPage implements Serializable {
    private String fragmentTitle;
    private List<PageSource> itemGroups;

    @SerializedName("banner")
    @JSONField(name = "banner")
    private BannerSource bannerSource;

    /**
     * Starts true, so a page made through the no-arg constructor is enabled unless something sets
     * it otherwise.
     */
    private boolean enabled = true;

    public FragmentPage() {
        super();
    }

    /**
     * This constructor leaves bannerSource null; use the four-argument form to supply a banner.
     */
    public FragmentPage(String fragmentTitle, List<PageSource> itemGroups, boolean enabled) {
        this.fragmentTitle = fragmentTitle;
        this.itemGroups = itemGroups;
        this.enabled = enabled;
    }

    public FragmentPage(String fragmentTitle, List<PageSource> itemGroups, BannerSource bannerSource, boolean enabled) {
        this.fragmentTitle = fragmentTitle;
        this.itemGroups = itemGroups;
        this.bannerSource = bannerSource;
        this.enabled = enabled;
    }

    public BannerSource getBannerSource() {
        return bannerSource;
    }

    public String getFragmentTitle() {
        return fragmentTitle;
    }

    public List<PageSource> getItemGroups() {
        return itemGroups;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setBannerSource(BannerSource bannerSource) {
        this.bannerSource = bannerSource;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFragmentTitle(String fragmentTitle) {
        this.fragmentTitle = fragmentTitle;
    }

    public void setItemGroups(List<PageSource> itemGroups) {
        this.itemGroups = itemGroups;
    }
}
