/*
 * Keeps a forest of TreeNode roots and flattens it into the list of rows to show, optionally
 * filtered by space-separated search terms. Roots come in through addNode or replace. search or
 * notifyDataChanged then runs measure, which walks the roots into the scratch list internal and
 * copies it into data, the list that getItem, getItemCount and getItemIndex read. TreeNode calls
 * insert and remove to splice rows into data directly when a node expands, closes or changes sons,
 * and each change is reported to the single DataInShowObserver. ComparatorByName orders nodes by
 * name using Chinese-locale collation.
 */
package com.lib.communication.treeview;

import android.text.TextUtils;
import android.util.Log;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class Tree {
    private static final String TAG = "Tree";
    /**
     * Rows currently shown; replaced wholesale by notifyDataChanged(true) and spliced in place by
     * insert and remove.
     */
    private List<TreeNode> data = new ArrayList<>();
    /**
     * Scratch list that measure rebuilds from treeDatas before it is copied into data.
     */
    private ArrayList<TreeNode> internal = new ArrayList<>();
    /**
     * Top-level nodes; measure starts every walk from these.
     */
    private List<TreeNode> treeDatas = new ArrayList<>();
    /**
     * Raw search string as last passed to search; keys holds its non-empty space-separated terms.
     */
    private String      key;
    private ArrayList<String> keys = new ArrayList<>();
    private ComparatorByName comparator;
    private DataInShowObserver observer;

    /**
     * Rebuilds only when the key really changes: null and empty count as equal, so search(null)
     * after search("") returns early. The key is split on single spaces and empty pieces are
     * dropped, so "ab  cd" gives the terms ab and cd; an empty key clears the terms and the whole
     * tree is shown again.
     */
    public void search(String key) {
        if (TextUtils.isEmpty(this.key) && TextUtils.isEmpty(key)) {
            return;
        }
        if (!TextUtils.isEmpty(this.key) && this.key.equals(key)) {
            return;
        }
        this.key = key;
        keys.clear();
        if (!TextUtils.isEmpty(key)) {

            String[] keypairs = key.split(" ");
            for (int i = 0; i < keypairs.length; i++) {
                String match = keypairs[i];
                if (TextUtils.isEmpty(match)) continue;
                keys.add(match);
            }

        }
        notifyDataChanged();

    }

    public TreeNode getItem(int index) {
        return this.data.get(index);
    }

    public int getItemCount() {
        return this.data.size();
    }

    public int getItemIndex(TreeNode node) {
        return this.data.indexOf(node);
    }

    public String getSearchKey() {
        return key;
    }

    public void notifyDataChanged() {

        notifyDataChanged(true);

    }

    /**
     * With remeasure false the row list is left as it is and only the observer is told.
     */
    public void notifyDataChanged(boolean remeasure) {
        if (remeasure) {
            measure();
            data.clear();
            data.addAll(internal);

        }
        if (observer != null) {
            observer.onDataChanged();
        }
    }

    public void addNode(TreeNode node) {
        this.treeDatas.add(node);
    }

    public void replace(List<TreeNode> datas) {
        treeDatas.clear();
        treeDatas.addAll(datas);
    }

    /**
     * Splices rows into data without touching treeDatas, so the next full measure rebuilds from
     * the node tree instead; index is a position in data.
     */
    public void insert(int index, List<TreeNode> datas) {
        int oldCount = this.data.size();

        this.data.addAll(index, datas);
        if (observer != null) {
            observer.onInserted(index, datas.size(), datas);
        }
    }

    public void remove(int index, int count) {
        int oldCount = this.data.size();
        // Copies the range before clearing it, because the subList view is emptied by clear and
        // the observer needs the removed nodes.
        List<TreeNode> removeNodes = new ArrayList<>(this.data.subList(index, index + count));
        this.data.subList(index, index + count).clear();
        if (observer != null) {
            observer.onRemoved(index, count, removeNodes);
        }
    }

    public void measure() {
        internal.clear();
        ArrayList<String> searchValues = new ArrayList<>();
        if (!keys.isEmpty()) {
            searchValues.addAll(keys);
        }


        for (int i = 0; i < treeDatas.size(); i++) {
            TreeNode node = treeDatas.get(i);

            // In search mode a root is kept when its own name contains a term, or when any of its
            // direct sons does; deeper descendants are not searched.
            if (!searchValues.isEmpty()) {
                String name = node.getName();
                // Nodes with no name, including values that are neither CommLine nor CommNode,
                // drop out of search results.
                if (TextUtils.isEmpty(name)) continue;
                int sizeBefore = internal.size();
                for (int j = 0; j < searchValues.size(); j++) {
                    String key = searchValues.get(j);

                    int keyIndex = name.indexOf(key);//判断字符串x中是否包含字符串y，如果x.indexOf(y)返回值大于等于零，说明包含。
                    Log.d(TAG, "measure name = " + name + " key = " + key + " keyIndex = " + keyIndex);
                    if (keyIndex == -1) {//没找到搜索关键字
                        Log.d(TAG, "measure getOriginSonCount = " + node.getOriginSonCount());
                        // The parent row goes in once, before its first matching son, so with sons
                        // x1, y, x2 and the term x the rows are parent, x1, x2.
                        if (node.getOriginSonCount() != 0) {
                            //有子节点，看看子节点是否匹配
                            boolean add = true;
                            for (int k = 0; k < node.getOriginSons().size(); k++) {
                                TreeNode son = node.getOriginSons().get(k);
                                keyIndex = TextUtils.indexOf(son.getName(), key);
                                if (keyIndex != -1) {
                                    if (add) {
                                        internal.add(node);
                                        add = false;
                                    }
                                    son.setMatch(keyIndex, key.length());
                                    internal.add(son);
                                }
                            }
                        }

                    } else {
                        node.setMatch(keyIndex, key.length());
                        internal.add(node);
                        // node.measure finds the node just appended to internal and inserts its
                        // visible descendants right after it.
                        node.measure(this, null, 0, true, internal);

                    }
                    // Stops at the first term that added rows, so a node matching several terms
                    // appears once and its match refers to the earliest such term in keys.
                    if (internal.size() > sizeBefore) break;

                }
            } else {

                // Resets the match so no position from an earlier search remains.
                node.setMatch(0, 0);
                internal.add(node);
                node.measure(this, null, 0, true, internal);
            }


        }
    }

    public void setObserver(DataInShowObserver observer) {
        this.observer = observer;
    }

    public static interface DataInShowObserver {
        void onDataChanged();

        void onInserted(int index, int count, List<TreeNode> nodes);

        void onRemoved(int index, int removenCount, List<TreeNode> nodes);
    }

    public static class ComparatorByName implements Comparator<TreeNode> {
        public static final int MODE_ASC = 1;
        public static final int MODE_DSC = -1;
        private int mode = MODE_ASC;

        public ComparatorByName(int mode) {
            // Any negative mode means descending and everything else, including zero, ascending;
            // mode is then used as a multiplier that flips every result.
            if (mode < 0) {

                this.mode = MODE_DSC;
            } else {
                this.mode = MODE_ASC;

            }
        }

        public ComparatorByName() {
            this(MODE_ASC);

        }

        @Override
        public int compare(TreeNode lhs, TreeNode rhs) {
            // Null nodes, then null names, sort before non-null ones in ascending mode and after
            // them in descending mode.
            if (lhs == null && rhs == null) return 0;
            if (lhs == null) {
                return -1 * mode;
            }
            if (rhs == null) {
                return 1 * mode;
            }

            if (lhs.getName() == null && rhs.getName() == null) return 0;
            if (lhs.getName() == null) return -1 * mode;
            if (rhs.getName() == null) return 1 * mode;
            Collator collator;
            // Names compare by Chinese-locale collation keys rather than by raw char order.
            collator = Collator.getInstance(Locale.CHINA);

            CollationKey keyNodeA = collator.getCollationKey(lhs.getName());
            CollationKey keyNodeB = collator.getCollationKey(rhs.getName());
            int resultDiff = 0;
            if (keyNodeA == null) return -1 * mode;
            if (keyNodeB == null) return 1 * mode;
            resultDiff = keyNodeA.compareTo(keyNodeB);
            return resultDiff * mode;
        }

    }
}
