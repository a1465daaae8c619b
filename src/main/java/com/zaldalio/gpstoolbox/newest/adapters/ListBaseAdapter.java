/*
 * Keeps a typed row list and inflates one layout for every row, named by the subclass through
 * getLayoutId. Binding is handed to onBindItemHolder with the position, so the subclass reads
 * mDataList itself. The update methods pick the narrowest RecyclerView notification they can.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.newest.view.SuperViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter with one row layout: subclasses give the layout and bind a row.
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Subclasses read rows from this list by position in onBindItemHolder; getDataList exposes the
     * same list.
     */
    protected List<T> mDataList = new ArrayList<>();

    public ListBaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Asked each time a new holder is made; there is only one view type.
     */
    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(getLayoutId(), parent, false);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * Replaces the rows.
     */
    public void setDataList(Collection<T> list) {
        // a subclass may pass its own backing list: copy before clearing
        List<T> copy = new ArrayList<>(list);
        mDataList.clear();
        mDataList.addAll(copy);
        notifyDataSetChanged();
    }

    /**
     * Appends rows.
     */
    public void addAll(Collection<T> list) {
        int start = mDataList.size();
        // addAll returns false for an empty collection, so nothing is announced then. start is
        // taken before adding, so 5 rows plus 3 new ones report positions 5 to 7.
        if (mDataList.addAll(list)) {
            notifyItemRangeInserted(start, list.size());
        }
    }

    public void remove(int position) {
        // An index out of range throws here, before any notification.
        mDataList.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one move up and are rebound with their new positions: removing
        // index 3 of 10 leaves 9 rows and refreshes 6 of them from index 3. Removing the last row
        // needs no refresh.
        if (position != mDataList.size()) {
            notifyItemRangeChanged(position, mDataList.size() - position);
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
