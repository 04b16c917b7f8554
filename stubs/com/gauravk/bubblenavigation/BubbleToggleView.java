package com.gauravk.bubblenavigation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Stand-in for BubbleNavigation's tab (not served): a titled tab that is active or not. */
public class BubbleToggleView extends AppCompatTextView {
    public BubbleToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActive(boolean active) {
        setSelected(active);
        setAlpha(active ? 1f : 0.5f);
    }

    public boolean isActive() {
        return isSelected();
    }
}
