/*
 * Shows a video's nodes as a single-selection list, switching each row's background and text
 * colour between a normal and a selected style; the selection itself is kept by the base class.
 */
package com.galnovik.ss.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnovik.ss.R;
import com.galnovik.ss.adapter.base.BaseSelectableAdapter;
import com.galnovik.ss.source.engine.entity.Node;

import java.util.List;

public class NodeAdapter extends BaseSelectableAdapter<Node> {

    /**
     * Index 0 holds the normal background and index 1 the selected one, loaded once and shared by
     * every row.
     */
    public final Drawable[] itemBackgrounds = new Drawable[2];

    public NodeAdapter(@NonNull Context context, @Nullable List<Node> data) {
        // Starts with no selection by passing -1 as the selected position.
        this(context, data, -1);
    }

    public NodeAdapter(@NonNull Context context, @Nullable List<Node> data, int selectedPosition) {
        super(context, R.layout.layout_node_item, data, selectedPosition);

        itemBackgrounds[0] = loadDrawable(R.drawable.node_item_bg);
        itemBackgrounds[1] = loadDrawable(R.drawable.detail_common_item_selected_bg);
    }

    @Override
    public void convertSelection(@NonNull BaseViewHolder helper, Node item, boolean selected) {
        View container = helper.getView(R.id.node_item_container);
        container.setBackground(selected ? itemBackgrounds[1] : itemBackgrounds[0]);
        helper.setTextColorRes(R.id.node_item_title, selected ? R.color.syojyo_pink : R.color.detail_item_color);
        helper.setText(R.id.node_item_title, item.getNodeName());
    }

}
