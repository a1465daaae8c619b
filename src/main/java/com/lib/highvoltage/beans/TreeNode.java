/*
 * Generic tree node holding a value, an optional Line, its parent and a child list created on
 * first use. setParent and addChild call each other, so a link made from either side is recorded
 * on both.
 */
package com.lib.highvoltage.beans;

import com.lib.highvoltage.db.Line;

import java.util.ArrayList;
import java.util.List;

public class TreeNode<T> {

    private TreeNode<T> parent;

    private List<TreeNode<T>> childes;

    private T value;

    private Line line;

    public Line getLine() {
        return line;
    }

    public void setLine(Line line) {
        this.line = line;
    }

    public TreeNode(T value){
       this.value = value;
    }

    public T getValue() {
        return value;
    }

    public TreeNode getParent() {
        return parent;
    }

    public void setParent(TreeNode<T> parent) {
        // Stops the mutual recursion: when addChild calls back with the same parent, this returns
        // at once.
        if(this.parent == parent) return;
        this.parent = parent;
        parent.addChild(this);
    }

    public List<TreeNode<T>> getChildes() {
        return childes;
    }

    public void setChildes(List<TreeNode<T>> childes) {
        this.childes = childes;
    }

    public void addChild(TreeNode<T> child){
        if(childes == null){
            childes = new ArrayList<>();
        }
        // Uses equals, which TreeNode does not override, so only the same instance counts as
        // already present.
        if(childes.contains(child)) return;

        childes.add(child);
        child.setParent(this);
    }
}
