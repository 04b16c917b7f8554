/*
 * Plain holder for one filter group: an icon, a title and a list of option strings. The
 * constructors and setters store the given references as they are, with no copying or checks.
 */
package com.galnovik.ss.entity;

import android.graphics.drawable.Drawable;

import java.util.List;

public class Filter {
    private Drawable icon;
    private String title;
    private List<String> options;

    public Filter() {
        super();
    }

    public Filter(Drawable icon, String title, List<String> options) {
        this.icon = icon;
        this.title = title;
        this.options = options;
    }

    public Drawable getIcon() {
        return icon;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
