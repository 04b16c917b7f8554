/*
 * Makes the text view always report focus, so a marquee ellipsize setting scrolls without the view
 * holding real input focus.
 */
package com.galnovik.ss.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;

/**
 * 修正自定义设置的跑马灯总是获取不到焦点的问题
 */
public class MarqueeTextView extends MaterialTextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * TextView checks isFocused when deciding whether to run its marquee; any other
     * focus-dependent behavior sees true as well.
     */
    @Override
    public boolean isFocused() {
        return true; // 总是获焦点判断为获得焦点，形成跑马灯效果
    }
}
