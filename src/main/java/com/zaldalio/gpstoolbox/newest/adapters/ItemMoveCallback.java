/*
 * Lets the user reorder rows by long-pressing and dragging vertically, passing each move to an
 * adapter that implements ItemTouchHelperContract; swiping is turned off.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag to reorder a list (long press, up and down); no swipe.
 */
public class ItemMoveCallback extends ItemTouchHelper.Callback {
    /**
     * The target that reorders its rows when told.
     */
    private final ItemTouchHelperContract adapter;

    /**
     * What an adapter that can be reordered does.
     */
    public interface ItemTouchHelperContract {
        void onRowMoved(int fromPosition, int toPosition);
    }

    public ItemMoveCallback(ItemTouchHelperContract adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only the up and down drag directions are allowed; the swipe flags are zero, matching
        // isItemViewSwipeEnabled.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Called as the dragged row passes over another. Both adapter positions go to onRowMoved
        // unchecked, and returning true tells ItemTouchHelper that the move was made.
        adapter.onRowMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
