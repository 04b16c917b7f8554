/*
 * Overrides postPlayUrl so the text the play rule yields is narrowed to its first http or https
 * address, or kept whole when none is found. The extractUrlWithSubstring helpers cut by markers
 * instead.
 */
package app.source.task;

import app.listener.CompletionListener;
import app.loader.EpisodeLoader;

import com.galnovik.ss.source.engine.entity.Episode;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;

import spider.ParseContext;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The episode loader of sources of type 2: the play rule gives the address, which may sit inside a script. */
public class EpisodeTask extends EpisodeLoader<VideoSource, Episode> {
    /**
     * Stops at whitespace, quotes and angle brackets, so an address inside a quoted script string
     * ends at its closing quote.
     */
    public static final Pattern URL_PATTERN = Pattern.compile("https?://[^\\s'\"<>]+");

    public EpisodeTask(Video video, VideoSource videoSource, Episode episode, CompletionListener<Episode> listener) {
        super(video, videoSource, episode, listener);
    }

    @Override
    public void postPlayUrl(ParseContext context, String playUrl) {
        String url = extractUrlWithRegex(playUrl);
        notifyOnCompleted(url == null ? playUrl : url);
    }

    /** The first address in the text. */
    public String extractUrlWithRegex(String text) {
        Matcher matcher = URL_PATTERN.matcher(text);
        return matcher.find() ? matcher.group() : null;
    }

    /** The address in the text, cut at its first quote. */
    public String extractUrlWithSubstring(String text) {
        // Passing an empty start matches at 0, so the cut runs from http to the first double
        // quote, or to the end.
        int start = text.indexOf("http");
        return start < 0 ? null : extractUrlWithSubstring(text.substring(start), "", "\"");
    }

    /** What stands between start and end in the text, or null. */
    public String extractUrlWithSubstring(String text, String start, String end) {
        int from = text.indexOf(start);
        if (from < 0) {
            return null;
        }
        from += start.length();
        // A missing end marker takes the rest of the text; a missing start gives null.
        int to = text.indexOf(end, from);
        return text.substring(from, to < 0 ? text.length() : to);
    }
}
