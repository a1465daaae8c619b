/*
 * Holds MainItem menu entries and binds each one to an item_main_menu cell showing its icon, its
 * name and a dot for new content. The list changes only through replace, add, addAll and
 * removeAll, and each of these notifies RecyclerView after the change. getDataList hands out the
 * live list, so edits made through it are not announced. A tap on a cell passes that cell's
 * MainItem to the listener set through setOnItemCLickListener, if there is one.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.constants.ClickRunnable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A grid of menu entries: icon and name, a dot for something new; a tap goes to the listener.
 */
public class MainItemRecyAdapter extends RecyclerView.Adapter<MainItemRecyAdapter.ViewHolder> {
    /**
     * Backing list, whose order is the display order.
     */
    private final List<MainItem> items = new ArrayList<>();
    /**
     * Null until set; while it is null, taps do nothing.
     */
    private OnItemCLickListener onItemCLickListener;

    public interface OnItemCLickListener {
        void onClickItem(MainItem item);
    }

    public static class MainItem {
        private final String name;
        private final int iconRes;
        /**
         * Read only at bind time, and the setter does not notify, so a change shows once the row
         * is bound again.
         */
        private boolean showNewTips;
        private ClickRunnable clickRunnable;

        public MainItem(String name, int iconRes) {
            this.name = name;
            this.iconRes = iconRes;
        }

        public String getName() {
            return name;
        }

        public int getIconRes() {
            return iconRes;
        }

        public boolean isShowNewTips() {
            return showNewTips;
        }

        public void setShowNewTips(boolean showNewTips) {
            this.showNewTips = showNewTips;
        }

        public ClickRunnable getClickRunnable() {
            return clickRunnable;
        }

        public void setClickRunnable(ClickRunnable clickRunnable) {
            this.clickRunnable = clickRunnable;
        }
    }

    public void setOnItemCLickListener(OnItemCLickListener listener) {
        this.onItemCLickListener = listener;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the passed collection
     * do not reach it. A full refresh follows because every position may have changed.
     */
    public void replace(Collection<MainItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void add(MainItem item) {
        items.add(item);
        // The new item sits at the last index: after adding to four items the size is 5, so
        // position 4 is announced.
        notifyItemInserted(items.size() - 1);
    }

    public void addAll(Collection<MainItem> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * MainItem does not override equals, so only the very same instances are removed, every
     * occurrence of each.
     */
    public void removeAll(Collection<MainItem> list) {
        items.removeAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so changes made through it bypass the notify calls above.
     */
    public List<MainItem> getDataList() {
        return items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final MainItem item = items.get(position);
        holder.ivIcon.setImageResource(item.getIconRes());
        holder.tvTitle.setText(item.getName());
        // GONE rather than INVISIBLE, so a hidden dot takes no space.
        holder.vNewTips.setVisibility(item.isShowNewTips() ? View.VISIBLE : View.GONE);
        // The item is captured at bind time, but the listener field is read at tap time, so a
        // listener set after binding still gets taps. Each bind replaces the click listener on the
        // recycled view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemCLickListener != null) {
                    onItemCLickListener.onClickItem(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;
        View vNewTips;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            vNewTips = itemView.findViewById(R.id.v_new_tips);
        }
    }
}
