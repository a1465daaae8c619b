/*
 * Shows a grid of numbered cells, one per row and column position, in a RecyclerView whose
 * GridLayoutManager is built by init. init must run first: it stores row and col, rebuilds the
 * cell list in row-major order with 1-based indices and clears the selection. hook attaches an
 * object to the cell at a 1-based row and column. Bound cells use one colour when selected,
 * another when holding an object and a third otherwise. Tapping a cell makes it the selection,
 * rebinds all cells and calls the OnItemSelectListener.
 */
package com.lib.highvoltage.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.highvoltage.R;
import com.lib.highvoltage.power.beans.PowerBoxItem;

import java.util.ArrayList;
import java.util.List;

public class PowerBoxRowColRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Cells in row-major order: the cell for row r and column c sits at index col*(r-1)+(c-1).
     */
    private List<RowAndCol> photoItems;
    private RecyclerView recyclerView;
    /**
     * Set only by init; it is also the grid's span count and the stride of the index formula.
     */
    private int col;
    private int row;

    /**
     * Compared by reference in onBindViewHolder; init resets it to null because the old cell
     * objects are discarded.
     */
    private RowAndCol selectedItem;
    private OnItemSelectListener onItemSelectListener;

    public PowerBoxRowColRcylAdapter(RecyclerView recyclerView) {
        this.photoItems = new ArrayList<>();
        this.selectedItem = null;
        this.recyclerView = recyclerView;
    }

    public RowAndCol getSelectedItem() {
        return selectedItem;
    }

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }

    public void init(int row, int col) {

        this.row = row;
        this.col = col;
        // Span count equals col, so each visual row holds one grid row; every init installs a new
        // manager.
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), col, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        photoItems.clear();
        selectedItem = null;

        // Loops start at 1, so indices and labels are 1-based: row 2 and col 3 give six cells
        // labelled 1-1 through 2-3.
        for (int initRow = 1; initRow <= row; initRow++) {

            for (int initCol = 1; initCol <= col; initCol++) {
                RowAndCol rowAndCol = new RowAndCol();
                rowAndCol.setRowIndex(initRow);
                rowAndCol.setColIndex(initCol);
                photoItems.add(rowAndCol);
            }

        }

        notifyDataSetChanged();
    }

    public void hook(PowerBoxItem object, int row, int col) {
        // Maps 1-based row and column to a list index using the col stored by init: with col 3,
        // row 2 and column 1 give 3*1+1-1 = 3, the fourth cell. For an index outside the list,
        // getItem returns null and nothing is stored, but notifyItemChanged still runs with that
        // index.
        int poistion = this.col * (row - 1) + col - 1;
        RowAndCol rowAndCol = getItem(poistion);
        if (rowAndCol != null) {
            rowAndCol.setItem(object);
        }
        notifyItemChanged(poistion);
    }

    /**
     * Returns true when no cell holds an object, which includes a grid with no cells.
     */
    public boolean isHookDataEmpty() {

        for (int i = 0; i < getItemCount(); i++) {
            RowAndCol item = getItem(i);
            if (item != null && item.getItem() != null) {
                return false;
            }
        }

        return true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_power_box_row_col, parent, false);
        return new PowerBoxRowColRcylAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        RowAndCol item = getItem(position);
        Object hook = item.getItem();
        vh.tvLable.setText(String.format("%d-%d", item.getRowIndex(), item.getColIndex()));
        // The selection test comes first, so a selected cell that also holds an object shows the
        // selection colour.
        if (item == getSelectedItem()) {
            vh.llItemParent.setBackgroundColor(Color.parseColor("#ff5522"));
        } else if (hook != null) {
            vh.llItemParent.setBackgroundColor(Color.parseColor("#00ff00"));
        } else {
            vh.llItemParent.setBackgroundColor(Color.parseColor("#f1f1f1"));
        }
        vh.llItemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handler captures this bind's cell, and the full rebind removes the
                // highlight from the previous selection.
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

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLable;
        ConstraintLayout llItemParent;

        ViewHolder(View view) {
            super(view);
            tvLable = view.findViewById(R.id.tv_lable);
            llItemParent = view.findViewById(R.id.ll_item_parent);
        }
    }


    /**
     * Returns null instead of throwing for any index outside 0..size-1.
     */
    public RowAndCol getItem(int position) {
        try {
            return photoItems.get(position);
        } catch (
                IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Returns the adapter's own list, so changes made through it are not announced to the
     * RecyclerView.
     */
    public List<RowAndCol> getItems() {
        return photoItems;
    }

    /**
     * Collects hooked objects in row-major order and skips empty cells; the result is a new list.
     */
    public List<Object> getAllHooks() {
        List<Object> hooks = new ArrayList<>();
        for (RowAndCol hook : photoItems) {
            if (hook.getItem() != null) {
                hooks.add(hook.getItem());
            }
        }
        return hooks;
    }

    /**
     * Uses the same formula as hook but never notifies. A column past col spills into the next
     * row: with col 3, row 1 and column 4 give index 3, which is cell 2-1.
     */
    public RowAndCol getItem(int rowIndex, int colIndex) {
        try {
            return photoItems.get((rowIndex - 1) * getCol() + colIndex - 1);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }


    public interface OnItemSelectListener {
        void onItemSelectChanged();
    }


    /**
     * A non-static inner class, so each instance is tied to an adapter instance; item is null
     * until hook sets it.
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
