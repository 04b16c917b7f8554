/*
 * Tests of searching across several sources, the detail page and its player, casting, and the
 * search and history screens, against the local site from SiteTest. setUp publishes the shared
 * source plus a second one, "Other", that reads the same list from /other. SearchResultViewModel
 * runs a keyword over every source and reports each one through a callback, then retries failed
 * sources on load-more. DetailActivity's view model state drives SeriesVideoPlayerKt, and the
 * tests set that state directly to play episodes in order. Further tests check the player's side
 * panels and its receiver registration, TestVideoActivity's full screen and back handling, and
 * casting through CastManager.
 */
package com.galnovik.ss.ui;

import static host.Sites.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import cast.CastManager;
import com.galnovik.ss.entity.CastVideo;
import dlna.CastDevice;
import java.net.URL;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;

import com.galnovik.ss.core.Request;
import com.galnovik.ss.source.engine.entity.Episode;
import com.galnovik.ss.source.engine.entity.Node;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;
import com.galnovik.ss.ui.TestVideoActivity;
import com.galnovik.ss.ui.detail.DetailActivity;
import com.galnovik.ss.ui.detail.DetailViewModel;
import com.galnovik.ss.ui.history.HistoryActivity;
import com.galnovik.ss.ui.search.SearchActivity;
import com.galnovik.ss.ui.search.fragment.searchresult.SearchResultViewModel;
import com.galnovik.ss.widget.view.player.SeriesVideoPlayerKt;
import com.galnovik.ss.widget.view.player.impl.IVideoController;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.misc.MemoryCache;
import host.Screens;
import host.SiteTest;
import host.Sites;
import player.PlayerRegistry;
import player.control.PlayerActionsKt;
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/** Search, the detail page with its player, and the history: as far as their hidden names let them go. */
@RunWith(RobolectricTestRunner.class)
public class WatchTest extends SiteTest {

    @Before
    public void setUp() {
        VideoSource other = Sites.source(site);
        other.name = "Other";
        // The address /other is served with the same list the site gives the shared source.
        other.host = site.url("/other");
        site.put("/other", Sites.list(site));
        Screens.catalogue(List.of(source, other), List.of());
    }

    @Test
    public void searchReportsEachSourceOnceThenAsksTheFailedOneAgain() {
        VideoSource two = Sites.source(site);
        two.name = "Two";
        // Until the put further down, /missing has no content, so this source fails.
        two.host = site.url("/missing"); // answers 404
        VideoSource three = Sites.source(site);
        three.name = "Three"; // the same site as "Local", read with other rules
        // Only the first matching li is taken, so "Three" finds one video where "Local" finds two.
        three.searchList = "//li[@class='v'][1]";
        // Replaces setUp's catalogue with the three sources searched here.
        Screens.catalogue(List.of(source, two, three), List.of());
        SearchResultViewModel model = new SearchResultViewModel();
        // reset clears any earlier search state before the new one starts.
        model.reset();
        List<String> events = new ArrayList<>();
        // Each callback records a string, so the order and count of events can be asserted.
        model.startSearch("Alpha", new SearchResultViewModel.SearchCallback() {
            @Override public void onProgress(int progress, int current, int total) { }
            @Override public void onSourceFailed(Pair<Request, Exception> request, VideoSource s, Pair<Integer, String> pair) {
                events.add("failed " + s.getName());
            }
            @Override public void onSourceComplete(VideoSource s, Pair<List<Video>, String> pair) {
                events.add("done " + s.getName() + " " + pair.first.size());
            }
            @Override public void onComplete(String s) { events.add("keyword " + s); }
            @Override public void onAllComplete(List<Pair<VideoSource, Pair<List<Video>, String>>> results,
                                                List<VideoSource> streams, List<Pair<VideoSource, Pair<Integer, String>>> errors) {
                // The first error names the source that failed.
                events.add("all " + results.size() + " errors " + errors.size() + " " + errors.get(0).first.getName());
            }
        });
        await(() -> events.stream().anyMatch(e -> e.startsWith("all")));
        // Running the looper for 200 ms more means any late event would be counted by the size
        // check below.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // anything late would come now
        // The keyword event comes first and the summary last, at index 4. The three per-source
        // events in between may arrive in any order, hence containsAll.
        assertEquals(List.of("keyword Alpha", "all 2 errors 1 Two"), List.of(events.get(0), events.get(4)));
        // Five events: the keyword, one per source, and the summary.
        assertEquals(5, events.size());
        assertTrue(events.containsAll(List.of("done Local 2", "failed Two", "done Three 1")));
        // "Alpha" comes from both "Local" and "Three", so videos grouped by name give two groups.
        assertEquals(2, model.getRepository().getVideos().size()); // grouped by name: Alpha from two sources, Beta
        assertEquals(2, model.getRepository().getVideoList("Alpha").size());
        assertTrue(model.hasError());
        // load-more asks the failed source again
        site.put("/missing", Sites.list(site));
        List<String> retried = new ArrayList<>();
        // loadNextSource returns true because a failed source remains to retry.
        assertTrue(model.loadNextSource(new SearchResultViewModel.Listener() {
            @Override public void onSourceResult(VideoSource s, List<Video> list) { retried.add(s.getName() + " " + list.size()); }
            @Override public void onSourceError(Pair<Integer, String> info) { retried.add("error"); }
            @Override public void onLoadFinished(boolean hasVideo) { retried.add("finished " + hasVideo); }
        }));
        await(() -> retried.size() == 2);
        // The retried source reports its two videos, then loading finishes with videos found, and
        // the error state clears.
        assertEquals(List.of("Two 2", "finished true"), retried);
        assertFalse(model.hasError());
    }

    @Test
    public void searchAndHistoryScreensStopAtTheirHiddenDatabaseNames() {
        // RecentSearchDbHelper.create and WatchedVideoDbHelper:48 open databases whose names are hidden.
        assertThrows(StringIndexOutOfBoundsException.class, () -> Screens.start(SearchActivity.class));
        assertThrows(StringIndexOutOfBoundsException.class, () -> Screens.start(HistoryActivity.class));
    }

    @Test
    public void aVideosDetailStopsAtTheProgressDatabase() {
        Video video = new Video(null, null, null, null, "Alpha", null, site.url("/detail/1.html"), source, (Node) null);
        // The video goes into MemoryCache under "key", and the intent carries that key for
        // DetailActivity to look up.
        MemoryCache.INSTANCE.put("key", video);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("", "key");
        assertThrows(StringIndexOutOfBoundsException.class, () -> Screens.start(DetailActivity.class, intent));
    }

    @Test
    public void thePlayerPlaysTheEpisodeTheDetailHandsItThenTheNextOne() {
        // Started with no extras, so the test supplies the video itself through the view model.
        DetailActivity detail = Screens.start(DetailActivity.class);
        Episode first = new Episode("EP1", site.url("/play/1-1.html"), site.url("/v/1-1.m3u8"), null, true);
        Episode second = new Episode("EP2", site.url("/play/1-2.html"), site.url("/v/1-2.m3u8"), null, true);
        // Sets the video, line index 0 and episode 0, then hands the first episode to the episode
        // controller. The idle below delivers all of it to the observers.
        detail.getViewModel().getVideoLiveData().setValue(new Video(null, null, null, null, "Alpha", null, null, source,
                new Node("Line", List.of(first, second))));
        detail.getViewModel().getNodeIndexLive().setValue(0);
        detail.getViewModel().getSelectedEpisode().setValue(0);
        detail.getViewModel().getEpController().setValue(new kotlin.Pair<>(first, true));
        shadowOf(Looper.getMainLooper()).idle();
        SeriesVideoPlayerKt player = detail.getCurrentPlayer();
        // The player received the first episode's stream address and is playing.
        assertEquals(site.url("/v/1-1.m3u8"), player.getUrl());
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        player.onVideoPause();
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        // The next button advances to the second episode and plays it.
        player.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(site.url("/v/1-2.m3u8"), player.getUrl());
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        // At the last episode the button does nothing, and the selection stays at index 1.
        player.nextButton.performClick(); // the last episode: nothing follows
        assertEquals(1, (int) detail.getViewModel().getSelectedEpisode().getValue());
    }

    @Test
    public void aLoadedDetailEndsItsLoadingAndPlaysAnEpisodeTheVideoHas() {
        DetailViewModel model = Screens.start(DetailActivity.class).getViewModel();
        Episode first = new Episode("EP1", site.url("/play/1-1.html"), site.url("/v/1-1.m3u8"), null, true);
        Episode second = new Episode("EP2", site.url("/play/1-2.html"), site.url("/v/1-2.m3u8"), null, true);
        model.getNodeIndexLive().setValue(0);
        // Index 5 is past the two episodes of the new video's line.
        model.getSelectedEpisode().setValue(5); // past the end of the new video's line
        // onVideoLoaded ends loading and settles on the line's last episode, the second one.
        model.onVideoLoaded(new Video(null, null, null, null, "Alpha", null, null, source, new Node("Line", List.of(first, second))), null);
        assertFalse(model.getLoadingLive().getValue());
        assertTrue(model.getNotLoading().getValue());
        assertSame(second, model.getCurrentEpisode());
        // A line index the video does not have still leaves the current episode on the second one.
        model.getNodeIndexLive().setValue(3); // a line the video has not
        model.onVideoLoaded(new Video(null, null, null, null, "Alpha", null, null, source, new Node("Line", List.of(first, second))), null);
        assertSame(second, model.getCurrentEpisode());
    }

    @Test
    public void shareOffersTheVideosNameInTheChooser() {
        DetailActivity detail = Screens.start(DetailActivity.class);
        // With no video yet, sharing shows only a toast and starts no chooser.
        detail.shareVideo();
        assertEquals("", ShadowToast.getTextOfLatestToast()); // no video yet: its hidden hint
        detail.getViewModel().getVideoLiveData().setValue(
                new Video(null, null, null, null, "Alpha", null, null, source, (Node) null));
        // Once a video is set, the share button starts a chooser wrapping the share intent.
        detail.getBinding().baseContainerBinding.shareButton.performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text is the app name, a colon, the video name and a newline.
        assertEquals("SS: Alpha\n", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(""));
    }

    @Test
    public void thePlayersListPanelsOpenAndClose() {
        SeriesVideoPlayerKt player = Screens.start(DetailActivity.class).getCurrentPlayer();
        // Opens the speed panel.
        PlayerActionsKt.toggleListPanel(player, IVideoController.ListType.SPEED, true);
        assertEquals(View.VISIBLE, player.speedListContainer.getVisibility());
        // Selecting the panel that is already open closes it. Selecting EPISODE afterwards opens a
        // side list.
        player.onListTypeSelected(IVideoController.ListType.SPEED);
        assertEquals(View.GONE, player.speedListContainer.getVisibility());
        player.onListTypeSelected(IVideoController.ListType.EPISODE);
        assertTrue(player.isAnySideListShowing());
    }

    @Test
    public void thePlayersClockListensOnlyWhileItIsOnScreen() {
        SeriesVideoPlayerKt player = Screens.start(DetailActivity.class).getCurrentPlayer();
        ViewGroup parent = (ViewGroup) player.getParent();
        // The receiver count is taken while the player is attached.
        int registered = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size();
        // Detaching the player unregisters one receiver, and reattaching it registers the receiver
        // again, restoring the count.
        parent.removeView(player);
        assertEquals(registered - 1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
        parent.addView(player);
        assertEquals(registered, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
    }

    @Test
    public void theTestPlayerPlaysOnExoAndBackLeavesFullScreenFirst() {
        TestVideoActivity test = Screens.start(TestVideoActivity.class);
        StandardGSYVideoPlayer player = test.getGSYVideoPlayer();
        // The registry's manager is Exo2PlayerManager.
        assertSame(Exo2PlayerManager.class, PlayerRegistry.getManager());
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState()); // its address is hidden
        // Going full screen requests landscape.
        player.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, test.getRequestedOrientation());
        // The first back press leaves full screen and returns to portrait without finishing. The
        // second one finishes the activity.
        test.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, test.getRequestedOrientation());
        assertFalse(player.isIfCurrentIsFullscreen() || test.isFinishing());
        test.onBackPressed();
        assertTrue(test.isFinishing());
    }

    @Test
    public void aFoundScreenIsListedAndTheEpisodeIsCastToIt() throws Exception {
        DetailActivity detail = Screens.start(DetailActivity.class);
        CastDevice<?, ?, ?> tv = new CastDevice<>("TV", new URL(site.url("/")));
        // Registers the device with the shared CastManager, as discovery would.
        CastManager.instance().deviceFound(tv);
        CastVideo video = new CastVideo("Alpha EP1", site.url("/v/1-1.m3u8"), 1000);
        // castVideo records the video as the last cast and the device as the view model's cast
        // item, and it toasts the device's name.
        detail.castVideo(video, tv);
        assertSame(video, CastManager.instance().getLastCast());
        assertSame(tv, detail.getViewModel().getCastItem());
        assertEquals("Casting to TV", ShadowToast.getTextOfLatestToast());
    }
}
