/*
 * Runs the video loaders against the site and source that SiteTest provides. The site gives
 * addresses and the requests it saw; the source gives catalogue rules that fit those pages. Each
 * loader reports through a listener called later, so every test collects results in a list and
 * waits with Sites.await until the list fills before asserting. Other tests cover the cross-source
 * video cache, the request header helpers, ad-aware source ordering, and JsonMapper reading and
 * writing a class whose accessors share the fields' names.
 */
package app.video;

import static host.Sites.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;

import com.galnovik.ss.core.Request;
import com.galnovik.ss.entity.CloudVerConfig;
import com.galnovik.ss.source.engine.entity.Category;
import com.galnovik.ss.source.engine.entity.Episode;
import com.galnovik.ss.source.engine.entity.Node;
import com.galnovik.ss.source.engine.entity.Page;
import com.galnovik.ss.source.engine.entity.PageSource;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.callback.ConfigCallback;
import app.db.WatchedVideoDbHelper;
import app.listener.CategoryVideoListener;
import app.listener.CompletionListener;
import app.listener.PageListener;
import app.listener.VideoResultListener;
import app.codec.SpiderUtils;
import app.misc.CloudConfigManager;
import app.misc.SourceManager;
import app.misc.VideoSourceCache;
import app.update.JsonMapper;
import app.video.loader.VideoLoader;
import host.SiteTest;
import host.Sites;

/** The loaders read a source's site through its catalogue rules: detail, episode, category, home page. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest extends SiteTest {

    @Test
    public void detailFillsRatingLinesEpisodesAndRelated() {
        // Only the name, detail address and source are given; fetchItem fills rating, lines and
        // episodes into this same object.
        Video video = new Video(null, null, null, null, "Alpha", null, site.url("/detail/1.html"), source, (Node) null);
        List<Video> related = new ArrayList<>();
        new VideoLoader().fetchItem(video, new VideoResultListener() {
            @Override public void onVideoLoaded(@NonNull Video v, List<Video> candidates) { related.addAll(candidates); }
            @Override public void onStarted() { }
            @Override public void onFail(int code, String msg) { }
        });
        // The related list filling up marks the end of the load; the fields filled into video are
        // checked only after that.
        await(() -> !related.isEmpty());
        assertEquals("8.5", video.getRating());
        // The detail page yields two lines, and getEpisodeBy(0, 1) is the second episode of the
        // first line.
        assertEquals(2, video.getNodes().size());
        assertEquals(site.url("/play/1-2.html"), video.getEpisodeBy(0, 1).getUrl());
        assertEquals("Beta", related.get(0).getVideoName());
    }

    @Test
    public void episodeGetsItsPlayAddressFromThePlayPage() {
        Video video = new Video(null, null, null, null, "Alpha", null, site.url("/detail/1.html"), source, (Node) null);
        // The episode starts with only its play page address; loadEpisode writes the found video
        // address back into it.
        Episode episode = new Episode("EP1", site.url("/play/1-1.html"), null, null, false);
        List<Episode> done = new ArrayList<>();
        new VideoLoader().loadEpisode(video, episode, new CompletionListener<Episode>() {
            @Override public void onStarted() { }
            @Override public void onCompleted(@NonNull Episode data) { done.add(data); }
            @Override public void onFail(int code, String msg) { }
        });
        await(() -> !done.isEmpty());
        assertEquals(site.url("/v/1-1.m3u8"), episode.getVideoUrl());
    }

    @Test
    public void categoryGivesFilterTabsVideosAndNextPage() {
        List<Category> categories = new ArrayList<>();
        List<Video> videos = new ArrayList<>();
        // Uses the source's first category rule; the callback brings the filter rows and the
        // videos together.
        new VideoLoader().playCategory(source, source.categoryConfig.get(0), site.url("/cat"), new CategoryVideoListener() {
            @Override public void onMessage(@NonNull String message) { }
            @Override public void notifyCategoryVideos(@NonNull List<Category> c, @NonNull List<Video> v, String tip) {
                categories.addAll(c);
                videos.addAll(v);
            }
            @Override public void onStarted() { }
            @Override public void onFail(int code, String msg) { }
        });
        await(() -> !videos.isEmpty());
        // The first filter row holds two tabs, and the second of them is named Drama.
        assertEquals(2, categories.get(0).getCategoryTabs().size());
        assertEquals("Drama", categories.get(0).getCategoryTabs().get(1).getName());
        assertEquals("Beta", videos.get(1).getVideoName());
        // a given address (a tab's or a next page's) is the one asked for
        videos.clear();
        // Asks for a tab's address directly; the last path the site saw must be exactly that one,
        // query included.
        new VideoLoader().playVideoSource(source, 0, site.url("/cat?g=2"), new CategoryVideoListener() {
            @Override public void onMessage(@NonNull String message) { }
            @Override public void notifyCategoryVideos(@NonNull List<Category> c, @NonNull List<Video> v, String tip) { videos.addAll(v); }
            @Override public void onStarted() { }
            @Override public void onFail(int code, String msg) { }
        });
        await(() -> !videos.isEmpty());
        assertEquals("/cat?g=2", site.requests().get(site.requests().size() - 1));
    }

    @Test
    public void homePageGivesTheVideosOfEachPage() {
        List<String> loaded = new ArrayList<>();
        // Sites.pages builds the source's pages; the tip passed back with each page is its
        // next-page address.
        new VideoLoader().fetchPage(Sites.pages(site, source), null, true, new PageListener() {
            @Override public void onPageLoaded(@NonNull PageSource s, @NonNull Page page, String tip, @NonNull List<Video> videos) {
                loaded.add(page.getPageName() + ":" + videos.size() + ":" + tip);
            }
            @Override public void onStarted() { }
            @Override public void onFail(int code, String msg) { }
        });
        await(() -> !loaded.isEmpty());
        // The Hot page gives two videos, with page 2's address as its tip.
        assertEquals("Hot:2:" + site.url("/list?page=2"), loaded.get(0));
    }

    @Test
    public void sourceCacheGroupsVideosOfTheSameNameFromEverySource() {
        // A second source over the same site, renamed so the cache holds two entries under one
        // video name.
        VideoSource other = Sites.source(site);
        other.name = "Other";
        VideoSourceCache cache = VideoSourceCache.getInstance();
        // The cache is a single shared instance, so it is emptied first so that earlier tests do
        // not affect the counts.
        cache.clearVideos();
        cache.addVideos(List.of(new Video(null, null, null, null, "Gamma", null, "/d", source, (Node) null),
                new Video(null, null, null, null, "Gamma", null, "/d", other, (Node) null)));
        assertEquals(2, cache.getVideoList("Gamma").size());
        // Two same-named videos from different sources count once in getVideos but twice in
        // getVideoList.
        assertEquals(1, cache.getVideos().size());
        // removing a video keeps the index of the ones after it
        cache.addVideos(List.of(new Video(null, null, null, null, "Delta", null, "/d", source, (Node) null),
                new Video(null, null, null, null, "Epsilon", null, "/d", source, (Node) null)));
        cache.removeVideo("Gamma");
        // Added after Gamma's removal, this must land in Epsilon's existing group, giving two
        // there while Delta keeps one.
        cache.addVideo(new Video(null, null, null, null, "Epsilon", null, "/d", other, (Node) null));
        assertEquals(1, cache.getVideoList("Delta").size());
        assertEquals(2, cache.getVideoList("Epsilon").size());
    }

    @Test
    public void refererAndAgentGoInTheHeadersAndAdsSortAfterTheirEquals() {
        Request request = new Request(site.url("/"));
        SpiderUtils.setReferer(request, "http://referer");
        assertEquals("http://referer", request.getHeaders().get(""));
        SpiderUtils.setUserAgent(request, "Agent");
        assertEquals("Agent", request.getHeaders().get(""));
        // Setting headers must not add any query parameters.
        assertTrue(request.getQueryParams().isEmpty());
        VideoSource ad = Sites.source(site);
        ad.ad = true;
        // An ad source sorts after an otherwise equal non-ad one, whichever argument comes first.
        assertTrue(SourceManager.compareByQualityAd(ad, source) > 0);
        assertTrue(SourceManager.compareByQualityAd(source, ad) < 0);
    }

    /** Read and written by JsonMapper; the accessor prefixes are hidden, so the accessors bear the fields' names. */
    public static class Info {
        private int count;
        private List<String> tags;
        private int[] sizes;
        public int Count() { return count; }
        public void Count(int count) { this.count = count; }
        public List<String> Tags() { return tags; }
        public void Tags(List<String> tags) { this.tags = tags; }
        public int[] Sizes() { return sizes; }
        public void Sizes(int[] sizes) { this.sizes = sizes; }
    }

    @Test
    public void jsonMapperReadsAndWritesListsArraysNumbersAndMaps() throws Exception {
        // Parsing matches JSON keys to the same-named accessors, filling a List and an int array.
        Info info = JsonMapper.parseObject("{\"count\":2,\"tags\":[\"a\",\"b\"],\"sizes\":[1,2]}", Info.class);
        assertEquals(List.of("a", "b"), info.Tags());
        assertArrayEquals(new int[]{1, 2}, info.Sizes());
        JSONObject written = new JSONObject(JsonMapper.toJsonString(info));
        // Writing uses the same names as keys, and numbers come back as numbers.
        assertEquals(2, written.get("count"));
        assertEquals("b", written.getJSONArray("tags").get(1));
        assertEquals(2, written.getJSONArray("sizes").get(1));
        // A plain map is written as a compact JSON object.
        assertEquals("{\"k\":1}", JsonMapper.toJsonString(Map.of("k", 1)));
    }

    @Test
    public void hiddenNamesStopTheDatabaseAndTheCloudConfig() {
        // The history database's name is hidden: opening it stops (WatchedVideoDbHelper:48).
        assertThrows(StringIndexOutOfBoundsException.class,
                () -> WatchedVideoDbHelper.create(RuntimeEnvironment.getApplication(), "history").queryVideosLimit(10));
        // The version config's address is hidden: the request fails.
        List<String> failures = new ArrayList<>();
        CloudConfigManager.getInstance().fetchVerConfig(new ConfigCallback<CloudVerConfig>() {
            @Override public void onSuccess(CloudVerConfig config) { }
            @Override public void onFailure(@NonNull Request request, Exception e, @NonNull String error) { failures.add(error); }
        });
        await(() -> !failures.isEmpty());
        // The failure is reported without any request reaching the test site.
        assertTrue(site.requests().isEmpty());
    }
}
