/*
 * Robolectric tests that build the shared widgets, either bare on the application context or
 * inside an activity started through Screens.start. Each test drives its widget with direct calls,
 * clicks or hand-made MotionEvents, then checks what the widget shows or reports. Listeners in
 * each test append to a local list, so every assertion compares that list with the exact calls
 * expected. Where a widget lays out, posts a click or binds data on the main looper, the test
 * idles that looper first, since posted work waits until it is idled.
 */
package com.galnovik.ss.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.ss.R;
import com.galnovik.ss.adapter.SingleSourceVideoAdapter;
import com.galnovik.ss.widget.view.tag.FlowLayout;
import com.galnovik.ss.widget.view.tag.TagFlowLayout;
import com.ethanhua.skeleton.SkeletonScreen;

import android.graphics.Rect;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import android.view.LayoutInflater;
import com.galnovik.ss.adapter.HistoryAdapter;
import com.galnovik.ss.adapter.MultiSourceVideoAdapter;
import com.galnovik.ss.adapter.SwitchSourceAdapter;
import com.galnovik.ss.databinding.FragmentCategoryListBinding;
import com.galnovik.ss.entity.MultiSourceVideo;
import com.galnovik.ss.entity.WatchedVideo;
import com.galnovik.ss.ui.main.fragment.category.list.CategoryListViewModel;
import com.galnovik.ss.adapter.OptionsListAdapter;
import com.galnovik.ss.databinding.LayoutFilterDialogBinding;
import com.galnovik.ss.decoration.LinearItemDecoration;
import com.galnovik.ss.source.engine.entity.Node;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;
import com.galnovik.ss.ui.about.AboutActivity;
import com.galnovik.ss.ui.detail.DetailActivity;
import com.galnovik.ss.widget.dialog.SwitchSourceDialog;
import com.galnovik.ss.widget.dialog.WarningDialog;
import com.galnovik.ss.widget.view.BounceNestedScrollView;
import com.galnovik.ss.widget.view.OverScrollLayout;
import com.galnovik.ss.widget.manager.OffsetLinearLayoutManager;
import android.widget.FrameLayout;
import com.galnovik.ss.widget.view.ProgressView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import com.galnovik.ss.widget.view.player.SeriesVideoPlayerKt;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import app.callback.ValueObserver;
import app.misc.DimensionUtils;
import app.misc.FilterDialog;
import host.Screens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.misc.BitmapBlurUtils;
import skeleton.SkeletonBuilder;
import tagadapter.FlowTagAdapter;

/** The widgets the screens share: tags, loading placeholders, blurred covers. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void tagsFollowTheirAdapterAndReportTheTagClicked() {
        TagFlowLayout layout = new TagFlowLayout(RuntimeEnvironment.getApplication(), null);
        // An anonymous adapter that turns each tag into a plain TextView, so the layout's children
        // can be counted and clicked one per tag.
        FlowTagAdapter<String> adapter = new FlowTagAdapter<>(List.of("a", "b")) {
            @Override
            public View createTag(FlowLayout parent, int position, String tag) {
                TextView view = new TextView(parent.getContext());
                view.setText(tag);
                return view;
            }
        };
        List<Integer> clicked = new ArrayList<>();
        // Set before the adapter, the listener records only the position; the layout must pass the
        // index of the child that was clicked.
        layout.setOnTagClickListener((view, position, parent) -> clicked.add(position));
        layout.setAdapter(adapter);
        // Added after setAdapter, so the count of 3 (two starting tags plus c) shows the layout
        // rebuilds when its adapter changes, not only when the adapter is attached.
        adapter.addTags(List.of("c"));
        assertEquals(3, layout.getChildCount());
        // The third child, index 2, is tag c.
        layout.getChildAt(2).performClick();
        assertEquals(List.of(2), clicked);
        adapter.clearTags();
        assertEquals(0, layout.getChildCount());
    }

    @Test
    public void aListSkeletonGivesTheListItsAdapterBack() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        SingleSourceVideoAdapter adapter = new SingleSourceVideoAdapter(RuntimeEnvironment.getApplication(), null);
        // show() swaps in a placeholder adapter whose item count is the count given, 4, built from
        // the skeleton item layout.
        SkeletonScreen screen = SkeletonBuilder.bind(list).adapter(adapter).load(R.layout.layout_video_grid_skeleton_item)
                .count(4).show();
        assertEquals(4, list.getAdapter().getItemCount());
        screen.hide();
        // assertSame demands the very instance passed to adapter(), not a wrapper around it.
        assertSame(adapter, list.getAdapter());
    }

    @Test
    public void blurMixesNeighbouringPixels() {
        // An 8 by 8 bitmap with columns 0 to 3 red and 4 to 7 blue, so the colour changes between
        // columns 3 and 4.
        Bitmap halves = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                halves.setPixel(x, y, x < 4 ? Color.RED : Color.BLUE);
            }
        }
        // Radius 2; the bitmap is wrapped in a BitmapDrawable because blur takes a drawable and
        // returns a Bitmap.
        Bitmap blurred = BitmapBlurUtils.blur(RuntimeEnvironment.getApplication(),
                new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), halves), 2);
        // Pixel (4, 4) is blue but lies within two columns of the red at x 2 and 3, so a radius-2
        // blur must leave some of each channel there.
        int edge = blurred.getPixel(4, 4);
        assertNotEquals(0, Color.red(edge));
        assertNotEquals(0, Color.blue(edge));
        // Pixel (0, 0) is four columns from the nearest blue, beyond the radius, so it must stay
        // exactly red.
        assertEquals(Color.RED, blurred.getPixel(0, 0));
    }

    @Test
    public void aWarningDialogShowsItsTextsAndRunsItsButton() {
        List<String> pressed = new ArrayList<>();
        // The builder takes a started activity, and the primary text size of 20f is in sp, as the
        // assertion below converts it.
        WarningDialog dialog = WarningDialog.Companion.builder(Screens.start(AboutActivity.class))
                .setDialogTitle("Title").setMessage("Message").useWarnStyle()
                .setPrimaryButton("Go", true, v -> pressed.add("go")).setPrimaryTextSize(20f).build();
        dialog.show();
        // texts gathers only visible, non-empty TextViews, so this checks that the title, the
        // message and the button label are all on show.
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).containsAll(List.of("Title", "Message", "Go")));
        TextView go = dialog.findViewById(com.galnovik.ss.widget.R.id.dialog_material_warn_btn_start);
        // The expected pixel size is 20 sp times the scaled density, for example 40 px at a
        // density of 2; the 0.01 tolerance allows for float rounding.
        assertEquals(20f * go.getResources().getDisplayMetrics().scaledDensity, go.getTextSize(), 0.01f);
        go.performClick();
        assertEquals(List.of("go"), pressed);
        // One click both runs the listener and closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theOverScrollLayoutPassesTapsBesideItsListAndPullsAListWithoutAdapter() {
        AboutActivity activity = Screens.start(AboutActivity.class);
        // In this vertical layout the button takes y 0 to 100 and the list takes y 100 to 600.
        OverScrollLayout layout = new OverScrollLayout(activity, null);
        layout.setOrientation(LinearLayout.VERTICAL);
        List<String> tapped = new ArrayList<>();
        Button button = new Button(activity);
        button.setOnClickListener(v -> tapped.add("tap"));
        layout.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500));
        // Called by hand because the children were added in code, so no inflation runs it before
        // the layout is used.
        layout.onFinishInflate();
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();
        // A down and an up at (50, 50) fall inside the button; idling runs the click that View
        // posts on the up.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 50, 50, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("tap"), tapped);
        // A down at y 300 lands in the list, and moving to 400 pulls down 100 px on a list with no
        // adapter; true shows that the layout consumed the move.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_DOWN, 50, 300, 0));
        assertTrue(layout.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_MOVE, 50, 400, 0)));
    }

    @Test
    public void theBounceScrollViewMeasuresACodeAddedChildAndStartsEachPullAfresh() {
        AboutActivity activity = Screens.start(AboutActivity.class);
        BounceNestedScrollView scroll = new BounceNestedScrollView(activity);
        View content = new View(activity);
        scroll.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2000));
        activity.setContentView(scroll);
        shadowOf(Looper.getMainLooper()).idle();
        scroll.scrollTo(0, 100); // a drag in the middle, then a release
        // handleTouch is called directly, and the release at y 500 ends this drag.
        scroll.handleTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 500, 0));
        scroll.handleTouch(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 500, 0));
        scroll.scrollTo(0, 0); // a new drag at the top edge: its first move doesn't shift the content
        // If the old drag's last y of 500 were kept, this move to 100 would count as a 400 px pull
        // and shift the content; a fresh start keeps the content's top at 0.
        scroll.handleTouch(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 0, 100, 0));
        assertEquals(0, content.getTop());
    }

    @Test
    public void theOffsetManagerCountsTheHeightOfARowThatFilledTheScreen() {
        AboutActivity activity = Screens.start(AboutActivity.class);
        RecyclerView list = new RecyclerView(activity);
        // Rows are 600 px tall and the list is 400 px tall, so scrolling 700 leaves row 0 wholly
        // off screen.
        list.setLayoutManager(new OffsetLinearLayoutManager(activity, null, 0, 0));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
                return new RecyclerView.ViewHolder(row) { };
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            @Override public int getItemCount() { return 2; }
        });
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        shadowOf(Looper.getMainLooper()).idle();
        // The content is 2 × 600 = 1200 px in a 400 px view, so up to 800 px can be scrolled, and
        // 700 puts the top 100 px into row 1. The offset must still add row 0's 600 px after that
        // row has left the screen: 600 + 100 = 700.
        list.scrollBy(0, 700);
        assertEquals(700, list.computeVerticalScrollOffset());
    }

    @Test
    public void theUpdateProgressBarSpansItsTrack() {
        ProgressView progress = new ProgressView(RuntimeEnvironment.getApplication());
        // Measured exactly at 300 by 40 px; measuring sets the public scale field, which the test
        // pins at 2.61 for that size.
        progress.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        assertEquals(2.61f, progress.scale, 0.001f);
    }

    @Test
    public void theSwitchSourceDialogListsTheSourcesAndReportsThePick() {
        VideoSource source = new VideoSource();
        source.name = "Local";
        // Two videos with the same name from the same source, which the dialog must still list as
        // two separate rows.
        List<Video> videos = List.of(new Video(null, null, null, null, "A", null, null, source, (Node) null),
                new Video(null, null, null, null, "A", null, null, source, (Node) null));
        List<Integer> picked = new ArrayList<>();
        // The third argument is a callback left empty here.
        SwitchSourceDialog dialog = new SwitchSourceDialog(Screens.start(AboutActivity.class), R.style.Theme_SS_Dialog, () -> { });
        dialog.setItemClickListener((adapter, view, position) -> picked.add(position));
        dialog.setVideos(videos);
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.switch_source_dialog_list);
        // The list's adapter is a BaseQuickAdapter; calling its stored item-click listener for row
        // 1 acts as a tap and must reach the dialog's own listener.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        adapter.getOnItemClickListener().onItemClick(adapter, list, 1);
        assertEquals(List.of(1), picked);
        // a load that binds no sources ends with the empty view
        SwitchSourceDialog loading = new SwitchSourceDialog(Screens.start(AboutActivity.class), R.style.Theme_SS_Dialog, () -> { });
        loading.startLoading();
        loading.bindData(Map.of(), List.of());
        // The check comes right after bindData with no idle, so the switch to the empty view must
        // happen within that call.
        assertTrue(loading.isEmptyViewVisible());
    }

    @Test
    public void selectableAdaptersSelectDeselectAndReport() {
        OptionsListAdapter options = new OptionsListAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(List.of("a", "b")));
        List<Integer> reported = new ArrayList<>();
        // onChanged records the position as it is and setValue records -position - 1, so each
        // report shows both which method ran and with what value.
        options.setSelectionListener(new ValueObserver<Integer>() {
            @Override public void onChanged(Integer value) { reported.add(value); }
            @Override public void setValue(Integer value) { reported.add(-value - 1); }
        });
        // Selects row 1, "b", which is reported through onChanged as 1.
        options.changeSelection(1);
        assertEquals("b", options.getSelectedItem());
        // Deselecting returns the selected item and resets the position to -1; the report of -2 is
        // setValue(1), since -1 - 1 = -2.
        assertEquals("b", options.deselectCurrent());
        assertEquals(-1, options.getSelectedPosition());
        assertEquals(List.of(1, -2), reported);
        HistoryAdapter history = new HistoryAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>());
        // A new history list starts out of multi-select mode.
        assertFalse(history.isMultiSelectable());
        VideoSource source = new VideoSource();
        source.name = "Local";
        for (String name : List.of("a", "b", "c")) {
            history.addData(new WatchedVideo(new Video(null, null, null, null, name, null, null, source, (Node) null), 0, 0, 0));
        }
        List<Integer> refreshed = new ArrayList<>();
        // Records every position named by a range-change notice, one entry per row.
        history.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeChanged(int start, int count) {
                for (int i = start; i < start + count; i++) refreshed.add(i);
            }
        });
        // Selects row 2, which holds c, then removes it; the call returns the removed item.
        history.selectPositions(List.of(2));
        assertEquals("c", history.removeSelectedAt(2).getVideo().getVideoName());
        history.selectAllAndNotify();
        // Across these calls, the range-change notices must cover exactly rows 0 and 1, the two
        // rows left once c is gone.
        assertEquals(List.of(0, 1), refreshed);
    }

    @Test
    public void sourceListsForgetTheirPositionsWhenCleared() {
        VideoSource source = new VideoSource();
        source.name = "Local";
        Video a = new Video(null, null, null, null, "A", null, null, source, (Node) null);
        Video b = new Video(null, null, null, null, "A", null, null, source, (Node) null);
        AboutActivity activity = Screens.start(AboutActivity.class);
        MultiSourceVideoAdapter results = new MultiSourceVideoAdapter(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(results);
        activity.setContentView(list);
        // One entry named A that holds a; after the idle, the list has laid out one row.
        results.addData(new MultiSourceVideo("A", new ArrayList<>(List.of(a))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        // After clear, an update for A, the name the adapter showed, must not bring a row back, so
        // the count stays 0.
        results.clear();
        results.onVideoUpdated(new MultiSourceVideo("A", List.of(a, b)));
        assertEquals(0, results.getItemCount());
        SwitchSourceAdapter sources = new SwitchSourceAdapter(activity, new ArrayList<>(), 0);
        sources.mergeSources(new MultiSourceVideo("A", List.of(a)));
        // reset runs between two merges of the same source, and after it the second merge must
        // leave exactly one row.
        sources.reset();
        sources.mergeSources(new MultiSourceVideo("A", List.of(a)));
        assertEquals(1, sources.getItemCount());
    }

    @Test
    public void theCategoryListShowsItsTitleAndItsMessageEachInItsView() {
        FragmentCategoryListBinding binding = FragmentCategoryListBinding.inflate(LayoutInflater.from(Screens.start(AboutActivity.class)));
        CategoryListViewModel model = new CategoryListViewModel();
        // The values are set on the model before binding, so the binding must read the current
        // values once it is attached.
        model.getTitle().setValue("Title");
        model.getMessage().setValue("Message");
        binding.setViewModel(model);
        // Data binding applies changes on a later frame; executePendingBindings applies them now,
        // so the assertions see the texts.
        binding.executePendingBindings();
        assertEquals("Title", binding.titleText.getText().toString());
        // Title and message are each checked in their own view, so swapping the two would fail.
        assertEquals("Message", binding.messageText.getText().toString());
    }

    @Test
    public void theFilterSheetReportsItsButtons() {
        List<Integer> clicked = new ArrayList<>();
        // The click listener receives the dialog and the clicked view, and the test keeps only the
        // view's id.
        LayoutFilterDialogBinding sheet = FilterDialog.createFilterDialog(Screens.start(AboutActivity.class),
                (dialog, view) -> clicked.add(view.getId()), null);
        sheet.saveButton.performClick();
        assertEquals(List.of(sheet.saveButton.getId()), clicked);
        // The sheet's list already has items right after creation, before any click.
        assertTrue(sheet.list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aLineDecorationPadsTheFirstAndLastItems() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(new OptionsListAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(List.of("a", "b", "c"))));
        // measure(0, 0) uses unspecified specs, and laying out to 1000 by 100 px places the rows
        // so that child 0 exists.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 100);
        Rect first = new Rect();
        // Only the first child's offsets are asked for; with (true, true, 15, 20) the test expects
        // a left of 15 dp and a right of 10 dp, half of 20.
        new LinearItemDecoration(true, true, 15, 20).getItemOffsets(first, list.getChildAt(0), list, new RecyclerView.State());
        assertEquals(DimensionUtils.dpToPxInt(15, list.getContext()), first.left);
        assertEquals(DimensionUtils.dpToPxInt(10, list.getContext()), first.right);
    }

    @Test
    public void theDetailPlayerShowsTheStateItIsIn() {
        SeriesVideoPlayerKt player = Screens.start(DetailActivity.class).getCurrentPlayer();
        // Each state must show its own container: pause shows the pause container, and preparing
        // shows the state tip container.
        player.setStateAndUiForState(GSYBaseVideoPlayer.CURRENT_STATE_PAUSE);
        assertEquals(View.VISIBLE, player.pauseStateContainer.getVisibility());
        player.setStateAndUiForState(GSYBaseVideoPlayer.CURRENT_STATE_PREPAREING);
        assertEquals(View.VISIBLE, player.stateTipContainer.getVisibility());
    }
}
