/*
 * Shows the episodes of one node of a video as a single-selection list, with a highlighted
 * background and text colour for the selected row. nodeIndex records which node the selected
 * episode belongs to, and selectedIndex records which node's episodes are on screen. A row is
 * drawn as selected only when the base selection matches its position and selectedIndex equals
 * nodeIndex. Switching to another node's episodes therefore hides the highlight without losing it.
 * The generic selection methods are deprecated in favour of selectNode and selectEpisodeAt, which
 * also set the node.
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
import com.galnovik.ss.source.engine.entity.Episode;
import com.galnovik.ss.source.engine.entity.Node;
import com.galnovik.ss.source.engine.entity.Video;

import java.util.Collection;
import java.util.List;

import strings.StringDecoder;

public class EpisodeAdapter extends BaseSelectableAdapter<Episode> {

    /**
     * Index 0 holds the normal background and index 1 the selected one; both are loaded once in
     * the constructor and shared by every row.
     */
    public final Drawable[] itemBackgrounds = new Drawable[2];

    @Nullable
    public Video video;
    public int nodeIndex;
    public int selectedIndex;

    public EpisodeAdapter(@NonNull Context context, @Nullable Video video, int selectedNodeIndex) {
        // A null video, a null node list, or an index at or past the node count starts the adapter
        // with no data; the base selection starts at position 0 either way.
        super(context, R.layout.layout_episode_list_item,
                video != null && video.getNodes() != null && selectedNodeIndex < video.getNodes().size()
                        ? video.getNodes().get(selectedNodeIndex).getEpisodes() : null,
                0);
        this.video = video;
        this.nodeIndex = selectedNodeIndex;
        this.selectedIndex = selectedNodeIndex;

        itemBackgrounds[0] = loadDrawable(R.drawable.episode_item_bg);
        itemBackgrounds[1] = loadDrawable(R.drawable.detail_common_item_selected_bg);
    }

    @Deprecated
    @Override
    public void setList(@Nullable Collection<? extends Episode> episodes) {
        super.setList(episodes);
    }

    @Deprecated
    @Override
    public boolean isSelected(int position) {
        return super.isSelected(position);
    }

    @Deprecated
    @Override
    public void selectPosition(int position) {
        super.selectPosition(position);
    }

    @Deprecated
    @Override
    public void changeSelection(int position) {
        super.changeSelection(position);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Episode item) {
        // Passes selectedIndex as the node on screen, so with nodeIndex 1 and selectedIndex 0 no
        // row is highlighted even when its position matches.
        this.convertSelection(helper, item, isEpisodeSelected(selectedIndex, getItemPosition(item)));
    }

    @Override
    public void convertSelection(@NonNull BaseViewHolder helper, Episode item, boolean selected) {
        View container = helper.getView(R.id.episode_list_item_container);
        container.setBackground(selected ? itemBackgrounds[1] : itemBackgrounds[0]);
        helper.setTextColorRes(R.id.episode_list_item_title, selected ? R.color.syojyo_pink : R.color.detail_item_color);
        helper.setText(R.id.episode_list_item_title, item.getName());
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public boolean isEpisodeSelected(int nodeIndex, int episodeIndex) {
        return super.isSelected(episodeIndex) && nodeIndex == this.nodeIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setVideo(@NonNull Video video, int nodeIndex) {
        this.video = video;
        List<Node> nodes = video.getNodes();
        if (nodes != null) {
            // Precondition: nodeIndex must lie within the node list, because it is read directly.
            Node node = nodes.get(nodeIndex);
            setSelectedIndex(nodeIndex);
            super.setList(node.getEpisodes());
        }
    }

    public void setEpisodesWithIndex(int nodeIndex, @Nullable List<Episode> episodes) {
        this.selectedIndex = nodeIndex;
        super.setList(episodes);
    }

    public void selectNode(int nodeIndex, int episodeIndex) {
        this.nodeIndex = nodeIndex;
        super.selectPosition(episodeIndex);
    }

    public void selectEpisodeAt(int nodeIndex, int episodeIndex) {
        this.nodeIndex = nodeIndex;
        super.changeSelection(episodeIndex);
        System.out.println(StringDecoder.decode("", "") + this.selectedIndex);
        System.out.println(StringDecoder.decode("", "") + this.nodeIndex + StringDecoder.decode("", "") + this.selectedPosition);
    }

}
