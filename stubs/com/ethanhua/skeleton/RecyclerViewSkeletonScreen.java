package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

import skeleton.SkeletonBuilder;

/**
 * Stand-in for ethanhua's Skeleton (not served): it hands the list placeholder to the app's own SkeletonBuilder,
 * which shows count rows of the placeholder layout while shown; hide() gives the list its own adapter back.
 */
public class RecyclerViewSkeletonScreen implements SkeletonScreen {
    private final SkeletonScreen screen;

    private RecyclerViewSkeletonScreen(SkeletonScreen screen) {
        this.screen = screen;
    }

    @Override
    public void show() {
        screen.show();
    }

    @Override
    public void hide() {
        screen.hide();
    }

    public static class Builder {
        private final SkeletonBuilder builder;

        Builder(RecyclerView recyclerView) {
            builder = SkeletonBuilder.bind(recyclerView);
        }

        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            builder.adapter(adapter);
            return this;
        }

        public Builder load(int layout) {
            builder.load(layout);
            return this;
        }

        public Builder angle(int angle) {
            builder.angle(angle);
            return this;
        }

        public Builder duration(int duration) {
            builder.duration(duration);
            return this;
        }

        public Builder count(int count) {
            builder.count(count);
            return this;
        }

        public Builder color(int color) {
            builder.color(color);
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(builder.build());
            screen.show();
            return screen;
        }
    }
}
