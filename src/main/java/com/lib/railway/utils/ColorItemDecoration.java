/*
 * Draws horizontal lines of one colour over the rows of a RecyclerView. It draws an optional line
 * above the first visible row, a divider under each row but the last, and an optional line under
 * the last row. Each kind of line has its own left and right insets, set through the setters
 * before the list is drawn.
 */
package com.lib.railway.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ColorItemDecoration extends RecyclerView.ItemDecoration {
    private int leftMargin = 0;
    private int rightMargin = 0;
    Paint paint;
    private boolean drawTop = true;
    private boolean drawBottom = true;
    private int topLeftMargin = 0;
    private int topRightMargin = 0;
    private int bottomLeftMargin = 0;
    private int bottomRightMargin = 0;

    public ColorItemDecoration() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    /**
     * drawLine uses the stroke width as the line thickness; the default paint width of 0 draws a
     * one-pixel hairline.
     */
    public void setLineWidth(float width) {
        paint.setStrokeWidth(width);
    }

    public void setDrawTop(boolean drawTop) {
        this.drawTop = drawTop;
    }

    public void setDrawBottom(boolean drawBottom) {
        this.drawBottom = drawBottom;
    }

    public void setTopLeftMargin(int topLeftMargin) {
        this.topLeftMargin = topLeftMargin;
    }

    public void setTopRightMargin(int topRightMargin) {
        this.topRightMargin = topRightMargin;
    }

    public void setBottomLeftMargin(int bottomLeftMargin) {
        this.bottomLeftMargin = bottomLeftMargin;
    }

    public void setBottomRightMargin(int bottomRightMargin) {
        this.bottomRightMargin = bottomRightMargin;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Only attached children are counted, so the top line belongs to the first visible row,
        // not necessarily adapter position 0.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (drawTop && i == 0) {
                c.drawLine(child.getLeft() + topLeftMargin, child.getTop(), child.getRight() - topRightMargin, child.getTop(), paint);
            }
            // With three children, the loop draws the top line and a divider under rows 0 and 1,
            // then draws the bottom line under row 2 and returns. A single child gets only the top
            // and bottom lines, and zero children draw nothing.
            if (i == childCount - 1) {
                if (drawBottom) {
                    c.drawLine(child.getLeft() + bottomLeftMargin, child.getBottom(), child.getRight() - bottomRightMargin, child.getBottom(), paint);
                }
                return;
            }
            c.drawLine(child.getLeft() + leftMargin, child.getBottom(), child.getRight() - rightMargin, child.getBottom(), paint);
        }
    }
}
