/*
 * Keeps its own copy of the items, so later changes to the caller's list are not seen. It tells
 * one registered listener after clearTags, addTags or an explicit notifyDataChanged. Subclasses
 * build each tag's view in createTag from its position and item, and getCount and getItem tell the
 * layout what to go through.
 */
package tagadapter;

import android.view.View;

import com.galnovik.ss.widget.view.tag.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/** The tags of a TagFlowLayout: one view per item, remade whenever the items change. */
public abstract class FlowTagAdapter<T> {

    public interface OnDataChangedListener {
        void onChanged();
    }

    /**
     * Subclasses that change this list directly must call notifyDataChanged themselves, since only
     * clearTags and addTags do it for them.
     */
    protected final List<T> data = new ArrayList<>();
    /**
     * Only one listener is kept; setting another replaces it, and with none set notifications are
     * dropped.
     */
    private OnDataChangedListener listener;

    public FlowTagAdapter(List<T> data) {
        if (data != null) {
            this.data.addAll(data);
        }
    }

    public abstract View createTag(FlowLayout parent, int position, T tag);

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void clearTags() {
        data.clear();
        notifyDataChanged();
    }

    public void addTags(List<T> tags) {
        if (tags != null) {
            data.addAll(tags);
        }
        // Notifies even when tags is null and nothing was added.
        notifyDataChanged();
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    public void notifyDataChanged() {
        if (listener != null) {
            listener.onChanged();
        }
    }
}
