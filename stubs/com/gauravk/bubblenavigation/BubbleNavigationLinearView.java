/*
 * Tracks the active tab by child index, which is -1 until setCurrentActiveItem runs; a click on a
 * child that is not already active activates it and then tells the listener.
 */
package com.gauravk.bubblenavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener;

/**
 * Stand-in for BubbleNavigation's bar (not served): its BubbleToggleView children are tabs; one is active, and a
 * tap on another makes it active and tells the listener.
 */
public class BubbleNavigationLinearView extends LinearLayout {
    private BubbleNavigationChangeListener listener;
    private int currentActiveItem = -1;

    public BubbleNavigationLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            int position = i;
            getChildAt(i).setOnClickListener(v -> {
                if (position != currentActiveItem) {
                    setCurrentActiveItem(position);
                    if (listener != null) {
                        listener.onNavigationChanged(v, position);
                    }
                }
            });
        }
    }

    public void setNavigationChangeListener(BubbleNavigationChangeListener listener) {
        this.listener = listener;
    }

    public void setCurrentActiveItem(int position) {
        currentActiveItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof BubbleToggleView) {
                ((BubbleToggleView) getChildAt(i)).setActive(i == position);
            }
        }
    }

    public int getCurrentActiveItemPosition() {
        return currentActiveItem;
    }
}
