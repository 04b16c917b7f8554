/*
 * Adds no behaviour to SimpleVideoExtractor: its only override, onWatchPageVideoLinkParse, passes
 * both arguments straight to the parent, so watch-page link handling works exactly as in the base
 * class.
 */
package com.galnovik.ss.source.engine.processor.ext;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.source.engine.entity.Episode;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;

import spider.ParseContext;

import app.listener.CompletionListener;

import app.extractor.SimpleVideoExtractor;

public class WaiPianPlanetExt extends SimpleVideoExtractor {

    public WaiPianPlanetExt(@NonNull Video video, VideoSource videoSource, @NonNull Episode episode, @Nullable CompletionListener<Episode> completionListener) {
        super(video, videoSource, episode, completionListener);
    }

    @Override
    public void onWatchPageVideoLinkParse(ParseContext parseContext, String data) {
        super.onWatchPageVideoLinkParse(parseContext,data);
    }
}
