/*
 * Holds one node of the tree that Tree shows: a payload value, its direct sons, and counters of
 * how many descendants exist and how many are currently among Tree's shown rows. measure, called
 * from Tree.measure, sets tree, parent and level, and inserts the sons of expanded nodes into the
 * row list right after each node. expand, close, replace and removeSon work incrementally instead:
 * they splice rows into or out of Tree through insert and remove, then pass the row delta up the
 * parent chain so each ancestor's allSonCountInShow keeps matching its shown descendants. These
 * incremental paths need tree to have been set by an earlier measure.
 */
package com.lib.communication.treeview;

import com.lib.communication.beans.CommNode;
import com.lib.communication.model.beans.CommLine;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {
    private Tree tree;
    private TreeNode parent;
    /**
     * Depth below the top-level node, which measure sets to 0.
     */
    public int level;
    public Object value;
    private boolean expanded = false;
    private boolean loadData = false;
    /**
     * Total descendants at any depth, as of the last measure, expand or replace.
     */
    public int allSonCount = 0;
    /**
     * Descendants currently present in Tree's shown rows, that is, the number of rows after this
     * node that belong to it.
     */
    public int allSonCountInShow = 0;
    /**
     * Direct sons currently shown.
     */
    public int originSonCountInShow = 0;
    private List<TreeNode> sons = new ArrayList<>();
    /**
     * Where a search term was found in getName() and its length; Tree.measure sets 0,0 when no
     * search is active.
     */
    private int matchIndex = 0;
    private int matchSize = 0;


    /**
     * Resets the counters and rebuilds them bottom-up: allSonCount is the direct sons plus each
     * son's allSonCount, and allSonCountInShow counts only the rows actually inserted. canShowSon
     * is false below any collapsed ancestor, so a hidden subtree adds nothing. Example: an
     * expanded node with sons a and b, where a is expanded with 2 sons and b is collapsed with 1,
     * ends with allSonCount 5 and allSonCountInShow 4.
     */
    public void measure(Tree tree, TreeNode parent, int level, boolean canShowSon, ArrayList<TreeNode> container) {
        this.tree = tree;
        this.level = level;
        this.parent = parent;
        originSonCountInShow = 0;
        allSonCountInShow = 0;
        allSonCount = getOriginSonCount();
        if (getOriginSonCount() != 0) {
            if (isExpanded() && canShowSon) {
                // indexOf compares by identity because TreeNode does not override equals; sons go
                // right after this node, and each son's own measure then inserts its sons after
                // itself, giving depth-first order.
                int index = container.indexOf(this);
                container.addAll(index+1, sons);
                originSonCountInShow += sons.size();
                allSonCountInShow += getOriginSonCount();
            }
            for (int i = 0; i < sons.size(); i++) {
                TreeNode node = sons.get(i);
                node.measure(tree, this, level + 1, isExpanded() && canShowSon, container);
                allSonCount += node.getAllSonCount();
                allSonCountInShow += node.getAllSonCountInShow();
            }
        }
    }

    /**
     * Reads the name from the two known payload types; any other value, including null, gives an
     * empty name.
     */
    public String getName() {
        if (value instanceof CommLine) {
            return ((CommLine) value).getName();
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
        this.sons.add(node);
    }

    public void clear() {
        this.sons.clear();
    }

    public void expand() {
        this.expand(false);
    }

    /**
     * Without refreshUI only the flag is set, and the rows appear at the next Tree.measure. With
     * refreshUI, and only when no descendants are shown yet, it builds the new rows in a fresh
     * list and inserts them after this node in one call. Example: with 2 sons, one of them
     * expanded with 3 sons, 5 rows go in at this node's index plus 1 and every ancestor's shown
     * count rises by 5.
     */
    public void expand(boolean refreshUI) {
        this.expanded = true;
        if (getOriginSonCount() != 0) {
            if (refreshUI && allSonCountInShow <= 0) {
                allSonCount = getOriginSonCount();
                ArrayList<TreeNode> container = new ArrayList<>();
                if (isExpanded()) {
                    // The list is new and empty, so indexOf gives -1 and the sons go in at
                    // position 0.
                    int index = container.indexOf(this);
                    container.addAll(index+1, sons);
                    originSonCountInShow += sons.size();
                    allSonCountInShow += originSonCountInShow;
                }
                for (int i = 0; i < sons.size(); i++) {
                    TreeNode node = sons.get(i);
                    node.measure(tree, this, level + 1, isExpanded(), container);
                    allSonCount += node.getAllSonCount();
                    allSonCountInShow += node.getAllSonCountInShow();
                }

                if (allSonCountInShow > 0) {
                    try {
                        int index = tree.getItemIndex(this);
                        tree.insert(index + 1, container);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Each ancestor adds the inserted rows to its own shown count.
                    if (parent != null) {
                        parent.onSonExpandShow(allSonCountInShow);
                    }
                }

            }
        }
    }

    public void close() {
        this.close(false);
    }

    /**
     * With refreshUI it removes the allSonCountInShow rows that follow this node, lowers every
     * ancestor by the same count and zeroes this node's shown counters. Without refreshUI the
     * counters are kept, so a later expand(true) sees rows still counted and inserts nothing until
     * a Tree.measure resets them.
     */
    public void close(boolean refreshUI) {
        this.expanded = false;
        if(allSonCountInShow> 0){
            if (refreshUI) {
                try {
                    int index = tree.getItemIndex(this);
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

    }


    /**
     * Asks Tree to notify its observer without rebuilding the rows.
     */
    public void notifySelfChanged() {
        this.tree.notifyDataChanged(false);
    }

    /**
     * A top-level node has no parent and is not removed here, so the result is false.
     */
    public boolean removeSelf(boolean refreshUI) {
        if(parent!= null){
            return parent.removeSon(this, refreshUI);
        }
        return false;
    }

    /**
     * Removes the son together with its shown descendants: a son showing 2 descendant rows removes
     * 3 rows starting at its own index, and this node and every ancestor drop by 3.
     */
    public boolean removeSon(TreeNode node, boolean refreshUI) {
        boolean result = sons.remove(node);
        if (result) {
            try {
                int index = tree.getItemIndex(node);
                int count = node.getAllSonCountInShow()+1;
                tree.remove(index, count);
                if (parent != null) {
                    parent.onSonCloseShow(count);
                }
                allSonCountInShow -= count;
                originSonCountInShow -= 1;
            } catch (Exception e) {
            }


        }
        return result;
    }

    public void replace(List<TreeNode> sons){
        replace(sons,false);
    }

    /**
     * With refreshUI it first removes the rows of the old sons, then swaps the list and inserts
     * rows for the new sons the same way expand does; if this node is collapsed, no rows are
     * inserted and the counts stay zero. Without refreshUI only the list changes, and the next
     * Tree.measure shows it.
     */
    public void replace(List<TreeNode> sons,boolean refreshUI) {
        if (refreshUI) {
            if(allSonCountInShow>0){
                try {
                    int index = tree.getItemIndex(this);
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
        this.sons.clear();
        this.sons.addAll(sons);
        if (refreshUI) {
            if (getOriginSonCount() != 0) {
                allSonCount = getOriginSonCount();
                ArrayList<TreeNode> container = new ArrayList<>();
                if (isExpanded()) {
                    int index = container.indexOf(this);
                    container.addAll(index+1, this.sons);
                    originSonCountInShow += sons.size();
                    allSonCountInShow += originSonCountInShow;
                }
                for (int i = 0; i < this.sons.size(); i++) {
                    TreeNode node = this.sons.get(i);
                    node.measure(tree, this, level + 1, isExpanded(), container);
                    allSonCount += node.getAllSonCount();
                    allSonCountInShow += node.getAllSonCountInShow();
                }
                if (allSonCountInShow > 0) {
                    try {
                        int index = tree.getItemIndex(this);
                        tree.insert(index + 1, container);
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
     * Walks to the root, adding rows that appeared below a descendant to each ancestor's shown
     * count.
     */
    private void onSonExpandShow(int count) {
        allSonCountInShow += count;
        if (parent != null) {
            parent.onSonExpandShow(count);
        }
    }

    /**
     * Mirror of onSonExpandShow for rows taken away.
     */
    private void onSonCloseShow(int count) {
        allSonCountInShow -= count;
        if (parent != null) {
            parent.onSonCloseShow(count);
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

    public void setMatch(int matchIndex, int matchSize) {
        this.matchIndex = matchIndex;
        this.matchSize = matchSize;

    }

    public List<TreeNode> getOriginSons() {

        return sons;
    }

    /**
     * Collects every descendant at any depth in pre-order, each node before its sons; this node
     * itself is not included.
     */
    public List<TreeNode> getAllSons() {
        List<TreeNode> list = new ArrayList<>();
        for (TreeNode son :
                sons) {
            collectSubNodes(list,son);
        }
        return list;
    }

    private void collectSubNodes(List<TreeNode> container, TreeNode node) {
        container.add(node);
        if(node.getOriginSonCount()>0){
            for (TreeNode child :
                    node.getOriginSons()) {
                collectSubNodes(container,child);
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
