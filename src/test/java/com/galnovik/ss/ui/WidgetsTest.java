package com.galnovik.ss.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.misc.BitmapBlurUtils;
import skeleton.SkeletonBuilder;
import tagadapter.FlowTagAdapter;

/** The widgets the screens share: tags, loading placeholders, blurred covers. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void tagsFollowTheirAdapterAndReportTheTagClicked() {
        TagFlowLayout layout = new TagFlowLayout(RuntimeEnvironment.getApplication(), null);
        FlowTagAdapter<String> adapter = new FlowTagAdapter<>(List.of("a", "b")) {
            @Override
            public View createTag(FlowLayout parent, int position, String tag) {
                TextView view = new TextView(parent.getContext());
                view.setText(tag);
                return view;
            }
        };
        List<Integer> clicked = new ArrayList<>();
        layout.setOnTagClickListener((view, position, parent) -> clicked.add(position));
        layout.setAdapter(adapter);
        adapter.addTags(List.of("c"));
        assertEquals(3, layout.getChildCount());
        layout.getChildAt(2).performClick();
        assertEquals(List.of(2), clicked);
        adapter.clearTags();
        assertEquals(0, layout.getChildCount());
    }

    @Test
    public void aListSkeletonGivesTheListItsAdapterBack() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        SingleSourceVideoAdapter adapter = new SingleSourceVideoAdapter(RuntimeEnvironment.getApplication(), null);
        SkeletonScreen screen = SkeletonBuilder.bind(list).adapter(adapter).load(R.layout.layout_video_grid_skeleton_item)
                .count(4).show();
        assertEquals(4, list.getAdapter().getItemCount());
        screen.hide();
        assertSame(adapter, list.getAdapter());
    }

    @Test
    public void blurMixesNeighbouringPixels() {
        Bitmap halves = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                halves.setPixel(x, y, x < 4 ? Color.RED : Color.BLUE);
            }
        }
        Bitmap blurred = BitmapBlurUtils.blur(RuntimeEnvironment.getApplication(),
                new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), halves), 2);
        int edge = blurred.getPixel(4, 4);
        assertNotEquals(0, Color.red(edge));
        assertNotEquals(0, Color.blue(edge));
        assertEquals(Color.RED, blurred.getPixel(0, 0));
    }
}
