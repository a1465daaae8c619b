/*
 * Builds a grid of cells for a RecyclerView, with one cell for each row and column position, and
 * each cell can carry one attached object. init sets the column count on a GridLayoutManager and
 * fills the list in row-major order, so every later lookup turns a 1-based row and column into a
 * list position as col * (row - 1) + (col - 1). Tapping a cell stores it as the selection, redraws
 * the whole grid and calls the listener. The cell colour shows the selection first, then whether
 * data is attached, then the empty state. init must run before hook or the row-and-column lookup,
 * since both use the stored column count.
 */
package com.lib.railway.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.railway.R;
import com.lib.railway.power.beans.PowerBoxItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 表箱表计排列adapter
 */


public class PowerBoxRowColRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RowAndCol> photoItems = new ArrayList<>(); // 项数据
    private RecyclerView recyclerView;
    /**
     * Compared by reference in onBindViewHolder, so it can only match a cell object that is still
     * in photoItems; init resets it to null because it replaces every cell.
     */
    private RowAndCol selectedItem = null; // 当前选中项
    private OnItemSelectListener onItemSelectListener;// 选择监听器


    /**
     * Set only by init; the grid holds row * col cells.
     */
    private int row;
    private int col;

    /**
     * 获取当前选中项
     */
    public RowAndCol getSelectedItem() {
        return selectedItem;
    }

    /**
     * 获取行
     */
    public int getRow() {
        return row;
    }

    /**
     * 获取列
     */
    public int getCol() {
        return col;
    }

    public PowerBoxRowColRcylAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Rebuilds the grid from scratch, so any attached objects and the selection are dropped. With
     * row 0 the list stays empty. The column count goes straight to the GridLayoutManager as its
     * span count.
     */
    public void init(int row, int col) {
        this.row = row;
        this.col = col;
        // 根据列数设置网格布局
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), col, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);


        photoItems.clear();
        selectedItem = null;

        // Indices are 1-based; for row 2 and col 3 the cells are added as 1-1, 1-2, 1-3, 2-1, 2-2,
        // 2-3.
        for (int i = 1; i <= row; i++) {
            for (int j = 1; j <= col; j++) {
                RowAndCol rowAndCol = new RowAndCol();
                rowAndCol.setRowIndex(i);
                rowAndCol.setColIndex(j);
                photoItems.add(rowAndCol);
            }

        }

        notifyDataSetChanged();

    }


    /**
     * With 4 columns, rowIndex 2 and colIndex 3 give 4 * 1 + 2 = 6, the seventh cell, labelled
     * 2-3. Passing null data clears that cell.
     */
    public void hook(PowerBoxItem data, int rowIndex, int colIndex) {
        // 找到该数据
        int position = col * (rowIndex - 1) + (colIndex - 1);
        RowAndCol item = getItem(position);
        if (item != null) {
            item.setItem(data);
        }

        // Only this cell is rebound, so it turns green unless it is the selected cell.
        notifyItemChanged(position);
    }

    /* 判断容器内挂接数据是否全部为空 */
    public boolean isHookDataEmpty() {
        // Returns true also when the grid has no cells.
        for (int i = 0; i < getItemCount(); i++) {
            RowAndCol item = getItem(i);
            if (item != null) {
                if (item.getItem() != null) {
                    return false;
                }
            }
        }
        return true;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.railway_item_power_box_row_col, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder parent, int position) {
        ViewHolder holder = (ViewHolder) parent;
        RowAndCol item = getItem(position);
        Object hook = item.getItem();
        holder.tvLable.setText(String.format("%d-%d", item.getRowIndex(), item.getColIndex()));

        // A selected cell shows the selection colour even when it holds data, so attached data
        // shows by colour only on cells that are not selected.
        if (item == getSelectedItem()) {
            holder.llItemParent.setBackgroundColor(Color.parseColor("#ff5522"));
        } else if (hook != null) {
            holder.llItemParent.setBackgroundColor(Color.parseColor("#00ff00"));
        } else {
            holder.llItemParent.setBackgroundColor(Color.parseColor("#f1f1f1"));
        }
        // A new listener is set on every bind and replaces the one left by whatever cell this
        // recycled view showed before. The whole set is redrawn because the previously selected
        // cell must lose its highlight.
        holder.llItemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedItem = item;
                notifyDataSetChanged();
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelectChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return photoItems.size();
    }

    /**
     * 获取一个 项
     */
    public RowAndCol getItem(int position) {
        try {
            return photoItems.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * 获取所有项
     */
    public List<RowAndCol> getItems() {
        // Returns the adapter's own list, so changes made through it are not followed by any
        // redraw.
        return photoItems;
    }

    /**
     * get 所有挂接的数据
     */
    public List<Object> getAllHooks() {
        // Walks the cells in row-major order and collects only the attached objects into a new
        // list, so an empty grid, or one with nothing attached, gives an empty list.
        List<Object> items = new ArrayList<>();

        for (RowAndCol rowAndCol : photoItems) {
            Object object = rowAndCol.getItem();
            if (object != null) {
                items.add(object);
            }
        }

        return items;

    }

    /**
     * 根据 行列 获取
     */
    public RowAndCol getItem(int row, int col) {
        // Uses the same row-major formula as hook, with both arguments 1-based; with 3 columns,
        // row 2 and col 1 give position 3. Returns null when the position falls outside the list.
        int realRow = row - 1; // realRow 从 0 开始

        try {
            int pos = (col - 1) + realRow * getCol();
            return photoItems.get(pos);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvLable;

        ConstraintLayout llItemParent;

        ViewHolder(View itemView) {
            super(itemView);
            tvLable = itemView.findViewById(R.id.tv_lable);
            llItemParent = itemView.findViewById(R.id.ll_item_parent);

        }
    }

    /**
     * 选择条目的监听
     */
    public interface OnItemSelectListener {
        /**
         * 当前选中项位置变化
         */
        void onItemSelectChanged();
    }


    /**
     * Inner class, so each cell keeps a reference to its adapter; item stays null until hook
     * attaches something.
     */
    public class RowAndCol {
        private int rowIndex;
        private int colIndex;

        private Object item;

        public int getRowIndex() {
            return rowIndex;
        }

        public void setRowIndex(int rowIndex) {
            this.rowIndex = rowIndex;
        }

        public int getColIndex() {
            return colIndex;
        }

        public void setColIndex(int colIndex) {
            this.colIndex = colIndex;
        }

        public Object getItem() {
            return item;
        }

        public void setItem(Object item) {
            this.item = item;
        }
    }
}
