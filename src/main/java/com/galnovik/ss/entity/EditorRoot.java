/*
 * A group node for an expandable tree in the BaseQuickAdapter node API. It holds a group name and
 * a list of child nodes, and getChildNode returns that same list so the adapter shows it as the
 * node's children. With the no-arg constructor, childList stays null.
 */
package com.galnovik.ss.entity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

public class EditorRoot extends BaseExpandNode implements Serializable {
    private List<BaseNode> childList;
    private String groupName;

    public EditorRoot() { }

    public EditorRoot(List<BaseNode> childList, String groupName) {
        this.childList = childList;
        this.groupName = groupName;
    }

    public List<BaseNode> getChildList() {
        return childList;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childList;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setChildList(List<BaseNode> childList) {
        this.childList = childList;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
