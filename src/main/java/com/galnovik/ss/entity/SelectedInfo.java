/*
 * Tracks a previous and a current position index. By default lastPosition starts at -1, below any
 * valid list index, and nowPosition at 0. The no-argument constructor keeps these defaults, and
 * each setter changes one value without touching the other.
 */
package com.galnovik.ss.entity;

public class SelectedInfo {
    private int lastPosition = -1;
    private int nowPosition = 0;

    public int getLastPosition() {
        return lastPosition;
    }

    public int getNowPosition() {
        return nowPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public void setNowPosition(int nowPosition) {
        this.nowPosition = nowPosition;
    }

    public SelectedInfo(int lastPosition, int nowPosition) {
        this.lastPosition = lastPosition;
        this.nowPosition = nowPosition;
    }

    public SelectedInfo(){

    }
}
