/*
 * Adds a gap below each RecyclerView item except the last one. The gap is the pixel value given to
 * setItemSpace, and it stays 0 until that setter is called.
 */
package com.lib.railway.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves itemSpace pixels below every item but the last.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int itemSpace;

    public void setItemSpace(int itemSpace) {
        this.itemSpace = itemSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With 5 items, positions 0 to 3 get the gap and position 4 does not. With no adapter, no
        // item gets a gap.
        if (adapter != null && position < adapter.getItemCount() - 1) {
            outRect.bottom = itemSpace;
        }
    }
}
