/*
 * Tests of the home page built from the catalogue that setUp publishes: one source and one page
 * source read from the local site. Starting MainActivity creates a PageFragment with a tab per
 * enabled page, each holding a GroupFragment. The tests feed page sources to the GroupFragment's
 * view model through loadSources and check the RecommendAdapter rows, the message shown on an
 * empty load, and the header. SeeMoreActivity then shows a section's videos in chunks and fetches
 * the next page from the site once the section runs out.
 */
package com.galnovik.ss.ui;

import static host.Sites.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.ss.adapter.RecommendAdapter;
import com.galnovik.ss.adapter.SingleSourceVideoAdapter;
import com.galnovik.ss.entity.FragmentPage;
import com.galnovik.ss.entity.RecommendVideo;
import com.galnovik.ss.source.engine.entity.Node;
import com.galnovik.ss.source.engine.entity.PageSource;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;
import com.galnovik.ss.ui.detail.DetailActivity;
import com.galnovik.ss.ui.main.MainActivity;
import com.galnovik.ss.ui.main.fragment.group.GroupFragment;
import com.galnovik.ss.ui.main.fragment.page.PageFragment;
import com.galnovik.ss.ui.seemore.SeeMoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.misc.SourceManager;
import host.Screens;
import host.SiteTest;
import host.Sites;

/** The home page: a tab per page of the catalogue, its sections from the site, and "see more". */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends SiteTest {
    /**
     * The page source read from the local site. It is rebuilt before each test, so a test may
     * change its pages list.
     */
    private PageSource pages;

    @Before
    public void setUp() {
        pages = Sites.pages(site, source);
        Screens.catalogue(List.of(source), List.of(pages));
    }

    @Test
    public void eachEnabledPageGetsATabWithItsSectionsFromTheSite() {
        // Inserts an enabled page with no sections ahead of the real one before the screen starts.
        // The single tab checked below proves such a page gets no tab.
        SourceManager.getInstance().fragmentPages.add(0, new FragmentPage("Empty", new ArrayList<>(), true)); // no sections: no tab
        MainActivity main = Screens.start(MainActivity.class);
        PageFragment page = Screens.fragment(main, PageFragment.class);
        // Only the "Home" page produced a tab.
        assertEquals(1, page.getBinding().viewPager.getAdapter().getItemCount());
        assertEquals("Home", page.getBinding().tabLayout.getTabAt(0).getText().toString());
        GroupFragment group = Screens.fragment(main, GroupFragment.class);
        // The tab's page sources reach it under a hidden argument key that its banner source shares
        // (GroupFragment.kt:198-208), so the tab is handed them as its arguments would have.
        group.getViewModel().loadSources(List.of(pages), null);
        RecyclerView list = group.getBinding().recyclerView;
        // The adapter may be swapped once the data arrives, so the wait checks its type and size
        // together. Three items are the section head and its two videos.
        await(() -> list.getAdapter() instanceof RecommendAdapter && ((RecommendAdapter) list.getAdapter()).getData().size() == 3);
        RecommendAdapter adapter = (RecommendAdapter) list.getAdapter();
        // Idling lets the RecyclerView lay out the rows it holds.
        shadowOf(Looper.getMainLooper()).idle();
        // on screen: the section's head over its two videos, side by side in the grid
        assertEquals(3, list.getChildCount());
        // Equal tops show that the two videos share one grid row.
        assertEquals(list.getChildAt(1).getTop(), list.getChildAt(2).getTop());
        assertEquals("Hot", ((com.galnovik.ss.entity.RecommendHead) adapter.getData().get(0)).getPage().getPageName());
        // Position 1 is the first video, and clicking it starts DetailActivity, which
        // Screens.nextStarted reports by class name.
        adapter.getOnItemClickListener().onItemClick(adapter, list, 1);
        assertEquals(DetailActivity.class.getName(), Screens.nextStarted());
    }

    @Test
    public void aPageSourceWithoutPagesShowsItsMessage() {
        MainActivity main = Screens.start(MainActivity.class);
        GroupFragment group = Screens.fragment(main, GroupFragment.class);
        // The pages are emptied after the screen started, so only the load below sees an empty
        // page source.
        pages.pages = List.of();
        // Clearing the message lets the wait below see only what this load sets. "loading" is
        // placed in the view so the assertion proves the view was rewritten.
        group.getViewModel().getMessage().setValue(null); // the tab's own load failed already: its argument keys are hidden
        group.getBinding().messageText.setText("loading");
        group.getViewModel().loadSources(List.of(pages), null);
        // The failure is reported by setting the message.
        await(() -> group.getViewModel().getMessage().getValue() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the binding rebinds on the next frame
        // the failure's text is hidden (empty), and the message box shows it
        assertEquals("", group.getBinding().messageText.getText().toString());
        // The header is GONE because no banner source was passed.
        assertEquals(View.GONE, group.getBinding().headerBinding.getRoot().getVisibility()); // no banner source
    }

    @Test
    public void seeMoreShowsItsSectionEighteenAtATimeThenTheNextPage() {
        List<Video> videos = new ArrayList<>();
        // Twenty videos are two more than the first chunk of 18.
        for (int i = 0; i < 20; i++) {
            videos.add(new Video(null, null, null, null, "V" + i, null, site.url("/detail/1.html"), source, (Node) null));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeeMoreActivity.class)
                .putExtra("", new RecommendVideo(pages, pages.pages.get(0), site.url("/list"), videos));
        SeeMoreActivity seeMore = Screens.start(SeeMoreActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idle();
        SingleSourceVideoAdapter grid = (SingleSourceVideoAdapter) seeMore.getBinding().gridList.getAdapter();
        // The first chunk holds 18 of the 20.
        assertEquals(18, grid.getData().size());
        RecyclerView rows = seeMore.getBinding().gridList;
        assertTrue(rows.getChildCount() >= 3); // a row of three on screen
        // The first and third cells share a top, so a row holds three.
        assertEquals(rows.getChildAt(0).getTop(), rows.getChildAt(2).getTop());
        seeMore.onLoadMore();
        // The first load-more adds the remaining two, giving 20.
        assertEquals(20, grid.getData().size());
        seeMore.onLoadMore(); // the section is shown whole: the next page comes from the site
        // The second load-more fetches /list from the site, whose two videos bring the count to
        // 22. The first of them, "Alpha", lands at index 20.
        await(() -> grid.getData().size() == 22);
        assertEquals("Alpha", grid.getData().get(20).getVideoName());
    }
}
