/*
 * Feeds a sectioned RecyclerView in which each ModuleGroup is a section titled by its key and each
 * ModuleItem is a row with a show switch. The SimpleSectionedAdapter base asks for the section
 * count, header titles, per-section item counts and item holders, and this class answers all of
 * these from groupDatas. Flipping a switch by hand sets the item's show flag in place and reports
 * the item to OnItemChangeListener.
 */
package com.lib.highvoltage.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.commui.recyclerview.SimpleSectionedAdapter;
import com.lib.highvoltage.R;

import java.util.ArrayList;
import java.util.List;

public class ModuleGroupAdapter extends SimpleSectionedAdapter<RecyclerView.ViewHolder> {
    private OnItemChangeListener onItemChangeListener;

    public interface OnItemChangeListener {
        void onItemChange(ModuleItem item);
    }

    /**
     * Sections in display order; an index here equals the section index that the base adapter
     * passes in.
     */
    List<ModuleGroup> groupDatas = new ArrayList<>();

    /**
     * Returns null instead of throwing for an index outside the list.
     */
    public ModuleGroup getItem(int position) {
        try {
            return groupDatas.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    protected String getSectionHeaderTitle(int sectionIndex) {
        return getItem(sectionIndex).getKey();
    }

    @Override
    protected int getSectionCount() {
        return groupDatas.size();
    }

    @Override
    protected int getItemCountForSection(int sectionIndex) {
        return getItem(sectionIndex).getItemSize();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_module, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int sectionIndex, int itemIndexInSection) {
        final ViewHolder vh = (ViewHolder) holder;
        // Both lookups return null on a bad index, so the counts from getItemCountForSection must
        // match the group contents.
        final ModuleItem item = getItem(sectionIndex).getItem(itemIndexInSection);
        vh.tv_title.setText(item.getName());
        // The switch state is set before the new listener is attached, and the isPressed() guard
        // drops the change event that a recycled holder's old listener would otherwise apply to a
        // different item.
        vh.switch_show.setChecked(item.isShow());
        vh.switch_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;
                item.setShow(isChecked);
                if (onItemChangeListener != null) {
                    onItemChangeListener.onItemChange(item);
                }
            }
        });
    }


    /**
     * Keeps its own list of the same ModuleGroup objects, so changes inside a group show on the
     * next redraw, while additions to the passed list do not.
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

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        Switch switch_show;

        ViewHolder(View convertView) {
            super(convertView);
            tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            switch_show = (Switch) convertView.findViewById(R.id.switch_show);
        }
    }

    public static class ModuleGroup {
        private String key;
        private List<ModuleItem> items;

        /**
         * The name becomes the section title; the group starts with an empty, modifiable item
         * list.
         */
        public ModuleGroup(String name) {
            this.key = name;
            this.items = new ArrayList<>();
        }

        public String getKey() {
            return key;
        }

        public int getItemSize() {
            return items.size();
        }

        /**
         * Same effect as add(); both append to the end of the section.
         */
        public void addItem(ModuleItem photo) {
            items.add(photo);
        }

        public void add(ModuleItem photo) {
            items.add(photo);
        }

        public void addAll(List<ModuleItem> photos) {
            this.items.addAll(photos);
        }

        /**
         * Logs and returns null when the index is out of range.
         */
        public ModuleItem getItem(int index) {
            ModuleItem ret = null;
            try {
                ret = items.get(index);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            return ret;
        }

        /**
         * Returns the live list, so changes to it alter what the section shows after the next
         * notifyDataSetChanged().
         */
        public List<ModuleItem> getItems() {
            return items;
        }
    }


    public static class ModuleItem {
        private String key;
        private String name;
        /**
         * Items start hidden until setShow(true) is called.
         */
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

    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }
}
