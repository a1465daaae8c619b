/*
 * A tree node that keeps its sons, an expanded flag and counts of the descendant rows visible
 * below it. measure, called from Tree, lays a subtree into the row list in depth-first order and
 * recomputes the counts. expand, close, replace and removeSon with update patch the tree's shown
 * list in place and push the row change up through every ancestor, so each ancestor's visible
 * count keeps matching the block of rows under it. Without update they only change the flag or the
 * sons, and the next Tree rebuild applies them.
 */
package com.lib.gas.treeview;

import com.lib.gas.beans.CommNode;
import com.lib.gas.model.beans.GasLine;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {

    public Object value;
    public int level;

    private Tree tree;
    private TreeNode parent;

    private boolean expanded = false;
    private boolean loadData = false;

    /**
     * Total descendants, shown or not.
     */
    public int allSonCount = 0;
    /**
     * close and replace remove exactly this many rows after this node, so it must match the block
     * below its row.
     */
    public int allSonCountInShow = 0;
    public int originSonCountInShow = 0;

    private List<TreeNode> sons = new ArrayList<TreeNode>();

    /**
     * Offset and length of the search hit inside getName; 0, 0 when unfiltered.
     */
    private int matchIndex = 0;
    private int matchSize = 0;

    public TreeNode() {
    }

    /**
     * Sons go in right after this node's current place in internal, so this node must already be
     * there; each son then inserts its own sons after itself, pushing later siblings down.
     * Expanded root with sons A (expanded, 3 leaves) and B (closed, 1 leaf) gives root, A, a1, a2,
     * a3, B, allSonCount 6, allSonCountInShow 5.
     */
    public void measure(Tree tree, TreeNode parent, int level, boolean addInside, ArrayList<TreeNode> internal) {
        this.tree = tree;
        this.level = level;
        this.parent = parent;
        originSonCountInShow = 0;
        allSonCountInShow = 0;
        allSonCount = getOriginSonCount();
        if (getOriginSonCount() == 0) {
            return;
        } else {
            if (isExpanded() && addInside) {
                internal.addAll(internal.indexOf(this) + 1, sons);
                this.originSonCountInShow += sons.size();
                this.allSonCountInShow += getOriginSonCount();
            }
            for (int i = 0; i < sons.size(); i++) {
                TreeNode son = sons.get(i);
                son.measure(tree, this, level + 1, isExpanded() && addInside, internal);
                this.allSonCount += son.getAllSonCount();
                this.allSonCountInShow += son.getAllSonCountInShow();
            }
        }
    }

    public String getName() {
        // Other values give an empty name, which Tree.measure skips while a search is active.
        if (value instanceof GasLine) {
            return ((GasLine) value).getName();
        } else if (value instanceof CommNode) {
            return ((CommNode) value).getName();
        }
        return "";
    }

    public int getAllSonCount() {
        return allSonCount;
    }

    public int getAllSonCountInShow() {
        return allSonCountInShow;
    }

    public int getOriginSonCount() {
        return sons.size();
    }

    public int getOriginSonCountInShow() {
        return originSonCountInShow;
    }

    public void addNode(TreeNode node) {
        sons.add(node);
    }

    public void clear() {
        sons.clear();
    }

    public void expand() {
        expand(false);
    }

    /**
     * Without update, or with rows already shown, only the flag changes. Otherwise the subtree is
     * built in a fresh list where indexOf(this) is -1, so sons start at index 0 and the list holds
     * the descendant rows without this node, inserted just after its row.
     */
    public void expand(boolean update) {
        expanded = true;
        if (getOriginSonCount() == 0) {
            return;
        } else {
            if (!update || allSonCountInShow > 0)
                return;

            allSonCount = getOriginSonCount();
            ArrayList<TreeNode> internal = new ArrayList<TreeNode>();
            if (isExpanded()) {
                internal.addAll(internal.indexOf(this) + 1, sons);
                this.originSonCountInShow += sons.size();
                this.allSonCountInShow += this.originSonCountInShow;
            }
            for (int i = 0; i < sons.size(); i++) {
                TreeNode son = sons.get(i);
                son.measure(tree, this, level + 1, isExpanded(), internal);
                this.allSonCount += son.getAllSonCount();
                this.allSonCountInShow += son.getAllSonCountInShow();
            }

            if (allSonCountInShow > 0) {
                try {
                    int index = tree.getItemIndex(TreeNode.this);
                    tree.insert(index + 1, internal);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (parent != null) {
                    parent.onSonExpandShow(allSonCountInShow);
                }
            }
        }
    }

    public void close() {
        close(false);
    }

    /**
     * Without update only the flag drops; with update the rows after this one are removed,
     * ancestors lose as many, and the counts are zeroed.
     */
    public void close(boolean update) {
        expanded = false;
        if (allSonCountInShow > 0 && update) {
            try {
                int index = tree.getItemIndex(TreeNode.this);
                tree.remove(index + 1, allSonCountInShow);
            } catch (Exception e) {
            }
            if (parent != null) {
                parent.onSonCloseShow(allSonCountInShow);
            }
            allSonCountInShow = 0;
            originSonCountInShow = 0;
        }
    }

    public void notifySelfChanged() {
        tree.notifyDataChanged(false);
    }

    /**
     * A root has no parent, so it returns false.
     */
    public boolean removeSelf(boolean isRootUpdate) {
        if (parent != null) {
            return parent.removeSon(this, isRootUpdate);
        }
        return false;
    }

    /**
     * Removes the son's row plus its shown descendants, e.g. 4 descendants remove 5 rows, and
     * lowers this node's and each ancestor's counts by that. A son not on screen has index -1, the
     * remove throws and is swallowed, and counts stay unchanged though the son is gone.
     */
    public boolean removeSon(TreeNode son, boolean isRootUpdate) {
        boolean isRemove = sons.remove(son);
        if (isRemove) {
            try {
                int index = tree.getItemIndex(son);
                int remove = son.getAllSonCountInShow() + 1;
                tree.remove(index, remove);
                if (parent != null) {
                    parent.onSonCloseShow(remove);
                }
                allSonCountInShow -= remove;
                originSonCountInShow--;
            } catch (Exception e) {

            }
        }
        return isRemove;
    }

    public void replace(List<TreeNode> datas) {
        replace(datas, false);
    }

    /**
     * With update the old rows go as in close but the flag stays, then new sons are laid out as in
     * expand; a closed node inserts nothing.
     */
    public void replace(List<TreeNode> newDatas, boolean update) {
        if (update) {
            if (allSonCountInShow > 0) {
                try {
                    int index = tree.getItemIndex(TreeNode.this);
                    tree.remove(index + 1, allSonCountInShow);
                } catch (Exception e) {
                }
                if (parent != null) {
                    parent.onSonCloseShow(allSonCountInShow);
                }
                allSonCountInShow = 0;
                originSonCountInShow = 0;
            }
        }
        sons.clear();
        sons.addAll(newDatas);

        if (!update) {
            return;
        } else {
            if (getOriginSonCount() == 0) {
                return;
            } else {
                allSonCount = getOriginSonCount();
                ArrayList<TreeNode> internal = new ArrayList<TreeNode>();
                if (isExpanded()) {
                    internal.addAll(internal.indexOf(this) + 1, sons);
                    this.originSonCountInShow += sons.size();
                    this.allSonCountInShow += this.originSonCountInShow;
                }

                for (int i = 0; i < sons.size(); i++) {
                    TreeNode son = sons.get(i);
                    son.measure(tree, this, level + 1, isExpanded(), internal);
                    this.allSonCount += son.getAllSonCount();
                    this.allSonCountInShow += son.getAllSonCountInShow();
                }

                if (allSonCountInShow > 0) {
                    try {
                        int index = tree.getItemIndex(TreeNode.this);
                        tree.insert(index + 1, internal);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (parent != null) {
                        parent.onSonExpandShow(allSonCountInShow);
                    }
                }
            }
        }
    }


    /**
     * Walks every ancestor to the root, shifting each visible count by the same delta.
     */
    private void onSonExpandShow(int sonsize) {
        allSonCountInShow += sonsize;
        if (parent != null) {
            parent.onSonExpandShow(sonsize);
        }
    }

    private void onSonCloseShow(int sonsize) {
        allSonCountInShow -= sonsize;
        if (parent != null) {
            parent.onSonCloseShow(sonsize);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isLoadData() {
        return loadData;
    }

    public void setLoadData(boolean loadData) {
        this.loadData = loadData;
    }

    public void setMatch(int index, int size) {
        this.matchIndex = index;
        this.matchSize = size;
    }

    public List<TreeNode> getOriginSons() {
        return this.sons;
    }

    /**
     * All descendants in depth-first order, expanded or not.
     */
    public List<TreeNode> getAllSons() {
        ArrayList<TreeNode> children = new ArrayList<TreeNode>();
        for (TreeNode node : sons) {
            collectSubNodes(children, node);
        }
        return children;
    }

    private void collectSubNodes(List<TreeNode> outputList, TreeNode node) {
        outputList.add(node);
        if (node.getOriginSonCount() > 0) {
            List<TreeNode> nodes = node.getOriginSons();
            for (TreeNode son : nodes) {
                collectSubNodes(outputList, son);
            }
        }
    }

    public int getMatchIndex() {
        return matchIndex;
    }

    public int getMatchSize() {
        return matchSize;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public int getLevel() {
        return level;
    }

}
