package com.galnovik.ss.entity;

import androidx.annotation.Nullable;

import node.BaseNode;
import node.TreeNode;

import java.io.Serializable;
import java.util.List;

public class EditorRoot extends BaseNode implements Serializable {
    private List<TreeNode> childList;
    private String groupName;

    public EditorRoot() { }

    public EditorRoot(List<TreeNode> childList, String groupName) {
        this.childList = childList;
        this.groupName = groupName;
    }

    public List<TreeNode> getChildList() {
        return childList;
    }

    @Nullable
    @Override
    public List<TreeNode> getChildNode() {
        return childList;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setChildList(List<TreeNode> childList) {
        this.childList = childList;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
