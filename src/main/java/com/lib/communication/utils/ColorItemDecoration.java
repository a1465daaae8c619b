/*
 * Draws horizontal divider lines over a RecyclerView's visible children with one shared Paint: an
 * optional line along the top of the first child, a line under each middle child, and an optional
 * line under the last child. The setters only store margins, color and width, and these take
 * effect on the next draw pass, where each line is inset from the child's left and right edges.
 */
package com.lib.communication.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ColorItemDecoration extends RecyclerView.ItemDecoration {

    private int leftMargin = 0;
    private int rightMargin = 0;
    private boolean drawTop = true;
    private boolean drawBottom = true;
    private int topLeftMargin = 0;
    private int topRightMargin = 0;
    private int bottomLeftMargin = 0;
    private int bottomRightMargin = 0;

    //定义画笔
    Paint paint = new Paint();

    /**
     * Anti-aliasing is on. Until setLineWidth is called the stroke width is 0, which Android draws
     * as a one-pixel hairline.
     */
    public ColorItemDecoration() {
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
        paint.setStrokeWidth(width); //线宽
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

    /**
     * Runs after the children are drawn, so the lines sit on top of item content.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int childCount = parent.getChildCount();
        // The children are the views currently laid out, so index 0 is the first visible item, not
        // necessarily adapter position 0, and the top line moves with scrolling.
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            //画头部
            if (drawTop && i == 0)
                c.drawLine(view.getLeft() + topLeftMargin, view.getTop(), view.getRight() - topRightMargin, view.getTop(), paint);
            //画尾线
            if (i == childCount - 1) {
                // The last child uses the bottom margins instead of the regular ones and then ends
                // the loop, so it never also gets the middle divider. With a single child, both
                // the top and the bottom lines are drawn.
                if (drawBottom)
                    c.drawLine(view.getLeft() + bottomLeftMargin, view.getBottom(), view.getRight() - bottomRightMargin, view.getBottom(), paint);
                break;
            }

            // Lines are centered on the child's bottom edge, so a wide stroke reaches half its
            // width into the next item.
            c.drawLine(view.getLeft() + leftMargin, view.getBottom(), view.getRight() - rightMargin, view.getBottom(), paint); //绘制分割线
        }
    }
}
