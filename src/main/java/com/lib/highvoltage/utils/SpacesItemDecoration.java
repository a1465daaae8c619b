/*
 * Gives every RecyclerView item an equal pixel margin on all four sides.
 */
package com.lib.highvoltage.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the same space in pixels on every side of each item.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * This is 0 until setItemSpace is called, so the decoration has no effect by default.
     */
    private int itemSpace;

    public void setItemSpace(int itemSpace) {
        this.itemSpace = itemSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Offsets add up between neighbours: with itemSpace 8, adjacent items sit 16 px apart, and
        // edge items sit 8 px from the list border.
        outRect.set(itemSpace, itemSpace, itemSpace, itemSpace);
    }
}
