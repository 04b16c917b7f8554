/*
 * Tests against the local site from SiteTest. setUp gives the shared source a second category,
 * "Series", and publishes the source and its page source through Screens.catalogue, which the
 * screens read when they start. The tests then drive the main screen's category tab and call
 * CategoryListViewModel directly on a category page. They also open the source list tab with its
 * popup menu, and start EditSourceActivity with the source as an extra.
 */
package com.galnovik.ss.ui;

import static host.Sites.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.lifecycle.MutableLiveData;

import com.galnovik.ss.adapter.FragmentAdapter;
import com.galnovik.ss.adapter.VideoSourceAdapter;
import com.galnovik.ss.source.engine.entity.Category;
import com.galnovik.ss.source.engine.entity.CategorySource;
import com.galnovik.ss.source.engine.entity.VideoSource;
import com.galnovik.ss.ui.editsource.EditSourceActivity;
import com.galnovik.ss.ui.main.MainActivity;
import com.galnovik.ss.ui.main.fragment.category.CategoryFragment;
import com.galnovik.ss.ui.main.fragment.category.list.CategoryListViewModel;
import com.galnovik.ss.ui.main.fragment.source.SourceFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import host.Screens;
import host.SiteTest;
import host.Sites;

/** Category browsing and the source list with a source's editor. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends SiteTest {

    @Before
    public void setUp() {
        // The category is taken from a second source built for the same site, so renaming it
        // leaves the shared source's first category as "Local" expects.
        CategorySource series = Sites.source(site).categoryConfig.get(0);
        series.categoryName = "Series";
        // With two categories, the category pager must show two tabs.
        source.categoryConfig = List.of(source.categoryConfig.get(0), series);
        // The catalogue must be set before any screen starts, because screens read it at creation.
        Screens.catalogue(List.of(source), List.of(Sites.pages(site, source)));
    }

    @Test
    public void categoryTabsFollowTheSourceButItsListsLoseTheirArguments() {
        MainActivity main = Screens.start(MainActivity.class);
        // A list gets its source and its index under one hidden argument key (CategoryListFragment.kt:40-47):
        // the index overwrites the source, and the shown list stops where it reads its source (:96-98).
        assertThrows(ClassCastException.class, () -> {
            main.getBinding().bottomNavigationBar.getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        });
        CategoryFragment category = Screens.fragment(main, CategoryFragment.class);
        // One pager page per category.
        assertEquals(2, category.getBinding().viewPager.getAdapter().getItemCount());
        assertTrue(category.getViewModel().getTabsVisible().getValue());
        assertTrue(category.getBinding().viewPager.getHeight() > 0); // the pager is on screen, beside the error box
        FragmentAdapter lists = (FragmentAdapter) category.getBinding().viewPager.getAdapter();
        // The first list's argument holds the index 0 where the source was expected.
        assertEquals(0, lists.fragments.get(0).getArguments().get(""));
    }

    @Test
    public void aCategoryListsItsFiltersAndVideos() {
        // The view model is used on its own, with no fragment or screen around it.
        CategoryListViewModel model = new CategoryListViewModel();
        List<Category> shown = new ArrayList<>();
        // open takes the category page address, the source and category index 0. Only onLoaded
        // records anything, so the wait below ends on the first successful load.
        model.open(site.url("/cat"), source, 0, new CategoryListViewModel.Listener() {
            @Override public void onLoadStart(boolean loadingMore) { }
            @Override public void onLoaded(List<? extends Category> categories, boolean loadingMore) { shown.addAll(categories); }
            @Override public void onError(int code, MutableLiveData<String> message, boolean loadingMore) { }
            @Override public void onMessage(MutableLiveData<String> message, boolean loadingMore) { }
        });
        model.loadCurrentCategory();
        await(() -> !shown.isEmpty());
        // Asks for up to 15 videos but the page holds two, so the range is clipped to 2. finished
        // is true because nothing more remains to load.
        assertEquals(2, model.getVideoRange(0, 15).size());
        assertEquals(true, model.getFinished().getValue());
        // The second tab of the first category is "Drama".
        assertEquals("Drama", shown.get(0).getCategoryTabs().get(1).getName());
    }

    @Test
    public void theSourceListShowsTheVisibleSourcesAndItsMenu() {
        VideoSource hidden = Sites.source(site);
        hidden.name = "Hidden";
        hidden.visible = false;
        // An empty page list means the catalogue has no home pages in this test.
        Screens.catalogue(List.of(source, hidden), List.of());
        MainActivity main = Screens.start(MainActivity.class);
        // Child 2 of the bottom bar opens SourceFragment.
        main.getBinding().bottomNavigationBar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SourceFragment sources = Screens.fragment(main, SourceFragment.class);
        VideoSourceAdapter adapter = (VideoSourceAdapter) sources.getBinding().sourceList.getAdapter();
        // The invisible source is left out, so only "Local" is listed and only one row is on
        // screen.
        assertEquals(1, adapter.getData().size());
        assertEquals("Local", adapter.getData().get(0).getName());
        assertEquals(1, sources.getBinding().sourceList.getChildCount());
        // A positive width proves the title was laid out.
        assertTrue(sources.getBinding().titleText.getWidth() > 0);
        sources.getBinding().menuButton.performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        // The popup's content is a ListView, and its adapter holds the menu's three entries.
        assertEquals(3, ((ListView) menu.getContentView()).getAdapter().getCount()); // source_manage_menu's items
    }

    @Test
    public void theEditorShowsTheSourceButItsGroupsAreHidden() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditSourceActivity.class).putExtra("", source);
        EditSourceActivity editor = Screens.start(EditSourceActivity.class, intent);
        // The toolbar title ends with the source name in parentheses.
        assertTrue(editor.getBinding().toolBarTitle.getText().toString().endsWith("(Local)"));
        // The groups come from a layout kept under a hidden preference key (EditSourceActivity.kt:53).
        assertEquals(0, editor.getBinding().sourceList.getAdapter().getItemCount());
    }
}
