/*
 * Draws horizontal divider lines over a RecyclerView's visible item views with one shared Paint,
 * whose color and stroke width the setters change. Separate margin pairs inset three kinds of
 * line: the line above the first child, the lines between children and the line under the last
 * child. Two flags turn the outer lines on or off.
 */
package com.lib.highvoltage.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ColorItemDecoration extends RecyclerView.ItemDecoration {

    Paint paint;
    private int leftMargin = 0, rightMargin = 0;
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
        // Children are the laid-out views only, so index 0 is the first visible item, not
        // necessarily adapter position 0; with no children nothing is drawn.
        final int childCount = parent.getChildCount();

        View view;
        for (int i = 0; i < childCount; i++) {
            view = parent.getChildAt(i);
            if (drawTop && i == 0) {//画上面的线
                c.drawLine(view.getLeft() + topLeftMargin, view.getTop(),
                        view.getRight() - topRightMargin, view.getTop(), paint);
            }
            // The last child gets only the bottom line, with the bottom margins, and the loop
            // ends. For three children this draws a top line over child 0, separators under
            // children 0 and 1, and a bottom line under child 2.
            if (i == childCount - 1) {
                if (drawBottom) {//画底部的线
                    c.drawLine(view.getLeft() + bottomLeftMargin, view.getBottom(),
                            view.getRight() - bottomRightMargin, view.getBottom(), paint);
                }
                return;
            }
            c.drawLine(view.getLeft() + leftMargin, view.getBottom(),
                    view.getRight() - rightMargin, view.getBottom(), paint);
        }
    }
}
