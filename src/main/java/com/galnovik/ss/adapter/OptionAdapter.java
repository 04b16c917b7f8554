/*
 * Lists player options of any value type as a single-selection list. Each row shows the option
 * name, pink when selected and white otherwise, and the base class tracks the selection.
 */
package com.galnovik.ss.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnovik.ss.R;
import com.galnovik.ss.adapter.base.BaseSelectableAdapter;
import com.galnovik.ss.entity.PlayerOption;

import java.util.List;

public class OptionAdapter<T> extends BaseSelectableAdapter<PlayerOption<T>> {

    /**
     * selectedPosition marks the option highlighted at first and is handed to the base class
     * unchanged.
     */
    public OptionAdapter(@NonNull Context context, @Nullable List<PlayerOption<T>> data, int selectedPosition) {
        super(context, R.layout.layout_player_option_item, data, selectedPosition);
    }

    @Override
    public void convertSelection(@NonNull BaseViewHolder helper, PlayerOption<T> item, boolean selected) {
        helper.setText(R.id.player_option_item, item.getOptionName());
        if (selected) {
            helper.setTextColorRes(R.id.player_option_item, R.color.syojyo_pink);
        } else {
            helper.setTextColorRes(R.id.player_option_item, R.color.white);
        }
    }

}
