package com.gauravk.bubblenavigation.listener;

import android.view.View;

/** Stand-in for BubbleNavigation (not served): told which tab the user chose. */
public interface BubbleNavigationChangeListener {
    void onNavigationChanged(View view, int position);
}
