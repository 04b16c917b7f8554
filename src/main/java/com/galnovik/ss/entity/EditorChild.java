/*
 * Leaf node of the editor's tree that holds one name-value pair.
 */
package com.galnovik.ss.entity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

import kotlin.Pair;

/** One field of a source in the editor: its name (the input's hint) and its value. */
public class EditorChild extends BaseNode implements Serializable {

    /**
     * May be null. The value is typed Object, so a field value of any kind fits.
     */
    @Nullable
    private final Pair<String, Object> pair;

    public EditorChild(@Nullable Pair<String, Object> pair) {
        this.pair = pair;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Returning null marks this node as having no children in BaseNode's tree.
        return null;
    }

    @Nullable
    public Pair<String, Object> getPair() {
        return pair;
    }
}
