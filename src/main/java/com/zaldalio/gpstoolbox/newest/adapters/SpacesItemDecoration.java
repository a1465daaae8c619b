/*
 * Adds top space to the item at adapter position 0 and bottom space to the item at the last
 * position, using the heights set through the setters. Both heights default to 0.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space above the first row and below the last.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int headerHeight;
    private int footerHeight;

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    public void setFooterHeight(int footerHeight) {
        this.footerHeight = footerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A RecyclerView without an adapter counts as empty.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        if (position == 0) {
            outRect.top = headerHeight;
        }
        // With one item, position 0 is also count - 1, so that item gets both the header and the
        // footer space.
        if (position == count - 1) {
            outRect.bottom = footerHeight;
        }
    }
}
