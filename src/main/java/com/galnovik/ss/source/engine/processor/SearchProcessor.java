/*
 * Turns the search pages of many sources into video lists, and tells the listener about each
 * source first and then about all of them together. process handles one page: it finds the page's
 * source by the request index, reads items with the source's search rules, and records a result or
 * a failure under the object's lock. It then marks the source SUCCESS or FAILED, and
 * checkCompletion either reports progress or, once no source is left PARSING, sends onCombined a
 * single time and stops the task.
 */
package com.galnovik.ss.source.engine.processor;

import android.text.TextUtils;

import androidx.core.util.Pair;

import app.codec.SpiderUtils;
import app.listener.VideoSourceListener;

import com.galnovik.ss.source.engine.entity.Node;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import core.BaseTask;
import spider.ParseContext;

/**
 * Reads the search results of each source with its search rules and tells the listener per source; when every
 * source has answered or failed, it tells the listener all results at once (onCombined). The sources come in the
 * order of the spider's requests, so a page belongs to the source at its request's place.
 */
public class SearchProcessor extends BaseTask<List<VideoSource>, VideoSourceListener> {
    /**
     * Every source starts as PARSING, and a source counts as done once it has any other state.
     */
    public enum ParseState {
        PARSING, SUCCESS, FAILED
    }

    public final String key;
    /**
     * Holds one entry per distinct source object, in list order. The same object listed twice gets
     * a single entry, so it counts once toward the total.
     */
    private final Map<VideoSource, ParseState> states = new LinkedHashMap<>();
    /**
     * Both lists are written under this object's lock, because pages may be processed on different
     * threads.
     */
    private final List<Pair<VideoSource, Pair<List<Video>, String>>> results = new ArrayList<>();
    private final List<Pair<VideoSource, Pair<Integer, String>>> failures = new ArrayList<>();
    /**
     * Set when the combined report is built, so onCombined is sent once even if checkCompletion
     * runs again afterwards.
     */
    private boolean combined;

    public SearchProcessor(List<VideoSource> sources, String key, VideoSourceListener listener) {
        super(sources, listener);
        this.key = key;
        for (VideoSource source : sources) {
            states.put(source, ParseState.PARSING);
        }
    }

    /**
     * A single-source search with no key; its combined report arrives right after that one
     * source's result.
     */
    public SearchProcessor(VideoSource source, VideoSourceListener listener) {
        this(Collections.singletonList(source), null, listener);
    }

    @Override
    public void process(ParseContext context) {
        // entity is the source list given to the constructor, and the context index is the place
        // of this page's request in it.
        VideoSource source = entity.get(context.getIndex());
        List<String> items = $All(source.getSearchList(), context.getDocument());
        List<Video> videos = new ArrayList<>();
        // A null item list leaves videos empty, and that is reported the same way as a page with
        // no matches.
        if (items != null) {
            for (String item : items) {
                videos.add(new Video(null, SpiderUtils.resolveUrl($(source.getSearchVideoCover(), item), source.getHost()),
                        null, $(source.getSearchCoverTitle(), item), $(source.getSearchVideoName(), item),
                        $(source.getSearchSubtitle(), item),
                        SpiderUtils.resolveUrl($(source.getSearchDtUrl(), item), source.getHost()), source, (Node) null));
            }
        }
        // Status code 1 with the source's name. The listener gets it through onResult with a null
        // payload, since no request error is attached.
        if (videos.isEmpty()) {
            Pair<Integer, String> status = new Pair<>(1, "no results from " + source.getName());
            synchronized (this) {
                failures.add(new Pair<>(source, status));
            }
            switchToUIThread(listener, l -> l.onResult(null, source, status));
            setParseState(source, ParseState.FAILED);
        } else {
            String next = TextUtils.isEmpty(source.getSearchNextUrl()) ? null
                    : SpiderUtils.resolveUrl($(source.getSearchNextUrl(), context.getDocument()), source.getHost());
            Pair<List<Video>, String> result = new Pair<>(videos, next);
            synchronized (this) {
                results.add(new Pair<>(source, result));
            }
            // The per-source callback is queued before the state changes, so it reaches the UI
            // thread ahead of the progress that counts this source.
            switchToUIThread(listener, l -> l.onVideoInfo(source, result));
            setParseState(source, ParseState.SUCCESS);
        }
        // Runs after every page, so the last source to finish triggers the combined report.
        checkCompletion();
    }

    public synchronized void setParseState(VideoSource source, ParseState state) {
        states.put(source, state);
    }

    /** Tells the listener the progress, and everything once no source is left. */
    public void checkCompletion() {
        int done = 0;
        int failed = 0;
        List<Pair<VideoSource, Pair<List<Video>, String>>> found;
        List<Pair<VideoSource, Pair<Integer, String>>> errors;
        // The count and the snapshot happen under one lock, so a source finishing at the same time
        // is either fully counted or waits for the next check.
        synchronized (this) {
            if (combined) {
                return;
            }
            for (ParseState state : states.values()) {
                done += state == ParseState.PARSING ? 0 : 1;
                failed += state == ParseState.FAILED ? 1 : 0;
            }
            // Example: with 5 sources, 3 done and 1 of them failed, the listener gets
            // onRangeChanged(3, 1, 5) and nothing more yet.
            if (done < states.size()) {
                int finished = done;
                int total = states.size();
                int lost = failed;
                switchToUIThread(listener, l -> l.onRangeChanged(finished, lost, total));
                return;
            }
            combined = true;
            // Copies are made so the listener works on fixed lists while other threads may still
            // hold the lock.
            found = new ArrayList<>(results);
            errors = new ArrayList<>(failures);
        }
        // The sources that produced videos, in the order their results arrived.
        List<VideoSource> sources = new ArrayList<>();
        for (Pair<VideoSource, Pair<List<Video>, String>> result : found) {
            sources.add(result.first);
        }
        int total = states.size();
        int lost = failed;
        switchToUIThread(listener, l -> {
            l.onRangeChanged(total, lost, total);
            l.onCombined(found, sources, errors);
        });
        // Called after the final callbacks have been queued, not after they have run.
        setIsRunning(false);
    }
}
