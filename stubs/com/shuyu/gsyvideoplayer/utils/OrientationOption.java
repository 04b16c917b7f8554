package com.shuyu.gsyvideoplayer.utils;

/** Stand-in for GSYVideoPlayer's orientation settings (not served). */
public class OrientationOption {
}
