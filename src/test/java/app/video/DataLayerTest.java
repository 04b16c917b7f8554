package app.video;

import static host.Sites.await;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.callback.ConfigCallback;
import app.db.WatchedVideoDbHelper;
import app.listener.CategoryVideoListener;
import app.listener.CompletionListener;
import app.listener.PageListener;
import app.listener.VideoResultListener;
import app.misc.CloudConfigManager;
import app.misc.VideoSourceCache;
import app.video.loader.VideoLoader;
import host.SiteTest;
import host.Sites;

/** The loaders read a source's site through its catalogue rules: detail, episode, category, home page. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest extends SiteTest {

    @Test
    public void detailFillsRatingLinesEpisodesAndRelated() {
        Video video = new Video(null, null, null, null, "Alpha", null, site.url("/detail/1.html"), source, (Node) null);
        List<Video> related = new ArrayList<>();
        new VideoLoader().fetchItem(video, new VideoResultListener() {
            @Override public void onVideoLoaded(@NonNull Video v, List<Video> candidates) { related.addAll(candidates); }
            @Override public void onStarted() { }
            @Override public void onFail(int code, String msg) { }
        });
        await(() -> !related.isEmpty());
        assertEquals("8.5", video.getRating());
        assertEquals(2, video.getNodes().size());
        assertEquals(site.url("/play/1-2.html"), video.getEpisodeBy(0, 1).getUrl());
        assertEquals("Beta", related.get(0).getVideoName());
    }

    @Test
    public void episodeGetsItsPlayAddressFromThePlayPage() {
        Video video = new Video(null, null, null, null, "Alpha", null, site.url("/detail/1.html"), source, (Node) null);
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
        assertEquals(2, categories.get(0).getCategoryTabs().size());
        assertEquals("Drama", categories.get(0).getCategoryTabs().get(1).getName());
        assertEquals("Beta", videos.get(1).getVideoName());
    }

    @Test
    public void homePageGivesTheVideosOfEachPage() {
        List<String> loaded = new ArrayList<>();
        new VideoLoader().fetchPage(Sites.pages(site, source), null, true, new PageListener() {
            @Override public void onPageLoaded(@NonNull PageSource s, @NonNull Page page, String tip, @NonNull List<Video> videos) {
                loaded.add(page.getPageName() + ":" + videos.size() + ":" + tip);
            }
            @Override public void onStarted() { }
            @Override public void onFail(int code, String msg) { }
        });
        await(() -> !loaded.isEmpty());
        assertEquals("Hot:2:" + site.url("/list?page=2"), loaded.get(0));
    }

    @Test
    public void sourceCacheGroupsVideosOfTheSameNameFromEverySource() {
        VideoSource other = Sites.source(site);
        other.name = "Other";
        VideoSourceCache cache = VideoSourceCache.getInstance();
        cache.clearVideos();
        cache.addVideos(List.of(new Video(null, null, null, null, "Gamma", null, "/d", source, (Node) null),
                new Video(null, null, null, null, "Gamma", null, "/d", other, (Node) null)));
        assertEquals(2, cache.getVideoList2("Gamma").size());
        assertEquals(1, cache.getVideos().size());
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
        assertTrue(site.requests().isEmpty());
    }
}
