/*
 * Keeps the items in a private ArrayList and renders each row through a content holder.
 * onCreateViewHolder asks the subclass for a new ContentBaseViewHolder, inflates the layout it
 * names, lets it find its views, and wraps both in an ItemViewHolder. onBindViewHolder then passes
 * the position and item to that content. The methods that change the list call
 * notifyDataSetChanged afterwards, except the positional update, which rebinds only that row.
 */
package com.lib.commui.nova.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over its own copy of a list. Each row's content comes from a
 * ContentBaseViewHolder made by onCreateContentViewHolder. mSelectedPosition is free for pages that
 * mark one row (-1 when none).
 */
public abstract class BusinessBaseAdapter<T, VH extends ContentBaseViewHolder> extends RecyclerView.Adapter<BusinessBaseAdapter.ItemViewHolder> {

    public int mSelectedPosition = -1;

    private final List<T> mListData = new ArrayList<>();

    public abstract VH onCreateContentViewHolder();

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row gets its own content holder, so its views are looked up once in
        // onInflateContentView and reused on every rebind.
        VH content = onCreateContentViewHolder();
        // Passing parent lets the layout's parameters apply, and attachToRoot false leaves it to
        // RecyclerView to add the row view.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(content.onGetContentResId(), parent, false);
        content.onInflateContentView(itemView);
        return new ItemViewHolder(itemView, content);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // ItemViewHolder stores the content untyped, so this call is unchecked.
        holder.content.onBindContentView(position, mListData.get(position));
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    /**
     * The adapter's own list; changes made to it need a notify call.
     */
    public List<T> getListData() {
        return mListData;
    }

    public T getItemData(int position) {
        return mListData.get(position);
    }

    public int getItemPosition(T data) {
        return mListData.indexOf(data);
    }

    /**
     * The items are copied into the adapter's list, so later changes to list do not reach it. A
     * null list just empties the adapter.
     */
    public void setListData(List<T> list) {
        mListData.clear();
        if (list != null) {
            mListData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * A null list adds nothing but still redraws every row.
     */
    public void addListData(List<T> list) {
        if (list != null) {
            mListData.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addDataToFirst(T data) {
        mListData.add(0, data);
        notifyDataSetChanged();
    }

    public void insertListItem(int position, T data) {
        // position may run from 0 to size inclusive; outside that range ArrayList throws
        // IndexOutOfBoundsException.
        mListData.add(position, data);
        notifyDataSetChanged();
    }

    public void updateListItem(int position, T data) {
        // set throws for a position outside the list, and only this row is rebound.
        mListData.set(position, data);
        notifyItemChanged(position);
    }

    /**
     * Redraws the row holding data (found with equals), or adds data as the last row when absent.
     */
    public void updateListItem(T data) {
        int position = mListData.indexOf(data);
        if (position >= 0) {
            updateListItem(position, data);
        } else {
            mListData.add(data);
            notifyDataSetChanged();
        }
    }

    public void deleteListItem(int position) {
        // deleteListItem(T) passes indexOf, which gives -1 for an absent item, so this range check
        // turns that case into a silent no-op.
        if (position >= 0 && position < mListData.size()) {
            mListData.remove(position);
            notifyDataSetChanged();
        }
    }

    public void deleteListItem(T data) {
        deleteListItem(mListData.indexOf(data));
    }

    public void clearData() {
        mListData.clear();
        notifyDataSetChanged();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ContentBaseViewHolder content;

        ItemViewHolder(View itemView, ContentBaseViewHolder content) {
            super(itemView);
            this.content = content;
        }
    }
}
