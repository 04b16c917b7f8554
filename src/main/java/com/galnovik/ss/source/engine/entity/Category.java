/*
 * Immutable category row. The tab list is stored and returned as passed, so changes made to it
 * show through.
 */
package com.galnovik.ss.source.engine.entity;

import java.io.Serializable;
import java.util.List;

/** A row of category filters, e.g. genre, with its tabs. */
public class Category implements Serializable {
    private final String categoryName;
    private final List<CategoryTab> categoryTabs;

    public Category(String categoryName, List<CategoryTab> categoryTabs) {
        this.categoryName = categoryName;
        this.categoryTabs = categoryTabs;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<CategoryTab> getCategoryTabs() {
        return categoryTabs;
    }
}
