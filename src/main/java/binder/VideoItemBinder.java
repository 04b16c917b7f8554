/*
 * Adapters implementing the interface get two default methods: one makes a rounded grey
 * placeholder, the other loads the cover with Glide and sets both texts.
 */
package binder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnovik.ss.R;
import com.galnovik.ss.source.engine.entity.Video;

/** Fills one layout_video_grid_item with a video: rounded cover, title and subtitle. */
public interface VideoItemBinder {

    /** A rounded placeholder the size of the cover view, shown while the cover loads. */
    default Drawable createRoundedCover(@NonNull View coverView, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFFB0BEC5);
        drawable.setCornerRadius(radius);
        // Size comes from the view's layout params, which must be set; fixed sizes give a
        // placeholder matching the cover.
        drawable.setSize(coverView.getLayoutParams().width, coverView.getLayoutParams().height);
        return drawable;
    }

    default void bindVideo(@NonNull BaseViewHolder holder, Drawable placeholder, @NonNull Video video) {
        ImageView cover = holder.getView(R.id.video_item_cover);
        // Glide.with(cover) ties the load to the view's lifecycle, and into replaces any earlier
        // request on a recycled view; corners are 30 px.
        Glide.with(cover).load(video.getCoverUrl()).placeholder(placeholder)
                .transform(new RoundedCorners(30)).into(cover);
        holder.setText(R.id.video_item_title, video.getVideoName());
        // The subtitle view shows the cover title, not the video's subtitle field.
        holder.setText(R.id.video_item_subtitle, video.getCoverTitle());
    }
}
