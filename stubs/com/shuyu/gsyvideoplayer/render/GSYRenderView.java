package com.shuyu.gsyvideoplayer.render;

import android.content.Context;
import android.view.View;

/** Stand-in for GSYVideoPlayer's render view (not served): the surface a video would be drawn on. */
public class GSYRenderView extends View {
    private boolean resumed;

    public GSYRenderView(Context context) {
        super(context);
    }

    public void onResume() {
        resumed = true;
    }

    public boolean isResumed() {
        return resumed;
    }
}
