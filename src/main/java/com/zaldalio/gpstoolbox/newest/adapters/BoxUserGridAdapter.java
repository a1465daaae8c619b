/*
 * Backs a GridView of meter cells and keeps one selected position. A tap on the grid moves the
 * selection, redraws every cell and reports the tapped cell. Each cell's label is computed from
 * its position and the grid's current column count, not from the cell's data, so the labels change
 * if the column count changes. replace swaps in a new list and moves the selection back to
 * position 0.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.VnetPointItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The meter cells of a power box, row by row in the grid's columns. One cell is selected (the
 * first at the start); a cell with a barcode or photos shows it.
 */
public class BoxUserGridAdapter extends BaseAdapter {
    /**
     * Kept so row and column labels can read the grid's column count when they are built.
     */
    private final GridView gridView;
    private final List<VnetPointItem> items = new ArrayList<>();
    /**
     * replace sets this to 0 even when the list is empty, which is why getSelectedItem checks it
     * against the size.
     */
    private int selectedPosition;
    private OnItemSelectListener onItemSelectListener;

    public interface OnItemSelectListener {
        void onItemSelect(VnetPointItem entity);
    }

    public BoxUserGridAdapter(GridView gridView) {
        this.gridView = gridView;
        // The adapter sets its own item click listener on the grid, and a later call to
        // setOnItemClickListener on the grid would replace it.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;
                // Redrawing every cell is what moves the highlight from the old cell to the new
                // one.
                notifyDataSetChanged();
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelect(items.get(position));
                }
            }
        });
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    /**
     * The list must not be null, since it is passed straight to addAll.
     */
    public void replace(Collection<VnetPointItem> list) {
        items.clear();
        items.addAll(list);
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<VnetPointItem> getItemList() {
        return items;
    }

    /**
     * The selected cell, null when the grid is empty.
     */
    public VnetPointItem getSelectedItem() {
        return selectedPosition < items.size() ? items.get(selectedPosition) : null;
    }

    /**
     * The selected cell as "row-column", counted from 1: the second cell of a 3-column grid is
     * "1-2".
     */
    public String getSelectedItemRowCol() {
        return rowCol(selectedPosition);
    }

    private String rowCol(int position) {
        // Clamping to 1 keeps the division defined when the grid reports zero or fewer columns.
        // For example, position 5 in 3 columns gives 5/3+1 = 2 and 5%3+1 = 3, so "2-3".
        int columns = Math.max(1, gridView.getNumColumns());
        return (position / columns + 1) + "-" + (position % columns + 1);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public VnetPointItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_box_user_grid, parent, false);
        }
        VnetPointItem item = items.get(position);
        TextView tvRowCol = convertView.findViewById(R.id.tv_row_col);
        // A cell counts as filled when it has either a barcode or photos, and filled cells get a
        // blue label.
        boolean filled = !TextUtils.isEmpty(item.getQrcode()) || !TextUtils.isEmpty(item.getImgs());
        tvRowCol.setText(rowCol(position));
        tvRowCol.setTextColor(filled ? Color.parseColor("#1E88E5") : Color.BLACK);
        // The background is set in both cases because a recycled view may still carry the
        // highlight of the cell it showed before.
        convertView.setBackgroundColor(position == selectedPosition ? Color.parseColor("#FFE082") : Color.TRANSPARENT);
        return convertView;
    }
}
