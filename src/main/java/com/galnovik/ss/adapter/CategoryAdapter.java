/*
 * Shows plain strings one per row, writing each string into the category item layout's single text
 * view; no selection or click state is tracked here.
 */
package com.galnovik.ss.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnovik.ss.R;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CategoryAdapter(@Nullable List<String> data) {
        super(R.layout.layout_category_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.layout_category_item_text, item);
    }
}
