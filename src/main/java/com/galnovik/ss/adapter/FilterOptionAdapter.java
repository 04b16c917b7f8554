/*
 * Shows one row per filter with its title and icon, and its first option as the current value.
 */
package com.galnovik.ss.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnovik.ss.R;
import com.galnovik.ss.adapter.common.CommonAdapter;
import com.galnovik.ss.entity.Filter;

import java.util.List;

public class FilterOptionAdapter extends CommonAdapter<Filter> {

    public FilterOptionAdapter(Context context, @Nullable List<Filter> data) {
        super(context, R.layout.layout_filter_dialog_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Filter item) {
        // Every filter needs a non-empty option list, because the option text is always read from
        // index 0; the calls are chained on the returned holder.
        helper.setText(R.id.filter_dialog_item_title, item.getTitle())
                .setText(R.id.filter_dialog_option_title, item.getOptions().get(0))
                .setImageDrawable(R.id.filter_dialog_item_icon, item.getIcon());
    }

}
