/*
 * Adds nothing to RecyclerView but its own type; the two-argument constructor lets layout XML
 * inflate it by name.
 */
package com.galnovik.ss.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView that an OverScrollLayout springs back when it is pulled past its ends. */
public class SpringBackRecyclerView extends RecyclerView {

    public SpringBackRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
