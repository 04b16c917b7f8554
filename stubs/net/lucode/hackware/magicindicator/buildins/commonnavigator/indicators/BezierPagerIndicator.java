package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/** Stand-in for MagicIndicator's bezier dot indicator (not served): keeps its colours, offset and page. */
public class BezierPagerIndicator extends View implements IPagerIndicator {
    private List<Integer> colors;
    private float yOffset;
    private int selected;

    public BezierPagerIndicator(Context context) {
        super(context);
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    @Override
    public void onPageSelected(int position) {
        // Only records the page; this stub draws nothing, unlike the library's dots joined by a
        // bezier curve.
        selected = position;
        invalidate();
    }

    public int getSelected() {
        return selected;
    }
}
