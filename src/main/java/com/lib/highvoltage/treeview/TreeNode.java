/*
 * A node of the display tree. It holds a value, whose name is read when it is a PowerLine or
 * PowerNode, a list of child nodes, and counters for how many descendants exist and how many are
 * currently shown in the Tree's flat list. measure recurses through the children, inserting the
 * children of expanded, visible nodes right after their parent in a list and recomputing the
 * counters. expand, close, replace and removeSon, when asked to reload or fire, patch the Tree's
 * list in place through Tree.insert and Tree.remove. They then pass the change in visible rows up
 * the ancestor chain. The tree reference is assigned only in measure, so a Tree rebuild must reach
 * a node before those patching calls can locate it.
 */
package com.lib.highvoltage.treeview;

import com.lib.highvoltage.beans.PowerNode;
import com.lib.highvoltage.power.beans.PowerLine;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {
    private Tree tree;
    /**
     * The sum of line lengths. setValue sets it from the node's own PowerLine, and addNode adds
     * the length of each PowerLine child; removing or replacing children does not lower it.
     */
    private int distance;
    public Object value;
    public int level;

    private boolean expanded = false;
    private boolean loadData = false;

    /**
     * allSonCount counts every descendant; allSonCountInShow counts descendants currently in the
     * flat list; originSonCountInShow counts only direct children in that list.
     */
    public int allSonCount = 0;
    public int allSonCountInShow = 0;
    public int originSonCountInShow = 0;

    private TreeNode parent;

    private List<TreeNode> sons = new ArrayList<>();

    private int matchIndex=0;
    private int matchSize=0;


    public TreeNode(){}

    /**
     * Example: an expanded, visible node A whose sons are B (expanded, two sons) and C (no sons)
     * gets B and C inserted after it. B then inserts its two sons after itself. That gives A
     * originSonCountInShow 2, allSonCountInShow 2 + 2 = 4, and allSonCount 2 + 2 + 0 = 4.
     */
    public void measure(Tree tree, TreeNode parent, int absLevel, boolean visible, ArrayList<TreeNode> data) {
        this.tree = tree;
        level = absLevel;
        this.parent = parent;
        originSonCountInShow = 0;
        allSonCountInShow = 0;
        allSonCount = getOriginSonCount();

        if(getOriginSonCount() == 0){
            return;
        }else{
            if(isExpanded() && visible){
                // This node must already be in the list so that its children land directly after
                // it.
                data.addAll(data.indexOf(this) + 1, sons);
                originSonCountInShow += sons.size();
                allSonCountInShow += getOriginSonCount();
            }

            for(int i = 0;i < sons.size();i++){
                TreeNode node = sons.get(i);
                // Children of a collapsed or hidden node are still measured, with visible false,
                // so that their level, parent and total counts stay current while nothing is added
                // to the list.
                node.measure(tree, this, absLevel + 1, isExpanded() && visible, data);
                allSonCount += node.getAllSonCount();
                allSonCountInShow += node.getAllSonCountInShow();
            }
        }
    }

    /**
     * Any other value type yields an empty name, which Tree.measure never matches during a search.
     */
    public String getName() {
        if (value instanceof PowerLine){
            return ((PowerLine) value).getName();
        }else if (value instanceof PowerNode){
            return ((PowerNode) value).getName();
        }
        return "";
    }

    public int getAllSonCount(){
        return allSonCount;
    }

    public int getAllSonCountInShow(){
        return allSonCountInShow;
    }

    public int getOriginSonCount(){
        return sons.size();
    }

    public int getOriginSonCountInShow(){
        return originSonCountInShow;
    }

    public void addNode(TreeNode node){
        sons.add(node);
        if (node.getValue() instanceof PowerLine){
            distance+=((PowerLine)node.getValue()).getLineLength();
        }

    }

    public void clear(){
        sons.clear();
    }

    public void expand(){
        expand(false);
    }

    /**
     * The expanded flag is always set, but rows are inserted only when reloading and none of this
     * subtree is shown yet. For example, after close(true) resets allSonCountInShow to 0,
     * expand(true) inserts the subtree again. Plain expand() only sets the flag, and the rows
     * appear on the next Tree rebuild.
     */
    public void expand(boolean isReloadData){

        expanded = true;

        if(getOriginSonCount() == 0){
            return;
        }

        if(!isReloadData || allSonCountInShow > 0) {
            return;
        }


        allSonCount = getOriginSonCount();
        ArrayList<TreeNode> container = new ArrayList<TreeNode>();

        // expanded was just set, so the sons always go at the start of the empty container, and
        // their own expanded descendants follow them.
        if(isExpanded()){
            container.addAll(container.indexOf(this) + 1, sons);
            originSonCountInShow += sons.size();
            allSonCountInShow += originSonCountInShow;
        }

        for(int i = 0;i < sons.size();i++){
            TreeNode node = sons.get(i);
            node.measure(tree,this, level + 1, isExpanded(), container);
            allSonCount += node.getAllSonCount();
            allSonCountInShow += node.getAllSonCountInShow();
        }

        // The container is inserted right after this node in the Tree's list, then every
        // ancestor's visible count grows by the same amount; failures are printed and the counts
        // are still propagated.
        if(allSonCountInShow > 0){
            try {
                int index = tree.getItemIndex(this);
                tree.insert(index + 1, container);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(parent != null){
                parent.onSonExpandShow(allSonCountInShow);
            }
        }
    }

    public void close(){
        close(false);
    }

    /**
     * Without reload, only the flag changes and the rows stay until the next Tree rebuild. With
     * reload, the allSonCountInShow rows after this node are removed and the ancestors are reduced
     * by that count.
     */
    public void close(boolean isReloadData){
        expanded = false;

        if(allSonCountInShow > 0 && isReloadData){
            int index = -1;
            try {
                index = tree.getItemIndex(this);
                tree.remove(index + 1, allSonCountInShow);
            } catch (Exception e) {
            }
            if(parent != null){
                parent.onSonCloseShow(allSonCountInShow);
            }
            allSonCountInShow = 0;
            originSonCountInShow = 0;
        }
    }

    public void notifySelfChanged(){
        tree.notifyDataChanged(false);
    }

    /**
     * A root has no parent, so it returns false and is not removed; fire is passed on but never
     * read by removeSon.
     */
    public boolean removeSelf(boolean fire){
        if(parent != null){
            return parent.removeSon(this, fire);
        }
        return false;
    }

    /**
     * The removed row count is the son plus its shown descendants; for example, a son with 3
     * visible descendants removes 4 rows. If the son is not in the list, its index is -1, the
     * remove throws, and the catch leaves the counters untouched while the son is still gone from
     * sons.
     */
    public boolean removeSon(TreeNode son, boolean fire){
        boolean isRemoved = sons.remove(son);
        if(isRemoved){
            try{
                int index = tree.getItemIndex(son);
                int count = son.getAllSonCountInShow() + 1;
                tree.remove(index, count);
                if(parent != null){
                    // Ancestors above this node are reduced by the same count, and this node's own
                    // counters follow.
                    parent.onSonCloseShow(count);
                }

                allSonCountInShow -= count;
                originSonCountInShow--;
            }catch (Exception e){
            }
        }
        return isRemoved;
    }

    public void replace(List<TreeNode> nodes){
        replace(nodes, false);
    }

    /**
     * Without fire, only the child list is swapped and the counters stay stale until the next
     * measure. With fire, the shown descendants are removed first, then the new subtree is laid
     * out and inserted the way expand(true) does it, but only when this node is expanded.
     */
    public void replace(List<TreeNode> nodes, boolean fire){
        if(fire && allSonCountInShow > 0){
            try{
                int index = tree.getItemIndex(TreeNode.this);
                tree.remove(index + 1, allSonCountInShow);
            }catch (Exception e){
            }
            if(parent != null){
                parent.onSonCloseShow(allSonCountInShow);
            }
            allSonCountInShow = 0;
            originSonCountInShow = 0;
        }

        sons.clear();
        sons.addAll(nodes);

        if(fire){
            if(getOriginSonCount() == 0){
                return;
            }
            allSonCount = getOriginSonCount();
            ArrayList<TreeNode> container = new ArrayList<TreeNode>();

            if(isExpanded()){
                container.addAll(container.indexOf(this) + 1, sons);
                originSonCountInShow += sons.size();
                allSonCountInShow += originSonCountInShow;
            }

            for(int i = 0;i < sons.size();i++){
                TreeNode node = sons.get(i);
                node.measure(tree,this, level + 1, isExpanded(), container);
                allSonCount += node.getAllSonCount();
                allSonCountInShow += node.getAllSonCountInShow();
            }

            if(allSonCountInShow > 0){
                try {
                    int index = tree.getItemIndex(this);
                    tree.insert(index + 1, container);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if(parent != null){
                    parent.onSonExpandShow(allSonCountInShow);
                }
            }
        }
    }

    /**
     * Walks up to the root so that every ancestor's visible total includes rows shown deep below
     * it.
     */
    private void onSonExpandShow(int count){
        allSonCountInShow += count;
        if(parent != null){
            parent.onSonExpandShow(count);
        }
    }

    private void onSonCloseShow(int count){
        allSonCountInShow -= count;
        if(parent != null){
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

    /**
     * Holds the start and length of the search term found in the name; Tree.measure sets it, and
     * sets (0,0) when no search is active.
     */
    public void setMatch(int matchIndex,int matchSize){
        this.matchIndex=matchIndex;
        this.matchSize=matchSize;
    }

    public List<TreeNode> getOriginSons(){
        return sons;
    }

    /**
     * Collects every descendant depth-first, parents before children, including hidden ones but
     * not this node; for example, sons B (with son D) and C give B, D, C.
     */
    public List<TreeNode> getAllSons() {
        List<TreeNode> allSons = new ArrayList<TreeNode>();
        for (TreeNode child : sons) {
            collectSubNodes(allSons, child);
        }
        return allSons;
    }

    private void collectSubNodes(List<TreeNode> allSubs, TreeNode child) {
        allSubs.add(child);

        if (child.getOriginSonCount() > 0) {
            for (TreeNode subSon : child.getOriginSons()) {
                collectSubNodes(allSubs, subSon);
            }
        }

    }

    public int getMatchIndex(){
        return matchIndex;
    }


    public int getMatchSize(){
        return matchSize;
    }

    public Object getValue() {
        return value;
    }

    /**
     * A PowerLine value replaces distance with its own length, discarding what earlier addNode
     * calls summed; any other value leaves distance as it was.
     */
    public void setValue(Object value) {
        this.value = value;
        if (this.value instanceof PowerLine){
            distance=((PowerLine)this.value).getLineLength();
        }
    }

    public int getLevel() {
        return level;
    }

    public int getDistance() {
        return distance;
    }
}
