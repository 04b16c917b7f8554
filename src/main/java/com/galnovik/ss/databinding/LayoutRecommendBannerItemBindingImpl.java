/*
 * Concrete binding for the recommend-banner layout. The static table gives each of seven view ids
 * a slot from 1 to 7, and mapBindings fills an eight-slot array from the inflated tree. The
 * constructor casts those slots into the parent's fields and keeps the root card from slot 0 as
 * mboundView0. The dirty flag goes through a set, read and clear cycle, and executeBindings never
 * updates a view.
 */
package com.galnovik.ss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.R;

public class LayoutRecommendBannerItemBindingImpl extends LayoutRecommendBannerItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_banner_item_image, 1);
        sViewsWithIds.put(R.id.recommend_banner_item_indicator_container, 2);
        sViewsWithIds.put(R.id.main_banner_item_title, 3);
        sViewsWithIds.put(R.id.main_banner_item_star, 4);
        sViewsWithIds.put(R.id.main_banner_item_subtitle, 5);
        sViewsWithIds.put(R.id.main_banner_item_point, 6);
        sViewsWithIds.put(R.id.main_banner_item_yearTv, 7);
    }
    @NonNull
    public final com.google.android.material.card.MaterialCardView mboundView0;
    public LayoutRecommendBannerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is one more than the highest slot in sViewsWithIds, which leaves index 0 for the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutRecommendBannerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            );
        // The parent has no field for the root, so the card is kept here; the cast requires the
        // layout's top view to be a MaterialCardView.
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, although nothing is stored, because the class has no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable is tracked, and this
        // returns false for every call.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
