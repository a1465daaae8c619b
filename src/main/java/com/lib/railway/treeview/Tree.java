/*
 * Keeps the root nodes of a tree, a flattened list of the rows currently shown, and an optional
 * search filter, and reports list changes to one observer. A full rebuild runs from search or
 * notifyDataChanged into measure, which walks each root and lets TreeNode.measure splice expanded
 * descendants into a scratch list that then replaces the shown rows. TreeNode calls insert and
 * remove for partial updates when one node expands, closes or changes its sons, so the shown rows
 * and the nodes' cached counts must stay in step. Roots added through addNode or replace appear
 * only after the next rebuild.
 */
package com.lib.railway.treeview;

import android.text.TextUtils;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class Tree {
    /**
     * Rows currently shown, in display order; getItem, getItemCount and getItemIndex read it, and
     * insert and remove edit it in place.
     */
    private List<TreeNode> data = new ArrayList<TreeNode>();

    /**
     * Scratch list filled by measure and then copied into data.
     */
    private ArrayList<TreeNode> internal = new ArrayList<TreeNode>();

    private String key;
    /**
     * Root nodes; only these are tested against the search tokens.
     */
    private List<TreeNode> treeDatas = new ArrayList<>();
    /**
     * Search tokens from the last key, with empty pieces dropped.
     */
    private ArrayList<String>keys = new ArrayList<>();
    /**
     * Nothing happens when the key is unchanged, and null and an empty string count as the same
     * key. For "a  b" the split gives "a", "", "b", so keys becomes [a, b]; any change ends in a
     * full rebuild.
     */
    public void search(String key) {
        if((TextUtils.isEmpty(this.key) && TextUtils.isEmpty(key))){
            return;
        }else if(!TextUtils.isEmpty(this.key) && this.key.equals(key)){
            return;
        }
        this.key = key;
        keys.clear();
        if(!TextUtils.isEmpty(key)) {
            String[] strings = key.split(" ");
            for (int i = 0; i < strings.length; i++) {
                final String find = strings[i];
                if(!TextUtils.isEmpty(find)){
                    keys.add(find);
                }
            }
        }
        notifyDataChanged();
    }

    public TreeNode getItem(int position){
        return data.get(position);
    }

    public int getItemCount(){
        return data.size();
    }

    public int getItemIndex(TreeNode node){
        return data.indexOf(node);
    }

    public String getSearchKey() {
        return key;
    }

    public void notifyDataChanged(){
        notifyDataChanged(true);
    }

    /**
     * With measure false the rows are not rebuilt and the observer is only told to redraw, which
     * is how notifySelfChanged uses it.
     */
    public void notifyDataChanged(boolean measure){
        if(measure){
            measure();
            data.clear();
            data.addAll(internal);
        }
        if(observer != null){
            observer.onDataChanged();
        }
    }

    public void addNode(TreeNode node){
        treeDatas.add(node);
    }

    public void replace(List<TreeNode> data){
        treeDatas.clear();
        treeDatas.addAll(data);
    }

    /**
     * Splices rows in at fromIndex without a rebuild; the observer gets the index, the count and
     * the inserted rows.
     */
    public void insert(int fromIndex, List<TreeNode> data){
        int from = this.data.size();
        this.data.addAll(fromIndex, data);
        if(observer != null){
            observer.onInserted(fromIndex, data.size(), data);
        }
    }

    public void remove(int fromIndex,int len){
        int toIndex = this.data.size();
        // The range is copied first because subList is a view that the clear on the next line
        // empties.
        List<TreeNode> removedData = new ArrayList<TreeNode>(this.data.subList(fromIndex, fromIndex+len));
        this.data.subList(fromIndex, fromIndex+len).clear();
        if(observer != null){
            observer.onRemoved(fromIndex, len, removedData);
        }
    }

    public void measure(){
        internal.clear();
        ArrayList<String> keys = new ArrayList<String>();
        if(!this.keys.isEmpty()){
            keys.addAll(this.keys);
        }
        for (int index = 0; index < treeDatas.size(); index++) {
            TreeNode node = treeDatas.get(index);
            if(!keys.isEmpty()){
                String name = node.getName();
                if(!TextUtils.isEmpty(name)) {
                    for (int j = 0; j < keys.size(); j++) {
                        final String find = keys.get(j);
                        int matchStart = name.indexOf(find);
                        if(matchStart != -1){
                            // The first matching token sets the match, and the root is added
                            // once.
                            node.setMatch(matchStart,find.length());
                            internal.add(node);
                            // Passing true as the parent state lets the root's sons be spliced
                            // right after it in internal when the root is expanded.
                            node.measure(this, null,0,true, internal);
                            break;
                        }
                    }
                }
            }else {
                node.setMatch(0, 0);
                internal.add(node);
                node.measure(this, null,0,true, internal);
            }
        }
    }

    public void setObserver(DataInShowObserver observer) {
        this.observer = observer;
    }

    private DataInShowObserver observer;

    public interface DataInShowObserver {
        void onDataChanged();

        void onInserted(int fromIndex, int size, List<TreeNode> insertedDatas);

        void onRemoved(int fromIndex, int size, List<TreeNode> removedData);

    }

    /**
     * Orders nodes by name with a Chinese-locale Collator; a null node or null name sorts first in
     * ascending mode and last in descending mode, since every result is multiplied by mode.
     */
    public static class ComparatorByName implements Comparator<TreeNode> {

        public static final int MODE_ASC = 1;
        public static final int MODE_DSC = -1;

        private int mode = MODE_ASC;

        /**
         * Any negative argument selects descending and anything else ascending, so -5 gives
         * MODE_DSC.
         */
        public ComparatorByName(int mode) {
            if(mode < 0){
                this.mode = MODE_DSC;
            }else {
                this.mode = MODE_ASC;
            }
        }

        public ComparatorByName() {
            this(MODE_ASC);
        }

        @Override
        public int compare(TreeNode lh, TreeNode rh) {
            if (lh == null && rh == null){
                return 0;
            }
            if (lh == null){
                return  -1 * mode;
            }
            if (rh == null){
                return  1 * mode;
            }
            if (lh.getName() == null && rh.getName() == null){
                return 0;
            }
            if (lh.getName() == null){
                return  -1 * mode;
            }
            if (rh.getName() == null){
                return  1 * mode;
            } else {
                // A new Collator and two CollationKeys are made on every comparison.
                final Collator collator = Collator.getInstance(Locale.CHINA);
                final CollationKey lhKey = collator.getCollationKey(lh.getName());
                final CollationKey rhKey = collator.getCollationKey(rh.getName());
                if (lhKey == null){
                    return  -1 * mode;
                }
                if (rhKey == null){
                    return  1 * mode;
                }
                return lhKey.compareTo(rhKey) * mode;
            }
        }
    }
}
