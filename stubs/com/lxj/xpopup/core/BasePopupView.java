package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for XPopup's popup view (not served): used as a type only. */
public class BasePopupView extends FrameLayout {
    public BasePopupView(Context context) {
        super(context);
    }
}
