/*
 * Holds the root nodes of a tree plus the flat list of rows currently shown, and reports changes
 * to one observer. notifyDataChanged rebuilds the rows through measure, which filters roots by the
 * terms set with search and lets each kept root append its expanded descendants in depth-first
 * order; the result is copied into the shown list. Nodes then patch that list in place through
 * insert and remove when they expand, close or lose sons, firing the finer observer callbacks
 * instead of a full rebuild.
 */
package com.lib.gas.treeview;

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
     * Rows currently shown, in display order; positions passed to the observer index into this
     * list.
     */
    private List<TreeNode> data = new ArrayList<TreeNode>();
    /**
     * Scratch list rebuilt by measure; notifyDataChanged copies it into data only after measure
     * finishes.
     */
    private ArrayList<TreeNode> internal = new ArrayList<TreeNode>();

    /**
     * Root nodes; changes here show only after the next notifyDataChanged.
     */
    private List<TreeNode> treeDatas = new ArrayList<TreeNode>();

    private DataInShowObserver observer;

    private String key;
    /**
     * An empty list means no filtering.
     */
    private ArrayList<String> keys = new ArrayList<String>();


    private ComparatorByName comparator;

    public Tree() {
    }

    /**
     * Repeating the current key, or passing null or empty while none is set, returns without a
     * rebuild, so the observer hears nothing; search(null) after a search shows the full tree
     * again.
     */
    public void search(String key) {
        if (TextUtils.isEmpty(this.key) && TextUtils.isEmpty(key)) {
            return;
        } else if (!TextUtils.isEmpty(this.key) && this.key.equals(key)) {
            return;
        }
        this.key = key;
        keys.clear();
        if (!TextUtils.isEmpty(this.key)) {
            // Space-separated search terms; empty parts are skipped
            String[] _keys = key.split(" ");
            for (int i = 0; i < _keys.length; i++) {
                String _key = _keys[i];
                if (!TextUtils.isEmpty(_key)) {
                    keys.add(_key);
                }
            }
        }
        notifyDataChanged();
    }

    public TreeNode getItem(int position) {
        return data.get(position);
    }

    public int getItemCount() {
        return data.size();
    }

    public int getItemIndex(TreeNode node) {
        return data.indexOf(node);
    }

    public String getSearchKey() {
        return key;
    }

    public void notifyDataChanged() {
        notifyDataChanged(true);
    }

    /**
     * With false the rows stay as they are and only onDataChanged fires, as
     * TreeNode.notifySelfChanged uses it.
     */
    public void notifyDataChanged(boolean measht) {

        if (measht) {
            measure();

            data.clear();
            data.addAll(internal);
        }
        if (observer != null) {
            observer.onDataChanged();
        }
    }

    public void addNode(TreeNode node) {
        treeDatas.add(node);
    }

    public void replace(List<TreeNode> datas) {
        treeDatas.clear();
        treeDatas.addAll(datas);
    }

    /**
     * Changes only the shown rows, not the roots or node counts; TreeNode passes the position just
     * after its own row.
     */
    public void insert(int position, List<TreeNode> newData) {
        data.addAll(position, newData);
        if (observer != null) {
            observer.onInserted(position, newData.size(), newData);
        }
    }

    public void remove(int position, int size) {
        // The rows are copied first because the sublist view is empty once cleared, and the
        // observer receives the copy.
        List<TreeNode> remove = new ArrayList<TreeNode>(data.subList(position, position + size));
        data.subList(position, position + size).clear();
        if (observer != null) {
            observer.onRemoved(position, size, remove);
        }
    }

    /**
     * Keys are tried in order per root with case-sensitive indexOf. A root whose name holds a key
     * is kept with its whole visible subtree; otherwise the first key found in any direct son's
     * name lists the root and only those sons, without their descendants. Keys [a, b], root xyz
     * with sons ab and b gives xyz, ab (match 0,1); b is dropped because key a ended the search.
     */
    public void measure() {
        internal.clear();
        ArrayList<String> filterKeys = new ArrayList<String>();
        if (!keys.isEmpty()) {
            filterKeys.addAll(keys);
        }
        for (int i = 0; i < treeDatas.size(); i++) {
            TreeNode treeNode = treeDatas.get(i);
            if (!filterKeys.isEmpty()) {
                String name = treeNode.getName();
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                for (int k = 0; k < filterKeys.size(); k++) {
                    String key = filterKeys.get(k);
                    int keyIndex = name.indexOf(key);
                    Log.d(TAG, "measure name = " + name + " key = " + key + " keyIndex = " + keyIndex);
                    if (keyIndex == -1) {
                        Log.d(TAG, "measure getOriginSonCount = " + treeNode.getOriginSonCount());
                        // A leafless root cannot be kept through a son, so the next key is tried.
                        if (treeNode.getOriginSonCount() == 0) {
                            continue;
                        }
                        // Root does not match: show it only with its matching direct sons
                        boolean isSonHasKey = false;
                        for (int j = 0; j < treeNode.getOriginSons().size(); j++) {
                            TreeNode sonNode = treeNode.getOriginSons().get(j);
                            int sonKeyIndex = TextUtils.indexOf(sonNode.getName(), key);
                            if (sonKeyIndex != -1) {
                                if (!isSonHasKey) {
                                    isSonHasKey = true;
                                    internal.add(treeNode);
                                }
                                sonNode.setMatch(sonKeyIndex, key.length());
                                internal.add(sonNode);
                            }
                        }
                        if (isSonHasKey) {
                            break;
                        }
                    } else {
                        treeNode.setMatch(keyIndex, key.length());
                        internal.add(treeNode);
                        // Inserts expanded descendants right after this root, so the root must be
                        // added first.
                        treeNode.measure(this, null, 0, true, internal);
                        break;
                    }
                }
            } else {
                // Clears any match left from an earlier search.
                treeNode.setMatch(0, 0);
                internal.add(treeNode);
                treeNode.measure(this, null, 0, true, internal);
            }
        }
    }

    public void setObserver(DataInShowObserver observer) {
        this.observer = observer;
    }

    public static interface DataInShowObserver {

        void onDataChanged();

        void onInserted(int position, int dataSize, List<TreeNode> newAddDatas);

        void onRemoved(int position, int dataSize, List<TreeNode> newAddDatas);

    }

    /**
     * Mode multiplies every result, so descending flips ascending; a mode of 0 or more is
     * ascending.
     */
    public static class ComparatorByName implements Comparator<TreeNode> {

        public static final int MODE_ASC = 1;
        public static final int MODE_DSC = -1;

        private int mode = MODE_ASC;

        public ComparatorByName() {
            this(MODE_ASC);
        }

        public ComparatorByName(int mode) {
            if (mode < 0) {
                this.mode = MODE_DSC;
            } else {
                this.mode = MODE_ASC;
            }
        }

        @Override
        public int compare(TreeNode lhs, TreeNode rhs) {
            // Null nodes, then null names, sort first when ascending and last when descending.
            if (lhs == null && rhs == null) {
                return 0;
            } else if (lhs == null) {
                return -1 * mode;
            } else if (rhs == null) {
                return 1 * mode;
            }

            if (lhs.getName() == null && rhs.getName() == null) {
                return 0;
            } else if (lhs.getName() == null) {
                return -1 * mode;
            } else if (rhs.getName() == null) {
                return 1 * mode;
            }

            Collator collator = Collator.getInstance(Locale.CHINA);
            CollationKey collationKey1 = collator.getCollationKey(lhs.getName());
            CollationKey collationKey2 = collator.getCollationKey(rhs.getName());

            if (collationKey1 == null) {
                return -1 * mode;
            } else if (collationKey2 == null) {
                return 1 * mode;
            }
            return collationKey1.compareTo(collationKey2) * mode;
        }
    }

}
