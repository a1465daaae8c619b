/*
 * Keeps the flat, display-ordered list of tree nodes and reports changes to it to an observer.
 * Root nodes are collected with addNode or replace. search splits a query into space-separated
 * terms, and measure rebuilds the scratch list internal from the roots whose names contain a term,
 * letting each kept root lay out its expanded descendants after itself. notifyDataChanged then
 * copies internal into data, which getItem and getItemCount read. insert and remove edit data in
 * place and report the range to the observer; TreeNode uses them to expand or collapse one branch
 * without a full rebuild.
 */
package com.lib.highvoltage.treeview;

import android.text.TextUtils;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class Tree{
    /**
     * data is what callers and the observer see; internal is rebuilt by each measure and copied
     * into data only on notifyDataChanged(true).
     */
    private List<TreeNode> data = new ArrayList<>();
    private ArrayList<TreeNode> internal= new ArrayList<TreeNode>();


    /**
     * The roots; addNode and replace change nothing visible until notifyDataChanged or a new
     * search runs.
     */
    private List<TreeNode> treeDatas= new ArrayList<TreeNode>();
    private ArrayList<String> keys= new ArrayList<String>();
    private String key;

    private DataInShowObserver observer;
    private ComparatorByName comparator;

    public Tree(){
    }

    /**
     * Null and empty keys are treated alike, so clearing an already clear search does nothing. For
     * example, "abc  de" splits into "abc", "", "de", and the empty piece is dropped, leaving the
     * terms abc and de.
     */
    public void search(String key) {
        if (TextUtils.isEmpty(this.key) && TextUtils.isEmpty(key)) {
            return;
        }
        // Repeating the same non-empty key skips the rebuild entirely.
        if (!TextUtils.isEmpty(this.key) && this.key.equals(key)) {
            return;
        }

        this.key = key;
        keys.clear();
        if (!TextUtils.isEmpty(key)){
            String[] s = key.split(" ");
            for (int i = 0; i <s.length ; i++) {
                String str=s[i];
                if (!TextUtils.isEmpty(str)){
                    keys.add(str);

                }
            }
        }

        notifyDataChanged();
    }

    public TreeNode getItem(int index){
        return data.get(index);
    }
    public int getItemCount(){
        return data.size();
    }
    public int getItemIndex(TreeNode node){
        return data.indexOf(node);
    }

    public String getSearchKey(){
        return key;
    }

    public void notifyDataChanged() {
        notifyDataChanged(true);
    }
    /**
     * Passing false skips measure and only signals onDataChanged; TreeNode.notifySelfChanged uses
     * this when a node's own display changed but the list did not.
     */
    public void notifyDataChanged(boolean isFireSelfChanged) {
        if(isFireSelfChanged){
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
    public void replace(List<TreeNode> datas){
        treeDatas.clear();
        treeDatas.addAll(datas);
    }
    /**
     * The nodes go into data at index, which must lie within 0 and data.size() or List.addAll
     * throws. The observer then gets that start index and count.
     */
    public void insert(int index, List<TreeNode> datas){
        int size = data.size();
        data.addAll(index, datas);
        if(observer != null){
            observer.onInserted(index, datas.size(), datas);
        }
    }
    public void remove(int index, int count){
        int size = data.size();
        // The range is copied before it is cleared so the observer still receives the removed
        // nodes; a range past the end throws, and the TreeNode callers catch that.
        List<TreeNode> subList = new ArrayList<>(data.subList(index, index + count));
        data.subList(index, index + count).clear();
        if(observer != null){
            observer.onRemoved(index, count, subList);
        }
    }

    /**
     * Only roots are filtered, and descendants are laid out whether or not they match. For
     * example, with terms abc and de, a root named "xdey" has no abc, so de matches at 1 and
     * setMatch(1,2) is recorded; the first matching term wins because of the break. Roots with an
     * empty name are dropped while a search is active.
     */
    public void measure(){
        internal.clear();
        ArrayList<String> newKeys=new ArrayList<String>();
        if (!keys.isEmpty()){
            newKeys.addAll(keys);
        }
        for (int i = 0; i < treeDatas.size(); i++) {
            TreeNode node = treeDatas.get(i);
            if (!newKeys.isEmpty()){

                String name = node.getName();
                if (!TextUtils.isEmpty(name)){
                    for (int i1 = 0; i1 < newKeys.size(); i1++) {
                        String key=newKeys.get(i1);
                        int match = name.indexOf(key);
                        if (match!=-1){
                            node.setMatch(match,key.length());
                            internal.add(node);
                            // The node is added before its measure runs, because TreeNode.measure
                            // finds itself with indexOf to place its children right after it.
                            node.measure(this,null, 0, true, internal);
                            break;
                        }

                    }
                }
            }else {
                // With no search terms, every root is kept and its highlight is reset to the empty
                // match (0,0).
                node.setMatch(0,0);
                internal.add(node);
                node.measure(this,null, 0, true, internal);
            }

        }
    }

    public void setObserver(DataInShowObserver observer){
        this.observer = observer;
    }

    /**
     * onInserted and onRemoved describe partial edits made through insert and remove;
     * onDataChanged means the whole list may differ.
     */
    public interface DataInShowObserver{
        void onInserted(int index, int count, List<TreeNode> nodes);
        void onRemoved(int index, int count, List<TreeNode> nodes);
        void onDataChanged();
    }

    /**
     * Orders nodes by name using Chinese-locale collation, with null nodes and null names sorting
     * first in ascending mode and last in descending mode. For example, with mode -1,
     * compare(null, x) returns -1 * -1 = 1, which puts the null after x.
     */
    public static class ComparatorByName implements Comparator<TreeNode> {

        public static final int MODE_ASC = 1;
        public static final int MODE_DSC = -1;

        private int mode = MODE_ASC;

        /**
         * Any negative argument selects descending order; zero or positive selects ascending.
         */
        public ComparatorByName(int mode){
            if(mode < 0){
                this.mode = MODE_DSC;
            }else{
                this.mode = MODE_ASC;
            }
        }

        public ComparatorByName(){
            this(MODE_ASC);
        }

        @Override
        public int compare(TreeNode arg0, TreeNode arg1) {
            if(arg0 == null && arg1 == null){
                return 0;
            }else if(arg0 == null){
                return MODE_DSC * mode;
            }else if(arg1  == null){
                return MODE_ASC * mode;
            }

            if(arg0.getName() == null && arg1.getName() == null){
                return 0;
            }else if(arg0.getName() == null){
                return MODE_DSC * mode;
            }else if(arg1.getName() == null){
                return MODE_ASC * mode;
            }

            // A collator is fetched on every comparison, and each name is turned into a
            // CollationKey before the keys are compared.
            Collator collator = Collator.getInstance(Locale.CHINA);
            CollationKey key = null;
            CollationKey key2 = null;

            if(arg0 != null){
                key = collator.getCollationKey(arg0.getName());
            }
            if(arg1 != null){
                key2 = collator.getCollationKey(arg1.getName());
            }

            if(key == null){
                return MODE_DSC * mode;
            }else if(key2 == null){
                return MODE_ASC * mode;
            }else{
                return key.compareTo(key2) * mode;
            }
        }
    }
}
