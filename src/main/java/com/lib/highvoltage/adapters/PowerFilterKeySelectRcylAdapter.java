/*
 * Shows an editable list of Filter tags, with an optional trailing cell for adding one.
 * getItemCount reserves an extra position when canAddBySelf is set, getItemViewType marks
 * positions past the data as ITEM_TYPE_ACTION, and onCreateViewHolder inflates a separate layout
 * for them. When canRemoveBySelf is set, tags show a remove icon. Add and remove taps only reach
 * the OnItemClickListener; the list itself changes only through add, remove or replace.
 */
package com.lib.highvoltage.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.highvoltage.R;
import com.lib.highvoltage.filter.Filter;

import java.util.ArrayList;
import java.util.List;

public class PowerFilterKeySelectRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ITEM_TYPE_ITEM = 10001;
    public static final int ITEM_TYPE_ACTION = 10002;
    private List<Filter> datas;
    private OnItemClickListener onItemClickListener;
    private boolean canAddBySelf;
    private boolean canRemoveBySelf;

    public PowerFilterKeySelectRcylAdapter() {
        datas = new ArrayList<>();
        canAddBySelf = false;
        canRemoveBySelf = false;
    }

    /**
     * Does not refresh; the count and layout change on the next notify.
     */
    public void setCanAddBySelf(boolean canAddBySelf) {
        this.canAddBySelf = canAddBySelf;
    }

    public void setCanRemoveBySelf(boolean canRemoveBySelf) {
        this.canRemoveBySelf = canRemoveBySelf;
    }

    @Override
    public int getItemCount() {
        // For example, three filters with canAddBySelf give a count of 4, with the add cell at
        // position 3.
        return datas.size() + (this.canAddBySelf ? 1 : 0);
    }

    public List<Filter> getDatas() {
        return datas;
    }

    public Filter getItem(int position) {
        try {
            return datas.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the data size is the add cell: with no filters and canAddBySelf,
        // position 0 is the add cell.
        if (datas.isEmpty() || position >= datas.size()) {
            return ITEM_TYPE_ACTION;
        } else {
            return ITEM_TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_ACTION) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_power_filter_key_more, parent, false);
            return new PowerFilterKeySelectRcylAdapter.ViewHolderMore(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_power_filter_key_select_info, parent, false);
            return new PowerFilterKeySelectRcylAdapter.ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class that onCreateViewHolder chose from the view type.
        if (holder instanceof PowerFilterKeySelectRcylAdapter.ViewHolderMore) {
            handleMore((PowerFilterKeySelectRcylAdapter.ViewHolderMore) holder, position);
        } else {
            handleItem((PowerFilterKeySelectRcylAdapter.ViewHolder) holder, position);
        }
    }

    private void handleItem(final PowerFilterKeySelectRcylAdapter.ViewHolder holder, final int position) {

        final Filter node = getItem(position);

        final Filter item = getItem(position);

        holder.tvFlag.setText(item.getName());
        holder.tvFlag.setBackgroundResource(item.getBackgroundResId());

        // The listener is set on each bind because holders are reused; it captures the filter
        // bound at this position.
        if (canRemoveBySelf) {
            // 显示移除按钮
            holder.ivRemove.setVisibility(View.VISIBLE);
            // 移除按钮点击事件
            holder.ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickRemove(node);
                    }
                }
            });
        } else {
            holder.ivRemove.setVisibility(View.GONE);
        }
    }

    private void handleMore(final PowerFilterKeySelectRcylAdapter.ViewHolderMore holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //轻触后
                if (onItemClickListener != null) {
                    onItemClickListener.onClickAdd();
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvFlag;
        ImageView ivRemove;

        ViewHolder(View view) {
            super(view);
            tvFlag = view.findViewById(R.id.tv_flag);
            ivRemove = view.findViewById(R.id.iv_remove);
        }
    }

    static class ViewHolderMore extends RecyclerView.ViewHolder {
        ViewHolderMore(View view) {
            super(view);
        }
    }

    public void replace(List<Filter> payWays) {
        datas.clear();
        datas.addAll(payWays);
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to node; the whole list is refreshed because no position is
     * passed.
     */
    public void remove(Filter node) {
        this.datas.remove(node);
        notifyDataSetChanged();
    }

    public void add(Filter node) {
        this.datas.add(node);
        // Appends after the last filter and before the add cell, so the add cell stays last.
        notifyItemInserted(this.datas.size() - 1);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onClickRemove(Filter item);

        void onClickAdd();
    }
}
