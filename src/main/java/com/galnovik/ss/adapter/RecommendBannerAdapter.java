/*
 * Renders Banner items in a carousel. onCreateHolder inflates the item layout with the stored
 * activity's inflater and wraps its views in ViewHolder. onBindView loads the cover with Glide and
 * then fills a caption overlay. The overlay is hidden when both title and subtitle are empty.
 * Otherwise the subtitle uses one of two layouts, chosen by comparing the banner's sub-type with a
 * decoded constant.
 */
package com.galnovik.ss.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnovik.ss.databinding.LayoutRecommendBannerItemBinding;
import com.galnovik.ss.source.engine.entity.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import strings.StringDecoder;

public class RecommendBannerAdapter extends BannerAdapter<Banner, RecommendBannerAdapter.ViewHolder> {
  /**
   * Held so onCreateHolder can inflate items with this activity's layout inflater.
   */
  public final Activity activity;
  
  public RecommendBannerAdapter(List<Banner> data, Activity activity) {
    super(data);
    this.activity = activity;
  }
  
  @Override
  public void onBindView(ViewHolder holder, Banner data, int position, int size) {
    // DiskCacheStrategy.DATA keeps the original downloaded image on disk, and the memory cache
    // stays enabled, so paging back to a banner need not download it again.
    Glide.with(holder.cover.getContext())
        .asDrawable()
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .load(data.getImageUrl())
        .into(holder.cover);
    
    // With nothing to caption, the whole overlay container is hidden and no text is touched.
    if (TextUtils.isEmpty(data.getTitle()) && TextUtils.isEmpty(data.getSubtitle())) {
      holder.container.setVisibility(View.GONE);
      return;
    }
    holder.container.setVisibility(View.VISIBLE);
    if (!TextUtils.isEmpty(data.getTitle())) {
      holder.title.setText(data.getTitle());
    }
    if (!TextUtils.isEmpty(data.getSubtitle())) {
      // equals is called on getSubType(), so the sub-type must be non-null whenever the subtitle
      // is non-empty.
      if (data.getSubType().equals(StringDecoder.decode("", ""))) {
        // this subtitle type carries two parts in one string
        String[] tags = data.getSubtitle().split(StringDecoder.decode("", ""));
        // Anything other than exactly two parts ends the bind here, before the divider, end text
        // and badge are made visible.
        if (tags.length != 2) return;
        holder.divider.setVisibility(View.VISIBLE);
        holder.subtitleEnd.setVisibility(View.VISIBLE);
        holder.badge.setVisibility(View.VISIBLE);
        // The first part goes to subtitle and the second to subtitleEnd; for example, a split
        // giving two pieces fills both views.
        holder.subtitle.setText(tags[0]);
        holder.subtitleEnd.setText(tags[1]);
      } else {
        holder.divider.setVisibility(View.GONE);
        holder.subtitleEnd.setVisibility(View.GONE);
        holder.badge.setVisibility(View.GONE);
        // A single-part subtitle hides the extra views and is drawn at size 10, which setTextSize
        // reads as scaled pixels.
        holder.subtitle.setTextSize(10);
        holder.subtitle.setText(data.getSubtitle());
      }
    }
  }
  
  @Override
  public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
    LayoutRecommendBannerItemBinding binding = LayoutRecommendBannerItemBinding.inflate(activity.getLayoutInflater(), parent, false);
    return new ViewHolder(binding);
  }
  
  /**
   * Maps binding views to the names onBindView uses, for example yearText to subtitleEnd and
   * starImage to badge.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    public View container;
    public AppCompatImageView badge;
    public ShapeableImageView cover;
    public View divider;
    public MaterialTextView subtitleEnd;
    public MaterialTextView title;
    public MaterialTextView subtitle;
    
    public ViewHolder(@NonNull LayoutRecommendBannerItemBinding binding) {
      super(binding.getRoot());
      container = binding.indicatorContainer;
      badge = binding.starImage;
      cover = binding.bannerImage;
      divider = binding.pointView;
      subtitleEnd = binding.yearText;
      title = binding.titleText;
      subtitle = binding.subtitleText;
    }
  }
}
