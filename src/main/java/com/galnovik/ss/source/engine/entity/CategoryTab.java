/*
 * Immutable name and address of one category filter; neither value is checked or changed.
 */
package com.galnovik.ss.source.engine.entity;

import java.io.Serializable;

/** One filter of a category row and the page it leads to. */
public class CategoryTab implements Serializable {
    private final String name;
    private final String url;

    public CategoryTab(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
