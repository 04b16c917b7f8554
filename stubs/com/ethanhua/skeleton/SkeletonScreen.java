package com.ethanhua.skeleton;

/** Stand-in for ethanhua's Skeleton (not served): a loading placeholder over a view. */
public interface SkeletonScreen {
    void show();

    void hide();
}
