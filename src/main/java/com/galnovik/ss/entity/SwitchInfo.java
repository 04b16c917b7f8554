/*
 * Carries a Fragment together with a search flag and a keyword as one mutable value. All three
 * fields come from the constructor, and each setter changes one of them without checking the
 * others, so a keyword can be set while isSearch is false.
 */
package com.galnovik.ss.entity;

import androidx.fragment.app.Fragment;

public class SwitchInfo {
    private Fragment fragment;
    private boolean isSearch;
    private String keyword;

    public SwitchInfo(Fragment fragment, boolean isSearch, String keyword) {
        this.fragment = fragment;
        this.isSearch = isSearch;
        this.keyword = keyword;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getKeyword() {
        return keyword;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }
}
