/*
 * Represents one node of the expandable cloud data tree, holding a domain object that gives its
 * name, its direct children and counts of its descendants. measure recurses from a root, setting
 * tree, parent and level and splicing expanded descendants into the tree's list in depth-first
 * order. expand, close, replace and removeSon then patch the tree's shown list directly through
 * CloudTree.insert and remove, and push the change in shown-descendant count up through every
 * ancestor. These calls need measure to have set tree first.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.cloud.tree;

import com.lib.communication.beans.CommNode;
import com.lib.communication.model.beans.CommLine;
import com.lib.highvoltage.beans.PowerNode;
import com.lib.highvoltage.power.beans.PowerLine;

import java.util.ArrayList;
import java.util.List;

public class CloudTreeNode {
    private CloudTree tree;
    private CloudTreeNode parent;

    private boolean expanded = false;
    private boolean loadData = false;

    /**
     * allSonCount counts all descendants; allSonCountInShow counts descendants currently in the
     * shown list; originSonCountInShow counts direct children in it.
     */
    public int allSonCount = 0;
    public int allSonCountInShow = 0;
    public int originSonCountInShow = 0;
    public int level;

    private List<CloudTreeNode> sons = new ArrayList<>();

    private int matchIndex = 0;
    private int matchSize = 0;

    public Object value;

    private boolean isHeaderNode;


    /**
     * isExpanded tells whether every ancestor is expanded; children are added only when that holds
     * and this node is expanded too. Example: root R, expanded, with sons A, expanded with child
     * a1, and B turns [R] into [R, A, B], then A inserts a1 after itself, giving [R, A, a1, B] and
     * R's allSonCountInShow 3.
     */
    public void measure(CloudTree tree, CloudTreeNode parent, int level, boolean isExpanded, ArrayList<CloudTreeNode> cloudTrees) {
        this.tree = tree;
        this.level = level;
        this.parent = parent;

        originSonCountInShow = 0;
        allSonCountInShow = 0;
        allSonCount = getOriginSonCount();

        if (getOriginSonCount() == 0) {
            return;
        }

        if (isExpanded() && isExpanded) {
            // Inserting right after this node's position keeps each subtree directly below its
            // parent, so later siblings are pushed down by the subtrees of earlier ones.
            cloudTrees.addAll(cloudTrees.indexOf(this) + 1, sons);
            originSonCountInShow += sons.size();
            allSonCountInShow += getOriginSonCount();
        }
        for (int i = 0; i < sons.size(); i++) {
            CloudTreeNode node = sons.get(i);
            node.measure(tree, this, level + 1, isExpanded() && isExpanded, cloudTrees);
            allSonCount += node.getAllSonCount();
            allSonCountInShow += node.getAllSonCountInShow();
        }
    }

    /**
     * Returns the empty string when value is null or none of the four name-bearing types.
     */
    public String getName() {
        String name = "";

        if (value instanceof PowerLine) {
            name = ((PowerLine) value).getName();
        } else if (value instanceof PowerNode) {
            name = ((PowerNode) value).getName();
        } else if (value instanceof CommLine) {
            name = ((CommLine) value).getName();
        } else if (value instanceof CommNode) {
            name = ((CommNode) value).getName();
        }

        return name;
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

    public void addNode(CloudTreeNode node) {
        sons.add(node);
    }

    public void clear() {
        sons.clear();
    }

    public void expand() {
        expand(false);
    }

    public void expand(boolean shouldChgShow) {
        expanded = true;
        if (getOriginSonCount() == 0) {
            return;
        }
        // Without shouldChgShow only the flag changes; with it, nothing more is done if
        // descendants are already shown.
        if (!shouldChgShow || allSonCountInShow > 0) {
            return;
        }

        // cloudNodes starts empty, so indexOf gives -1 and the sons go at index 0; measure then
        // places each son's shown subtree after it in this local list. Sons X, with shown child
        // x1, and Y give [X, x1, Y].
        ArrayList<CloudTreeNode> cloudNodes = new ArrayList<>();
        if (isExpanded()) {
            cloudNodes.addAll(cloudNodes.indexOf(this) + 1, sons);
            originSonCountInShow += sons.size();
            allSonCountInShow += originSonCountInShow;
        }
        for (int i = 0; i < sons.size(); i++) {
            CloudTreeNode node = sons.get(i);
            node.measure(tree, this, level + 1, isExpanded(), cloudNodes);
            allSonCount += node.getAllSonCount();
            allSonCountInShow += node.getAllSonCountInShow();
        }

        if (allSonCountInShow > 0) {
            try {
                // The list goes right after this node; any exception, such as from an unset tree,
                // is printed and the ancestors are still updated.
                int nodeIndex = tree.getItemIndex(this);
                tree.insert(nodeIndex + 1, cloudNodes);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (parent != null) {
                parent.onSonExpandShow(allSonCountInShow);
            }
        }
    }

    public void close() {
        close(false);
    }

    public void close(boolean shouldChgShow) {
        expanded = false;

        // Without shouldChgShow, or with nothing shown, only the flag changes and the counters are
        // kept.
        if (allSonCountInShow <= 0) {
            return;
        }
        if (!shouldChgShow) {
            return;
        }

        try {
            int nodeIndex = tree.getItemIndex(this);
            // Removes this node's shown descendants, which sit directly below it; a node at index
            // 5 with 3 shown descendants removes indices 6 to 8.
            tree.remove(nodeIndex + 1, allSonCountInShow);
        } catch (Exception e) {

        }

        if (parent != null) {
            parent.onSonCloseShow(allSonCountInShow);
        }

        allSonCountInShow = 0;
        originSonCountInShow = 0;
    }

    public void notifySelfChanged() {
        tree.notifyDataChanged(false);
    }

    /**
     * A root has no parent, so it is never removed this way and false is returned.
     */
    public boolean removeSelf(boolean shouldChgShow) {
        if (parent != null) {
            return parent.removeSon(this, shouldChgShow);
        }
        return false;
    }

    /**
     * Only direct children are searched; returns false when node is not one of them.
     */
    public boolean removeSon(CloudTreeNode node, boolean shouldChgShow) {
        int nodeIndex = -1;

        boolean ret = sons.remove(node);
        if (!ret) {
            return ret;
        }

        try {
            nodeIndex = tree.getItemIndex(node);

            // The removed node takes its shown descendants with it. When node is not in the shown
            // list, getItemIndex returns -1, remove throws and the exception is swallowed, so the
            // counters stay unchanged although sons has already lost node.
            int count = node.getAllSonCountInShow() + 1;
            tree.remove(nodeIndex, count);

            if (parent != null) {
                parent.onSonCloseShow(count);
            }

            allSonCountInShow -= count;
            originSonCountInShow -= 1;

        } catch (Exception e) {
        }

        return ret;
    }

    public void replace(List<CloudTreeNode> objs) {
        replace(objs, false);
    }

    /**
     * With shouldChgShow, the old shown descendants leave the shown list first, then the new sons
     * are laid out and inserted as in expand; without it only sons is swapped and the counters
     * wait for the next measure.
     */
    public void replace(List<CloudTreeNode> objs, boolean shouldChgShow) {
        int nodeIndex = -1;

        if (shouldChgShow) {
            if (allSonCountInShow <= 0) {
            } else {
                try {
                    nodeIndex = tree.getItemIndex(this);
                    tree.remove(nodeIndex + 1, allSonCountInShow);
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
        sons.addAll(objs);

        if (shouldChgShow) {
            if (getOriginSonCount() == 0) {
            } else {
                allSonCount = getOriginSonCount();

                ArrayList<CloudTreeNode> cloudNodes = new ArrayList<>();
                if (isExpanded()) {
                    cloudNodes.addAll(cloudNodes.indexOf(this) + 1, sons);
                    originSonCountInShow += sons.size();
                    allSonCountInShow += originSonCountInShow;
                }

                for (int i = 0; i < sons.size(); i++) {
                    CloudTreeNode node = sons.get(i);
                    node.measure(tree, this, level + 1, isExpanded(), cloudNodes);
                    allSonCount += node.getAllSonCount();
                    allSonCountInShow += node.getAllSonCountInShow();
                }

                if (allSonCountInShow > 0) {
                    try {
                        nodeIndex = tree.getItemIndex(this);
                        tree.insert(nodeIndex + 1, cloudNodes);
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
     * Ancestors adjust their shown count by the same amount, up to the root, so each stays equal
     * to the number of its descendants in the shown list.
     */
    private void onSonExpandShow(int count) {
        allSonCountInShow += count;

        if (parent != null) {
            parent.onSonExpandShow(count);
        }
    }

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

    public void setLoadData(boolean isChecked) {
        this.loadData = isChecked;
    }

    /**
     * Start and length of the search key in the name; 0 and 0 when no search is active.
     */
    public void setMatch(int matchIndex, int matchSize) {
        this.matchIndex = matchIndex;
        this.matchSize = matchSize;
    }

    /**
     * Returns the live list, so changes made through it bypass the counters and the shown list.
     */
    public List<CloudTreeNode> getOriginSons() {
        return sons;
    }

    /**
     * Collects every descendant in depth-first preorder, shown or not, excluding this node.
     */
    public List<CloudTreeNode> getAllSons() {
        List all = new ArrayList();

        for (CloudTreeNode son : sons) {
            collectSubNodes(all, son);
        }

        return all;
    }

    private void collectSubNodes(List sums, CloudTreeNode node) {
        sums.add(node);

        if (node.getOriginSonCount() > 0) {
            List<CloudTreeNode> sons = node.getOriginSons();

            for (CloudTreeNode son : sons) {
                collectSubNodes(sums, son);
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

    public void setHeaderNode(boolean headerNode) {
        isHeaderNode = headerNode;
    }

    public boolean isHeaderNode(){
        return isHeaderNode;
    }
}
