/*
 * Shows named groups of switchable items as a sectioned RecyclerView through
 * SimpleSectionedAdapter. Each ModuleGroup is one section, and its ModuleItems are that section's
 * rows. Flipping a row's switch sets the item's show flag and reports the item to
 * OnItemChangeListener.
 */
package com.lib.railway.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.commui.recyclerview.SimpleSectionedAdapter;
import com.lib.railway.R;

import java.util.ArrayList;
import java.util.List;

public class ModuleGroupAdapter extends SimpleSectionedAdapter<RecyclerView.ViewHolder> {

    /**
     * Section order follows this list's order.
     */
    List<ModuleGroup> groupDatas = new ArrayList<>();
    private OnItemChangeListener onItemChangeListener;

    /**
     * Returns null instead of throwing for an index outside the list.
     */
    public ModuleGroup getItem(int group) {
        try {
            return groupDatas.get(group);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * The section header shows the group's key.
     */
    @Override
    protected String getSectionHeaderTitle(int section) {
        ModuleGroup item = getItem(section);
        return item.getKey();
    }

    @Override
    protected int getSectionCount() {
        return this.groupDatas.size();
    }

    /**
     * The row count of a section is the size of that group's item list.
     */
    @Override
    protected int getItemCountForSection(int section) {
        ModuleGroup item = getItem(section);
        return item.getItemSize();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.railway_item_module, parent, false);
        return new ViewHolder(v);
    }


    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position) {
        ViewHolder h = (ViewHolder) holder;
        // Rows are found by section index and then by position within that group.
        final ModuleItem item = getItem(section).getItem(position);
        h.tv_title.setText(item.getName());
        h.switch_show.setChecked(item.isShow());
        h.switch_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Rebinding calls setChecked() while the recycled switch may still carry an
                // earlier listener. Requiring isPressed() limits changes to real user touches.
                if (!compoundButton.isPressed()) {
                    return;
                }
                // The item is changed before the callback, so the listener sees the new state.
                item.setShow(b);
                if (onItemChangeListener != null) {
                    onItemChangeListener.onItemChange(item);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        Switch switch_show;
        TextView tv_title;

        ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            switch_show = itemView.findViewById(R.id.switch_show);
        }
    }

    /**
     * Copies the given groups into the adapter's own list, replacing all previous sections.
     */
    public void replace(List<ModuleGroup> payWays) {
        groupDatas.clear();
        groupDatas.addAll(payWays);
        notifyDataSetChanged();
    }

    public void add(ModuleGroup payWay) {
        groupDatas.add(payWay);
        notifyDataSetChanged();
    }

    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }

    public interface OnItemChangeListener {
        void onItemChange(ModuleItem item);
    }


    /**
     * One section: a header key plus an ordered, growable list of items.
     */
    public static class ModuleGroup {
        /**
         * 分组名称
         */
        private String key;

        private List<ModuleItem> items;

        public ModuleGroup(String key) {
            this.key = key;
            items = new ArrayList<>();
        }

        public String getKey() {
            return key;
        }

        public int getItemSize() {
            return items.size();
        }

        /**
         * addItem() and add() both append to the same list.
         */
        public void addItem(ModuleItem photo) {
            this.items.add(photo);
        }

        public void add(ModuleItem photo) {
            this.items.add(photo);
        }

        public void addAll(List<ModuleItem> items) {
            this.items.addAll(items);
        }

        /**
         * Returns null for an out-of-range position, after printing the stack trace.
         */
        public ModuleItem getItem(int position) {
            try {
                return items.get(position);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                return null;
            }

        }

        public List<ModuleItem> getItems() {
            return items;
        }
    }


    /**
     * One switchable row. Its show flag starts as false, and only setShow() changes it.
     */
    public static class ModuleItem {

        private String key;
        private String name;
        private boolean show = false;

        public ModuleItem(String key, String name) {
            this.key = key;
            this.name = name;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
