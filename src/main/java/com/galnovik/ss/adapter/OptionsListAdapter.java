/*
 * Binds plain strings into a selectable option list; selection handling stays in
 * BaseOptionListAdapter, and each row only gets its string written into the title view.
 */
package com.galnovik.ss.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnovik.ss.R;
import com.galnovik.ss.adapter.base.BaseOptionListAdapter;

import java.util.List;

public class OptionsListAdapter extends BaseOptionListAdapter<String> {
  
  public OptionsListAdapter(@NonNull Context context, @Nullable List<String> data) {
    // Uses -1 as the selected position when the caller gives none.
    this(context, data, -1);
  }
  
  public OptionsListAdapter(@NonNull Context context, @Nullable List<String> data, int selectedPosition) {
    super(context, data, selectedPosition);
  }
  
  @Override
  public void onBindExtras(@NonNull BaseViewHolder baseViewHolder, String s) {
    baseViewHolder.setText(R.id.options_dialog_item_title, s);
  }
}
