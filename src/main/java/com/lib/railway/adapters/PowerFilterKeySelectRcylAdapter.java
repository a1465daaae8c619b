/*
 * Shows the chosen Filter tags, optionally with a remove icon on each tag and an extra action cell
 * after the last tag. The adapter does not change its list when these are tapped. It only reports
 * onClickRemove or onClickAdd to the listener, and the list changes only through replace, remove
 * and add. The action cell exists only while canAddBySelf is true and adds one position after the
 * data.
 */
package com.lib.railway.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.railway.R;
import com.lib.railway.filter.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * 场景：标识选择
 */

public class PowerFilterKeySelectRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Filter> datas = new ArrayList<>();

    /**
     * Neither flag refreshes the list when set, so a change shows only after the next count query
     * or bind.
     */
    private boolean canAddBySelf = false;
    private boolean canRemoveBySelf = false;

    private OnItemClickListener onItemClickListener;

    // 视图类型
    public static final int ITEM_TYPE_ITEM = 10001;
    /**
     * The two constants only separate tag cells from the trailing action cell in getItemViewType
     * and onCreateViewHolder.
     */
    public static final int ITEM_TYPE_ACTION = 10002;


    public PowerFilterKeySelectRcylAdapter() {
    }

    public void setCanAddBySelf(boolean canAddBySelf) {
        this.canAddBySelf = canAddBySelf;
    }

    public void setCanRemoveBySelf(boolean canRemoveBySelf) {
        this.canRemoveBySelf = canRemoveBySelf;
    }

    @Override
    public int getItemCount() {
        // With 3 filters and canAddBySelf set there are 4 positions, and the last one is the
        // action cell.
        return datas.size() + (canAddBySelf ? 1 : 0);
    }

    /**
     * Returns the adapter's own list, and changes made through it are not followed by any redraw.
     */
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
        // Any position past the data is the action cell; with canAddBySelf false no such position
        // exists, since the count equals the data size.
        if (datas.isEmpty() || position >= datas.size()) {
            return ITEM_TYPE_ACTION;
        }

        return ITEM_TYPE_ITEM;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM_TYPE_ACTION) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.railway_item_power_filter_key_more, parent, false);
            return new ViewHolderMore(view);

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.railway_item_power_filter_key_select_info, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder parent, int position) {
        // Dispatches by holder class instead of view type, which agrees because onCreateViewHolder
        // builds ViewHolderMore only for the action type.
        if (parent instanceof ViewHolderMore) {
            handleMore((ViewHolderMore) parent, position);

        } else {
            handleItem((ViewHolder) parent, position);
        }

    }

    private void handleItem(ViewHolder holder, final int position) {
        final Filter node = getItem(position);
        Filter paySubWay = getItem(position);

        holder.tvFlag.setText(paySubWay.getName());
        holder.tvFlag.setBackgroundResource(paySubWay.getBackgroundResId());

        // The remove listener captures this row's Filter, so the callback gets the object itself
        // and not a position that could shift after removals.
        if (canRemoveBySelf) {
            holder.ivRemove.setVisibility(View.VISIBLE);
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

    private void handleMore(ViewHolderMore holder, int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickAdd();
                }
            }
        });

    }

    /**
     * Copies the given filters into the adapter's own list, so later changes to the caller's list
     * do not show.
     */
    public void replace(List<Filter> payWays) {
        datas.clear();
        datas.addAll(payWays);
        notifyDataSetChanged();
    }

    public void remove(Filter filter) {
        // List.remove drops only the first element equal to filter and leaves the list unchanged
        // when none is found; the whole view is redrawn either way.
        datas.remove(filter);
        notifyDataSetChanged();
    }

    public void add(Filter filter) {
        datas.add(filter);
        // The new tag goes at the end of the data, just before the action cell, so the action cell
        // stays last.
        notifyItemInserted(datas.size() - 1);
    }


    static class ViewHolderMore extends RecyclerView.ViewHolder {

        ViewHolderMore(View itemView) {
            super(itemView);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvFlag;
        ImageView ivRemove;

        ViewHolder(View itemView) {
            super(itemView);
            tvFlag = (TextView) itemView.findViewById(R.id.tv_flag);
            ivRemove = itemView.findViewById(R.id.iv_remove);

        }
    }

    /**
     * 设置item点击监听器
     *
     * @param onItemClickListener callback
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * item 点击监听器
     */
    public interface OnItemClickListener {
        /**
         * 点击移除
         */
        void onClickRemove(Filter node);

        void onClickAdd();

    }
}
