/*
 * process hands the page to extensionParse, which reads the play address with the source's rule;
 * postPlayUrl is the hook subclasses override to clean that address, and notifyOnCompleted stores
 * it on the episode and tells the listener. The V and E type parameters let subclasses keep their
 * own source and episode types.
 */
package app.loader;

import app.listener.CompletionListener;

import com.galnovik.ss.source.engine.entity.Episode;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import core.BaseTask;
import page.PageResponse;
import spider.ParseContext;

/**
 * Resolves the play address of one episode from its page. VideoLoader.loadEpisode runs every kind of episode
 * loader (the source's extension, EpisodeTask, SimpleVideoExtractor) through this type.
 */
public class EpisodeLoader<V extends VideoSource, E extends Episode> extends BaseTask<Video, CompletionListener<E>> {
    public final V videoSource;
    public final E episode;

    public EpisodeLoader(Video video, V videoSource, E episode, CompletionListener<E> listener) {
        super(video, listener);
        this.videoSource = videoSource;
        this.episode = episode;
    }

    @Override
    public void process(ParseContext context) {
        extensionParse(context, context.getDocument());
    }

    /** Reads the play address with the source's play rule. */
    public void extensionParse(ParseContext context, PageResponse response) {
        // Goes on only while whenNullNotifyFail returns true, first for the rule, then for the
        // address found.
        if (whenNullNotifyFail(videoSource.getPlayUrl(), 9, "no play rule")) {
            String playUrl = $(videoSource.getPlayUrl(), response);
            if (whenNullNotifyFail(playUrl, 7, "no play address on " + context.getUrl().get())) {
                postPlayUrl(context, playUrl);
            }
        }
    }

    public void postPlayUrl(ParseContext context, String playUrl) {
        notifyOnCompleted(playUrl);
    }

    public void notifyOnCompleted(String playUrl) {
        // Stored before the listener runs, so onCompleted sees the address on the episode.
        episode.setVideoUrl(playUrl);
        notifyOnCompleted();
    }

    public void notifyOnCompleted() {
        if (listener != null && !isShutdown()) {
            switchToUIThread(listener, l -> l.onCompleted(episode));
        }
        // Runs even when the listener is skipped, so the task is marked idle either way.
        setIsRunning(false);
    }

    /** Addresses of type 1 in player configurations are URL-encoded. */
    public static String decodeUrlType1(String url) {
        try {
            // Example: a%2Fb becomes a/b and + becomes a space; a malformed escape such as %zz
            // throws IllegalArgumentException and the text comes back unchanged.
            return URLDecoder.decode(url, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return url;
        }
    }
}
