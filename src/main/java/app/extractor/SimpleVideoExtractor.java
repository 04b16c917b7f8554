/*
 * process sends each page to a parse target; the step-0 target reads and filters the player
 * configuration, and every path ends in handleVideoUrl, which resolves the address and completes
 * the episode. Pages share the step counter and the target map; subclasses add steps with
 * addParseTarget or by overriding onLastPage and onWatchPageVideoLinkParse.
 */
package app.extractor;

import android.text.TextUtils;

import app.codec.SpiderUtils;
import app.listener.CompletionListener;
import app.source.task.EpisodeTask;

import com.galnovik.ss.source.engine.entity.Episode;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;

import java.util.HashMap;
import java.util.Map;

import parser.PlayerConfigParser;
import spider.ParseContext;

/**
 * The episode loader of sources of type 3: the episode page holds a player configuration (found with the play
 * rule and cleaned with the player filter) that leads to the play address. Each page the extractor's spiders fetch
 * goes to a parse target: the one of the spider's parse type when it has one, else the next one in turn; step 0 is
 * the episode page. Pages past the last target give the address itself (handleVideoUrl).
 */
public class SimpleVideoExtractor extends EpisodeTask {
    private final Map<Integer, PlayerConfigParser.ParseCallback> parseTargets = new HashMap<>();
    /**
     * Counts every processed page, typed ones too, so a page routed by parse type still moves the
     * turn on.
     */
    private int step;

    public SimpleVideoExtractor(Video video, VideoSource videoSource, Episode episode, CompletionListener<Episode> listener) {
        super(video, videoSource, episode, listener);
        addParseTarget(0, getPlayerPageTargetInstance());
    }

    @Override
    public void process(ParseContext context) {
        int target;
        // Reading and bumping step under one lock gives two pages processed at once distinct
        // steps.
        synchronized (this) {
            // Example: with no parse types, the first page gets target 0 and the second target 1;
            // a page of type 2 goes to target 2 and still raises step.
            target = context.getParseType() > 0 ? context.getParseType() : step;
            step++;
        }
        PlayerConfigParser.ParseCallback callback = parseTargets.get(target);
        if (callback != null) {
            callback.onParse(context, context.getDocument(), context.getRawText());
        } else {
            onLastPage(context);
        }
    }

    protected void onLastPage(ParseContext context) {
        handleVideoUrl(context, context.getRawText());
    }

    public void addParseTarget(int parseType, PlayerConfigParser.ParseCallback callback) {
        parseTargets.put(parseType, callback);
    }

    public void addParseTarget(PlayerConfigParser.ParseCallback callback) {
        // The key is the current count: with targets 0 and 1 present, the new one gets 2.
        addParseTarget(parseTargets.size(), callback);
    }

    /** Step 0: finds the player configuration on the episode page. */
    public PlayerConfigParser.ParseCallback getPlayerPageTargetInstance() {
        return (context, response, text) -> {
            // Each check goes on only when whenNullNotifyFail returns true: first for the play
            // rule, then for what it yields on this page.
            if (whenNullNotifyFail(getPlayerPageJsXpath(), 9, "no play rule")) {
                String config = $(getPlayerPageJsXpath(), response);
                if (whenNullNotifyFail(config, 7, "no player on " + context.getUrl().get())) {
                    handleVideoConfigJs(context, config);
                }
            }
        };
    }

    public String getPlayerPageJsXpath() {
        return videoSource.getPlayUrl();
    }

    public void handleVideoConfigJs(ParseContext context, String config) {
        onWatchPageVideoLinkParse(context, applyFilter(config, videoSource.getPlayerJsFilter(), true));
    }

    public void onWatchPageVideoLinkParse(ParseContext context, String link) {
        handleVideoUrl(context, link);
    }

    public boolean isAutoCheckVideoUrl() {
        return true;
    }

    /** The address of the player page that the link opens, against the source's video API. */
    public String getUrlOfPlayerPage(ParseContext context, String link) {
        // Example: with no video API the link alone is resolved; with API text A, A followed by
        // the link is resolved, both against the host of the current page.
        return toAbsoluteUrl(context.getUrl().get(), TextUtils.isEmpty(videoSource.getVideoApi()) ? link : videoSource.getVideoApi() + link);
    }

    public void handleVideoUrl(ParseContext context, String videoUrl) {
        if (whenNullNotifyFail(videoUrl, 6, "no play address")) {
            // Relative addresses resolve against the host of the page that gave them, not the
            // source's host.
            notifyOnCompleted(toAbsoluteUrl(context.getUrl().get(), videoUrl));
        }
    }

    public String toAbsoluteUrl(String url) {
        return SpiderUtils.resolveUrl(url, videoSource.getHost());
    }

    public String toAbsoluteUrl(String base, String url) {
        return SpiderUtils.resolveUrl(url, getHostByUrl(base));
    }
}
