/*
 * Builds fixed in-memory lists for the UI: banners, category names, recent searches, filter groups
 * and videos, with every text value produced by StringDecoder. Each call creates new ArrayLists,
 * so callers get their own lists to change. getFilters reuses getCategoryNames as the options of
 * its first group. getVideos depends on SourceManager already holding video sources.
 */
package app.misc;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.galnovik.ss.R;
import com.galnovik.ss.entity.Filter;
import com.galnovik.ss.entity.RecentSearch;
import com.galnovik.ss.source.engine.entity.Banner;
import com.galnovik.ss.source.engine.entity.Node;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;

import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;

public class SampleDataFactory {
    /**
     * Returns five banners, each built from four decoded strings passed in constructor order.
     */
    public static List<Banner> getBanners() {
        List<Banner> banners = new ArrayList<>();
        banners.add(new Banner(StringDecoder.decode(
                "", ""), StringDecoder.decode(
                "", ""), StringDecoder.decode(
                "", ""), StringDecoder.decode(
                "", "")));
        banners.add(new Banner(StringDecoder.decode(
                "", ""), StringDecoder.decode(
                "", ""), StringDecoder.decode(
                "", ""), StringDecoder.decode(
                "", "")));
        banners.add(new Banner(StringDecoder.decode(
                "", ""), StringDecoder.decode(
                "", ""), StringDecoder.decode(
                "", ""), StringDecoder.decode(
                "", "")));
        banners.add(new Banner(StringDecoder.decode(
                "", ""), StringDecoder.decode(
                "", ""), StringDecoder.decode(
                "", ""), StringDecoder.decode(
                "", "")));
        banners.add(new Banner(StringDecoder.decode(
                "", ""), StringDecoder.decode(
                "", ""), StringDecoder.decode(
                "", ""), StringDecoder.decode(
                "", "")));
        return banners;
    }

    @NonNull
    public static List<String> getCategoryNames() {
        List<String> categories = new ArrayList<>();
        categories.add(StringDecoder.decode("", ""));
        categories.add(StringDecoder.decode("", ""));
        categories.add(StringDecoder.decode("", ""));
        categories.add(StringDecoder.decode("", ""));
        categories.add(StringDecoder.decode("", ""));
        categories.add(StringDecoder.decode("", ""));
        categories.add(StringDecoder.decode("", ""));
        categories.add(StringDecoder.decode("", ""));
        categories.add(StringDecoder.decode("", ""));
        categories.add(StringDecoder.decode("", ""));
        categories.add(StringDecoder.decode("", ""));
        categories.add(StringDecoder.decode("", ""));
        categories.add(StringDecoder.decode("", ""));
        return categories;
    }

    /**
     * Returns thirteen searches. Each takes its two timestamps from separate currentTimeMillis
     * calls, so the two times on one entry can differ slightly, and later entries can carry later
     * times than earlier ones.
     */
    public static List<RecentSearch> getRecentSearches() {
        List<RecentSearch> recentSearches = new ArrayList<>();
        recentSearches.add(
                new RecentSearch(StringDecoder.decode("", ""), System.currentTimeMillis(), System.currentTimeMillis()));
        recentSearches.add(
                new RecentSearch(StringDecoder.decode("", ""), System.currentTimeMillis(), System.currentTimeMillis()));
        recentSearches.add(
                new RecentSearch(StringDecoder.decode("", ""), System.currentTimeMillis(), System.currentTimeMillis()));
        recentSearches.add(
                new RecentSearch(StringDecoder.decode("", ""), System.currentTimeMillis(), System.currentTimeMillis()));
        recentSearches.add(
                new RecentSearch(StringDecoder.decode("", ""), System.currentTimeMillis(), System.currentTimeMillis()));
        recentSearches.add(
                new RecentSearch(StringDecoder.decode("", ""), System.currentTimeMillis(), System.currentTimeMillis()));
        recentSearches.add(
                new RecentSearch(StringDecoder.decode("", ""), System.currentTimeMillis(), System.currentTimeMillis()));
        recentSearches.add(
                new RecentSearch(StringDecoder.decode("", ""), System.currentTimeMillis(), System.currentTimeMillis()));
        recentSearches.add(
                new RecentSearch(StringDecoder.decode("", ""), System.currentTimeMillis(), System.currentTimeMillis()));
        recentSearches.add(
                new RecentSearch(StringDecoder.decode("", ""), System.currentTimeMillis(), System.currentTimeMillis()));
        recentSearches.add(
                new RecentSearch(StringDecoder.decode("", ""), System.currentTimeMillis(), System.currentTimeMillis()));
        recentSearches.add(
                new RecentSearch(StringDecoder.decode("", ""), System.currentTimeMillis(), System.currentTimeMillis()));
        recentSearches.add(
                new RecentSearch(StringDecoder.decode("", ""), System.currentTimeMillis(), System.currentTimeMillis()));
        return recentSearches;
    }

    /**
     * Returns three groups in fixed order: categories, then two print types, then two dates, each
     * with its drawable resolved through the given context. The order matters to FilterDialog,
     * whose decoration pads only position 1, the print-type group.
     */
    public static List<Filter> getFilters(Context context) {
        List<Filter> filters = new ArrayList<>();
        List<String> categories = getCategoryNames();
        List<String> printTypes = new ArrayList<>();
        printTypes.add(StringDecoder.decode("", ""));
        printTypes.add(StringDecoder.decode("", ""));
        List<String> dates = new ArrayList<>();
        dates.add(StringDecoder.decode("", ""));
        dates.add(StringDecoder.decode("", ""));
        filters.add(new Filter(AppCompatResources.getDrawable(context, R.drawable.ic_category),
                StringDecoder.decode("", ""), categories));
        filters.add(new Filter(AppCompatResources.getDrawable(context, R.drawable.ic_print_type),
                StringDecoder.decode("", ""), printTypes));
        filters.add(new Filter(AppCompatResources.getDrawable(context, R.drawable.ic_calendar),
                StringDecoder.decode("", ""), dates));
        return filters;
    }

    /**
     * Makes ten passes and adds a video on each pass that finds a non-empty source list. That
     * gives ten entries when sources are present throughout and an empty list when they are
     * missing.
     */
    public static List<Video> getVideos() {

        List<Video> videos = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            // Fetched inside the loop, so each pass sees the manager's state at that moment.
            List<VideoSource> videoSources = SourceManager.getInstance().getVideoSources();
            if (null != videoSources && videoSources.size() > 0) {
                // The first argument and the node are null. Only the first source is attached,
                // even when more are available.
                videos.add(new Video((String) null, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), videoSources.get(0), (Node) null));
            }
        }

        return videos;
    }
}
