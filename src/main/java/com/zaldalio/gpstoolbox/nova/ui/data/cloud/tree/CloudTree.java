/*
 * Keeps a list of root CloudTreeNode objects and a flattened list of the nodes currently shown,
 * filtered by a space-separated search key. search splits the key and calls notifyDataChanged,
 * which runs measure to rebuild a scratch list from the roots and copies it into the shown list
 * before telling the DataInShowObserver. Nodes call insert, remove and getItemIndex to patch the
 * shown list in place when they expand, close or lose children, so the positions reported to the
 * observer match the shown list. addNode and replace change only the roots, and nothing new is
 * shown until notifyDataChanged runs.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.cloud.tree;

import android.text.TextUtils;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CloudTree {

    private List<CloudTreeNode> data = new ArrayList<>();
    private ArrayList<CloudTreeNode> internal = new ArrayList<>();
    private List<CloudTreeNode> treeDatas = new ArrayList<>();
    private String key;
    private ArrayList<String> keys = new ArrayList<>();
    private ComparatorByName comparator;

    private DataInShowObserver observer;

    /**
     * Orders nodes by name with a Chinese-locale Collator; null nodes, then null names, sort first
     * in ascending mode and last in descending. For example compare(null, node) gives -1 ascending
     * and 1 descending.
     */
    public static class ComparatorByName implements Comparator<CloudTreeNode> {
        public static final int MODE_ASC = 1;
        public static final int MODE_DSC = -1;

        private int mode = MODE_ASC;

        /**
         * Any negative pmode selects descending; zero and positive values select ascending.
         */
        public ComparatorByName(int pmode) {
            if (pmode < 0) {
                mode = MODE_DSC;
            } else {
                mode = MODE_ASC;
            }
        }

        public ComparatorByName() {
            this(MODE_ASC);
        }

        @Override
        public int compare(CloudTreeNode lh, CloudTreeNode rh) {
            if (lh == null && rh == null) {
                return 0;
            }

            if (lh == null) {
                return MODE_DSC * mode;
            }
            if (rh == null) {
                return MODE_ASC * mode;
            }

            if (lh.getName() == null && rh.getName() == null) {
                return 0;
            }
            if (lh.getName() == null) {
                return MODE_DSC * mode;
            }
            if (rh.getName() == null) {
                return MODE_ASC * mode;
            }

            Collator mCollator = Collator.getInstance(Locale.CHINA);
            CollationKey lhcn = mCollator.getCollationKey(lh.getName());
            CollationKey rhcn = mCollator.getCollationKey(rh.getName());

            if (lhcn == null) {
                return MODE_DSC * mode;
            }
            if (rhcn == null) {
                return MODE_ASC * mode;
            }

            return lhcn.compareTo(rhcn) * mode;
        }
    }

    public void setObserver(DataInShowObserver p_observer) {
        this.observer = p_observer;
    }

    public void search(String key) {
        // Returns early when the key is unchanged, either empty both times or equal to the
        // previous nonempty key, so no rebuild or observer callback happens.
        if (TextUtils.isEmpty(this.key) && TextUtils.isEmpty(key)) {
            return;
        }

        if (!TextUtils.isEmpty(this.key) && this.key.equals(key)) {
            return;
        }

        this.key = key;
        this.keys.clear();
        if (!TextUtils.isEmpty(this.key)) {
            // Splitting on single spaces yields empty pieces for repeated spaces; "ab  cd" gives
            // "ab", "", "cd", and only "ab" and "cd" become keys. An empty or null key leaves keys
            // empty, which shows every root.
            String textKeys[] = key.split(" ");

            for (int i = 0; i < textKeys.length; i++) {
                String textKey = textKeys[i];
                if (!TextUtils.isEmpty(textKey)) {
                    keys.add(textKey);
                }
            }
        }

        notifyDataChanged();
    }

    public CloudTreeNode getItem(int position) {
        return data.get(position);
    }

    /**
     * Asks each root to remove node from its own direct children, updating the shown list; returns
     * at the first root that held it, so a root itself or a deeper descendant is not found here.
     */
    public boolean removeSon(CloudTreeNode node) {
        for (CloudTreeNode data : treeDatas) {
            if (data.removeSon(node, true)) {
                return true;
            }
        }
        return false;
    }

    public int getItemCount() {
        return data.size();
    }

    public int getItemIndex(CloudTreeNode node) {
        return data.indexOf(node);
    }

    public String getSearchKey() {
        return key;
    }

    public void notifyDataChanged() {
        notifyDataChanged(true);
    }

    /**
     * With false, the shown list is left as is and only the observer is told, which is how a node
     * reports a change to itself.
     */
    public void notifyDataChanged(boolean isShowChange) {
        if (isShowChange) {
            measure();

            data.clear();
            data.addAll(internal);
        }

        if (observer != null) {
            observer.onDataChanged();
        }
    }

    public void addNode(CloudTreeNode node) {
        treeDatas.add(node);
    }

    public void replace(List<CloudTreeNode> objDatas) {
        treeDatas.clear();
        treeDatas.addAll(objDatas);
    }

    public void insert(int location, List<CloudTreeNode> objDatas) {
        int size = data.size();
        data.addAll(location, objDatas);

        if (observer != null) {
            observer.onInserted(location, objDatas.size(), objDatas);
        }
    }

    public void remove(int location, int counts) {
        int size = data.size();

        // The removed nodes are copied before the range is cleared so the observer still receives
        // them; a range past the end throws IndexOutOfBoundsException, which the calling node
        // methods catch.
        List<CloudTreeNode> removed = new ArrayList<>(data.subList(location, location + counts));
        data.subList(location, location + counts).clear();

        if (observer != null) {
            observer.onRemoved(location, counts, removed);
        }
    }

    /**
     * With no keys, every root is shown with an empty match, followed by its expanded descendants.
     * With keys, a root is added once, when the first key found in its name sets its match. Descendants are never matched on their own.
     */
    public void measure() {
        internal.clear();

        ArrayList<String> keyList = new ArrayList<>();
        if (!keys.isEmpty()) {
            keyList.addAll(keys);
        }

        for (int i = 0; i < treeDatas.size(); i++) {
            CloudTreeNode node = treeDatas.get(i);

            int matchIndex = 0;

            if (!keyList.isEmpty()) {
                String name = node.getName();

                if (!TextUtils.isEmpty(name)) {
                    // Keys are tried in order and the first found wins; the name "river" with keys
                    // "v" then "r" matches "v" at index 2 with size 1. A root that matches no key
                    // is left out and keeps its previous match.
                    for (int j = 0; j < keyList.size(); j++) {
                        String searchKey = keyList.get(j);

                        matchIndex = name.indexOf(searchKey);
                        if (matchIndex != -1) {
                            node.setMatch(matchIndex, searchKey.length());
                            internal.add(node);

                            // The root is already in internal, so its expanded descendants are
                            // inserted right after it.
                            node.measure(this, null, 0, true, internal);
                            break;
                        }
                    }
                }

            } else {
                node.setMatch(matchIndex, 0);
                internal.add(node);

                node.measure(this, null, 0, true, internal);
            }
        }
    }

    /**
     * Receives changes to the shown list: positions are indices into it, and onDataChanged follows
     * either a full rebuild or a node's change to itself.
     */
    public interface DataInShowObserver {
        void onInserted(int position, int count, List<CloudTreeNode> insertdatas);

        void onRemoved(int position, int count, List<CloudTreeNode> removedatas);

        void onDataChanged();
    }
}
