/*
 * Draws vertical lines over the child views of a RecyclerView laid out by the given
 * GridLayoutManager, after the children are drawn. The column of each child is worked out from its
 * adapter position, which decides whether it gets a left line and a right line. Color and stroke
 * width come from the setters, which change one shared Paint.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws vertical lines between the columns of a grid: on the right of each cell that is not the
 * last of its row, and on the outer left and right edges when asked.
 */
public class VertialColorItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    /**
     * The span count is read from it on every draw, so changing the span count is picked up
     * without rebuilding the decoration.
     */
    private final GridLayoutManager layoutManager;
    private boolean drawLeft = true;
    private boolean drawRight = true;

    public VertialColorItemDecoration(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        paint.setAntiAlias(true);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setLineWidth(float width) {
        // The stroke is centred on each edge, so half of its width falls inside the cell.
        paint.setStrokeWidth(width);
    }

    public void setDrawLeft(boolean drawLeft) {
        this.drawLeft = drawLeft;
    }

    public void setDrawRight(boolean drawRight) {
        this.drawRight = drawRight;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Drawing here rather than in onDraw puts the lines on top of the cells.
        super.onDrawOver(c, parent, state);
        int spanCount = layoutManager.getSpanCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Views whose adapter position is unknown, such as ones being removed, are skipped.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // The column comes from the position modulo the span count, which holds only while
            // every item spans one column. With 3 spans, position 7 is column 1.
            int column = position % spanCount;
            // The outer left line goes only on the first column.
            if (column == 0 && drawLeft) {
                c.drawLine(child.getLeft(), child.getTop(), child.getLeft(), child.getBottom(), paint);
            }
            // Every column except the last gets a line on its right edge; the last column gets one
            // only when drawRight is set. With 3 spans and drawRight false, columns 0 and 1 draw a
            // line and column 2 does not.
            if (column < spanCount - 1 || drawRight) {
                c.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), paint);
            }
        }
    }
}
