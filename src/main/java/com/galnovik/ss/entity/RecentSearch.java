/*
 * Holds one remembered search term with an id and creation and update times in milliseconds. The
 * one-argument constructor stamps both times from the current clock, while the other constructors
 * take stored values. Only the four-argument constructor sets id, so other instances keep id 0
 * until setId is called.
 */
package com.galnovik.ss.entity;

public class RecentSearch {
    private int id;
    private String name;
    private long createdDate;
    private long updatedDate;

    public long getCreatedDate() {
        return createdDate;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getUpdatedDate() {
        return updatedDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdatedDate(long updatedDate) {
        this.updatedDate = updatedDate;
    }

    public RecentSearch() {
    }

    public RecentSearch(String name) {
        // Reads the clock twice, so the two stamps can differ by a millisecond when a tick falls
        // between the calls.
        this(name, System.currentTimeMillis(), System.currentTimeMillis());
    }

    public RecentSearch(String name, long createdDate, long updatedDate) {
        this.name = name;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
    }

    public RecentSearch(int id, String name, long createdDate, long updatedDate) {
        this.id = id;
        this.name = name;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
    }
}
