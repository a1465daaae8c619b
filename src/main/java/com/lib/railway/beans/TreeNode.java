/*
 * Generic tree node holding a value, an optional Line and links to its parent and children;
 * setParent and addChild call each other so that linking from either side leaves both ends
 * consistent, with equality and contains checks stopping the mutual recursion after one round.
 */
package com.lib.railway.beans;

import com.lib.railway.db.Line;

import java.util.ArrayList;
import java.util.List;

public class TreeNode<T> {
    private T value;
    private TreeNode<T> parent;
    /**
     * Stays null until the first addChild, so callers of getChildes must handle null.
     */
    private List<TreeNode<T>> childes;

    private Line line;

    public Line getLine() {
        return line;
    }

    public void setLine(Line line) {
        this.line = line;
    }

    public TreeNode(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public TreeNode getParent() {
        return parent;
    }

    /**
     * The parent must not be null, since it is asked to add this node; the identity check ends the
     * loop when addChild calls back.
     */
    public void setParent(TreeNode<T> parent) {
        if (this.parent == parent) return;
        this.parent = parent;
        parent.addChild(this);
    }

    public List<TreeNode<T>> getChildes() {
        return childes;
    }

    public void setChildes(List<TreeNode<T>> childes) {
        this.childes = childes;
    }
    /**
     * Calling this with a child already present returns early, so duplicates are never stored and
     * setParent's callback terminates.
     */
    public void addChild(TreeNode<T> child){
        if (this.childes == null)   this.childes = new ArrayList<>();
        if(this.childes.contains(child))  return;
        this.childes.add(child);
        //设置这个节点的父亲
        child.setParent(this);
    }

}
