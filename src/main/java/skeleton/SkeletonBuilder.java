/*
 * Shows a loading placeholder over a view and takes it away again. Settings are collected through
 * chained setters that each return the builder. They are handed to an inner Screen that reads them
 * only when its show() runs, so anything set before that call takes effect. On a RecyclerView,
 * show swaps in a NewSkeletonAdapter of count rows, and hide puts back whatever was given to
 * adapter(), which is null if that setter was never called. On any other view, show replaces the
 * view in its parent with a ShimmerLayout holding the inflated layout, and hide puts the view back
 * in the same slot.
 */
package skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.galnovik.ss.skeleton.NewSkeletonAdapter;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Loading placeholders. On a list, the screen's show() puts count rows of the loading layout in place of the list's
 * adapter (NewSkeletonAdapter); on any other view, it puts the loading layout in the view's place. hide() undoes it.
 */
public class SkeletonBuilder {
    private final View target;
    private RecyclerView.Adapter<?> adapter;
    /**
     * A layout resource id; show inflates it or gives it to the skeleton adapter as its view type,
     * so it must be set before show.
     */
    private int layout;
    /**
     * Ten placeholder rows unless count() says otherwise; used only on a RecyclerView.
     */
    private int count = 10;
    /**
     * A color resource id, not a color value; 0 means none and is passed on as 0.
     */
    private int color;
    private int angle;
    private int duration = 1000;
    private boolean shimmer = true;

    private SkeletonBuilder(View target) {
        this.target = target;
    }

    public static SkeletonBuilder bind(View target) {
        return new SkeletonBuilder(target);
    }

    /**
     * Same as bind, like the other alias setters below that forward to the short-named ones.
     */
    public static SkeletonBuilder of(View target) {
        return bind(target);
    }

    public SkeletonBuilder adapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        return this;
    }

    public SkeletonBuilder load(int layout) {
        this.layout = layout;
        return this;
    }

    public SkeletonBuilder setLoadingView(int layout) {
        return load(layout);
    }

    public SkeletonBuilder count(int count) {
        this.count = count;
        return this;
    }

    public SkeletonBuilder color(int color) {
        this.color = color;
        return this;
    }

    public SkeletonBuilder shimmerColor(int color) {
        return color(color);
    }

    public SkeletonBuilder angle(int angle) {
        this.angle = angle;
        return this;
    }

    public SkeletonBuilder duration(int duration) {
        this.duration = duration;
        return this;
    }

    public SkeletonBuilder shimmerDuration(int duration) {
        return duration(duration);
    }

    public SkeletonBuilder shimmer(boolean shimmer) {
        this.shimmer = shimmer;
        return this;
    }

    /** The direction of the placeholder rows on a list; a grid keeps its columns. */
    public SkeletonBuilder setOrientation(int orientation) {
        // GridLayoutManager extends LinearLayoutManager, hence the second check; only a plain
        // linear manager has its orientation changed, and any other manager is left alone.
        if (target instanceof RecyclerView
                && ((RecyclerView) target).getLayoutManager() instanceof androidx.recyclerview.widget.LinearLayoutManager
                && !(((RecyclerView) target).getLayoutManager() instanceof GridLayoutManager)) {
            ((androidx.recyclerview.widget.LinearLayoutManager) ((RecyclerView) target).getLayoutManager()).setOrientation(orientation);
        }
        return this;
    }

    /**
     * Each call makes a new Screen with its own placeholder, so hide must be called on the screen
     * that did the showing.
     */
    public SkeletonScreen build() {
        return new Screen();
    }

    public SkeletonScreen show() {
        SkeletonScreen screen = build();
        screen.show();
        return screen;
    }

    private class Screen implements SkeletonScreen {
        private View placeholder;

        @Override
        public void show() {
            // The resource id is resolved here against the target's context; 0 skips the lookup so
            // no resource is requested.
            int shimmerColor = color == 0 ? 0 : target.getContext().getColor(color);
            if (target instanceof RecyclerView) {
                // Replaces the list's adapter outright; the list's current adapter is not saved,
                // and hide restores the one given to adapter() instead.
                NewSkeletonAdapter skeleton = new NewSkeletonAdapter();
                skeleton.setSkeletonCount(count);
                skeleton.setViewType(layout);
                skeleton.setShimmerEnabled(shimmer);
                skeleton.setShimmerAngle(angle);
                skeleton.setShimmerColor(shimmerColor);
                skeleton.setShimmerDuration(duration);
                ((RecyclerView) target).setAdapter(skeleton);
                return;
            }
            ViewGroup parent = (ViewGroup) target.getParent();
            // A second show on the same screen does nothing, and so does a target that has no
            // parent to be swapped in.
            if (placeholder != null || parent == null) {
                return;
            }
            ShimmerLayout shimmerLayout = new ShimmerLayout(target.getContext());
            shimmerLayout.addView(LayoutInflater.from(target.getContext()).inflate(layout, shimmerLayout, false));
            shimmerLayout.setShimmerColor(shimmerColor);
            shimmerLayout.setShimmerAngle(angle);
            shimmerLayout.setShimmerAnimationDuration(duration);
            // Index and layout params are read before the target is removed, so the placeholder
            // takes the target's exact slot and size.
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            parent.addView(shimmerLayout, index, target.getLayoutParams());
            shimmerLayout.startShimmerAnimation();
            placeholder = shimmerLayout;
        }

        @Override
        public void hide() {
            // On a list, hide always sets the adapter back, even if show was never called on this
            // screen.
            if (target instanceof RecyclerView) {
                RecyclerView.LayoutManager manager = ((RecyclerView) target).getLayoutManager();
                if (manager instanceof GridLayoutManager) {
                    // the placeholder adapter's span sizes would stay under those of the list's own adapter
                    ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.DefaultSpanSizeLookup());
                }
                ((RecyclerView) target).setAdapter(adapter);
            } else if (placeholder != null) {
                // The parent comes from the placeholder, because the target is detached while the
                // placeholder is in.
                ViewGroup parent = (ViewGroup) placeholder.getParent();
                int index = parent.indexOfChild(placeholder);
                ((ShimmerLayout) placeholder).stopShimmerAnimation();
                parent.removeView(placeholder);
                // The target goes back at the placeholder's index with the layout params it still
                // holds.
                parent.addView(target, index);
                // Clearing the reference lets a later show put the placeholder up again.
                placeholder = null;
            }
        }
    }
}
