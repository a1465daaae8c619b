/*
 * Supplies a ListView with rows built from a list of T. getView inflates the subclass layout only
 * when no recycled row is offered, keeps the subclass holder as that row's tag, and then binds the
 * position to the holder on every call. setList swaps the list and asks the ListView to redraw.
 */
package com.zaldalio.gpstoolbox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter over a list of T that keeps one holder per recycled row. A subclass names
 * the row layout, makes the holder and binds a position to it.
 */
public abstract class BaseListAdapter<T, VH extends BaseViewHolder> extends BaseAdapter {

    /**
     * Used only to get the inflater for new rows.
     */
    protected Context mContext;

    /**
     * Never null: it starts empty and setList turns null into an empty list, so getCount needs no
     * null check.
     */
    protected List<T> mList = new ArrayList<>();

    public BaseListAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<T> list) {
        // Keeps the caller's list itself, so later changes to it appear at the next redraw.
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so a row's id shifts when earlier rows are added or removed.
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        // Null means no recycled row. Inflating with attachToRoot false applies the parent's
        // layout params but leaves adding the row to the ListView.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getLayoutResource(), parent, false);
            holder = onCreateViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Recycled rows were made in the branch above, so their tag is the holder stored
            // there.
            holder = (VH) convertView.getTag();
        }
        onBindViewHolder(position, holder);
        return convertView;
    }

    public abstract int getLayoutResource();

    public abstract VH onCreateViewHolder(View itemView);

    public abstract void onBindViewHolder(int position, VH holder);
}
