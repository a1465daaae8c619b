/*
 * Holds one tree node's value, its sons, and cached counts of how many descendants exist and how
 * many are currently shown, and keeps a Tree's shown rows in step when the node expands, closes or
 * changes sons. measure, called from Tree.measure, records tree, parent and level and splices
 * visible sons into the row list depth first. The notifying variants of expand, close, replace and
 * removeSon instead insert or remove one block of rows through Tree and pass the size change up to
 * every ancestor through onSonExpandShow and onSonCloseShow. These partial updates rely on the
 * tree, parent and level recorded by an earlier measure.
 */
package com.lib.railway.treeview;

import com.lib.railway.beans.PowerNode;
import com.lib.railway.power.beans.PowerLine;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {
    /**
     * Depth below the root, where roots get 0; set by measure.
     */
    public int level;
    public Object value;
    private Tree tree;
    private TreeNode parent;

    /**
     * Sons are inserted right after this node in interval, then each son recurses and inserts its
     * own shown sons right after itself, which yields depth-first display order. parentState is
     * false once any ancestor is closed; hidden nodes are still walked, so allSonCount counts
     * every descendant while allSonCountInShow stays 0 for them. Example: an expanded node with
     * sons A (expanded, 3 sons) and B (closed, 1 son) shows 2 + 3 + 0 = 5 rows below itself and
     * has allSonCount 2 + 3 + 1 = 6.
     */
    public void measure(Tree tree, TreeNode parent, int level, boolean parentState, ArrayList<TreeNode> interval) {
        this.tree = tree;
        this.level = level;
        this.parent = parent;
        // Counters restart from zero because a rebuild recomputes them from scratch.
        originSonCountInShow = 0;
        allSonCountInShow = 0;
        allSonCount = getOriginSonCount();

        if (getOriginSonCount() == 0) {

        } else {
            if ((isExpanded()) && parentState) {
                interval.addAll(interval.indexOf(this) + 1, sons);
                originSonCountInShow = originSonCountInShow + sons.size();
                allSonCountInShow = allSonCountInShow + getOriginSonCount();
            }
            for (int index = 0; index < sons.size(); index++) {
                TreeNode son = sons.get(index);
                son.measure(tree, this, level + 1, isExpanded() && parentState, interval);
                allSonCount = allSonCount + son.getAllSonCount();
                allSonCountInShow = allSonCountInShow + son.getAllSonCountInShow();
            }
        }
    }

    /**
     * Values of any other type give an empty name, which Tree.measure never matches while
     * searching.
     */
    public String getName(){
        if(value instanceof PowerLine){
            return ((PowerLine)value).getName();
        }else if(value instanceof PowerNode){
            return ((PowerNode)value).getName();
        }
        return "";
    }

    public int allSonCount = 0;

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

    public TreeNode(){
    }

    public void clear(){
        sons.clear();
    }

    public void expand() {
        expand(false);
    }

    /**
     * Without the flag only the expanded state changes, and rows appear at the next full rebuild.
     * With it, the shown sons and their shown descendants are collected in a fresh list, where
     * indexOf on the empty list gives -1 so the sons start at 0; that list is then inserted after
     * this node's row and added to every ancestor's count.
     */
    public void expand(boolean notifiyDataChanged) {
        this.expanded = true;
        if (getOriginSonCount() == 0) {

        } else {
            if (notifiyDataChanged) {
                allSonCount = getOriginSonCount();
                ArrayList<TreeNode> interval = new ArrayList<TreeNode>();
                if ((isExpanded())) {
                    interval.addAll(interval.indexOf(this) + 1, sons);
                    originSonCountInShow = originSonCountInShow + sons.size();
                    // With both counters at zero, as close(true) leaves them, this adds
                    // sons.size().
                    allSonCountInShow = allSonCountInShow + originSonCountInShow;
                }
                for (int index = 0; index < sons.size(); index++) {
                    TreeNode son = sons.get(index);
                    son.measure(tree, this, level + 1, isExpanded(), interval);
                    allSonCount = allSonCount + son.getAllSonCount();
                    allSonCountInShow = allSonCountInShow + son.getAllSonCountInShow();
                }
                if (allSonCountInShow > 0) {
                    try {
                        int index = tree.getItemIndex(this);
                        tree.insert(index + 1, interval);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(parent != null) {
                        parent.onSonExpandShow(allSonCountInShow);
                    }
                }
            }
        }
    }

    public void close() {
        close(false);
    }

    /**
     * With the flag and some rows shown, the allSonCountInShow rows after this node are removed,
     * ancestors' counts drop by the same amount and this node's counters are zeroed; otherwise
     * only the expanded state changes and the counters keep their values.
     */
    public void close(boolean notifyDataChanged) {
        this.expanded = false;
        if (allSonCountInShow > 0) {
            if (notifyDataChanged) {
                // A failure to find or remove the rows is ignored, but the ancestors and counters
                // below are still updated.
                try {
                    int index = tree.getItemIndex(this);
                    tree.remove(index + 1, allSonCountInShow);
                } catch (Exception e) {

                }
                if(parent != null) {
                    parent.onSonCloseShow(allSonCountInShow);
                }
                allSonCountInShow = 0;
                originSonCountInShow = 0;
            }
        }
    }

    public void notifySelfChanged(){
        tree.notifyDataChanged(false);
    }

    public boolean removeSelf(boolean notifyDataChanged) {
        TreeNode parent = this.parent;
        if(parent != null){
            return parent.removeSon(this, notifyDataChanged);
        }
        return false;
    }

    /**
     * The son's row and all rows shown below it are removed from the Tree, so removedCount is the
     * son's shown descendants plus one; the son is still in the Tree's row list after sons.remove,
     * so its index can be found. The counter updates sit in the same try as the row removal, so
     * they are skipped if it throws.
     */
    public boolean removeSon(TreeNode son, boolean notifyDataChanged) {
        boolean toBeRemoved = sons.remove(son);
        if (toBeRemoved) {
                try {
                    int index = tree.getItemIndex(son);
                    int removedCount = son.getAllSonCountInShow() + 1;
                    tree.remove(index, removedCount);
                    if(parent != null) {
                        // Ancestors above this node are adjusted here, and this node's own counts
                        // on the next two lines.
                        parent.onSonCloseShow(removedCount);
                    }
                    allSonCountInShow = allSonCountInShow - removedCount;
                    originSonCountInShow = originSonCountInShow - 1;
                } catch (Exception e) {

                }
        }
        return toBeRemoved;
    }

    public void replace(List<TreeNode> sonList) {
        replace(sonList, false);
    }

    /**
     * With the flag, the old shown block is removed first, and the new sons are then measured and
     * inserted as expand(true) does, but only if this node is expanded; without it only the son
     * list is swapped and rows change at the next full rebuild.
     */
    public void replace(List<TreeNode> sonList, boolean notifyDataChanged) {
        if(notifyDataChanged) {
            if (allSonCountInShow > 0) {
                try {
                    int index = tree.getItemIndex(this);
                    tree.remove(index + 1, allSonCountInShow);
                } catch (Exception e) {

                }
                if(parent != null) {
                    parent.onSonCloseShow(allSonCountInShow);
                }
                allSonCountInShow = 0;
                originSonCountInShow = 0;
            }
        }
        sons.clear();
        sons.addAll(sonList);
        if(notifyDataChanged) {
            if (getOriginSonCount() == 0) {

            } else {
                allSonCount = getOriginSonCount();
                ArrayList<TreeNode> interval = new ArrayList<TreeNode>();
                if ((isExpanded())) {
                    interval.addAll(interval.indexOf(this) + 1, sons);
                    originSonCountInShow = originSonCountInShow + sons.size();
                    allSonCountInShow = allSonCountInShow + originSonCountInShow;
                }
                for (int index = 0; index < sons.size(); index++) {
                    TreeNode son = sons.get(index);
                    son.measure(tree, this, level + 1, isExpanded(), interval);
                    allSonCount = allSonCount + son.getAllSonCount();
                    allSonCountInShow = allSonCountInShow + son.getAllSonCountInShow();
                }
                if (allSonCountInShow > 0) {
                    try {
                        int index = tree.getItemIndex(this);
                        tree.insert(index + 1, interval);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(parent != null) {
                        parent.onSonExpandShow(allSonCountInShow);
                    }
                }
            }
        }
    }

    /**
     * Adds a change in shown rows below a descendant to this node and to every ancestor up to the
     * root; onSonCloseShow subtracts in the same way.
     */
    private void onSonExpandShow(int onShowSonCount) {
        allSonCountInShow = allSonCountInShow + onShowSonCount;
        if(parent != null){
            parent.onSonExpandShow(onShowSonCount);
        }
    }

    private void onSonCloseShow(int onShowSonCount) {
        allSonCountInShow = allSonCountInShow - onShowSonCount;
        if(parent != null){
            parent.onSonCloseShow(onShowSonCount);
        }
    }

    /**
     * Count of direct sons shown, and of all descendants shown, below this node's row;
     * allSonCountInShow is the row count that close and replace remove.
     */
    public int originSonCountInShow = 0;
    public int allSonCountInShow = 0;

    private boolean expanded = false;
    /**
     * loadData is only stored and returned here.
     */
    private boolean loadData = false;
    private List<TreeNode> sons = new ArrayList<TreeNode>();

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isLoadData() {
        return loadData;
    }

    public void setLoadData(boolean loadData) {
        this.loadData = loadData;
    }

    /**
     * Start and length of the search token found in the name; 0 and 0 when there is no match.
     */
    private int matchIndex = 0;
    private int matchSize = 0;

    public void setMatch(int matchIndex, int matchSize) {
        this.matchIndex = matchIndex;
        this.matchSize = matchSize;
    }

    /**
     * Returns the live son list, not a copy.
     */
    public List<TreeNode> getOriginSons() {
        return sons;
    }

    /**
     * Returns every descendant in depth-first order, each before its own sons, regardless of
     * expanded state; the node itself is not included.
     */
    public List<TreeNode> getAllSons() {
        List<TreeNode> result = new ArrayList<>();
        for (int index = 0; index < sons.size(); index++) {
            TreeNode son = sons.get(index);
            collectSubNodes(result, son);
        }
        return result;
    }

    private void collectSubNodes(List<TreeNode> result, TreeNode son) {
        result.add(son);
        if (son.getOriginSonCount() > 0) {
            List<TreeNode> dynast = son.getOriginSons();
            for (int dynastIndex = 0; dynastIndex < dynast.size(); dynastIndex++) {
                collectSubNodes(result, dynast.get(dynastIndex));
            }
        }
    }

    public int getMatchIndex() {
        return matchIndex;
    }

    public int getMatchSize() {
        return matchSize;
    }

    public Object getValue(){
        return value;
    }

    public void setValue(Object value){
        this.value = value;
    }

    public int getLevel() {
        return level;
    }
}
