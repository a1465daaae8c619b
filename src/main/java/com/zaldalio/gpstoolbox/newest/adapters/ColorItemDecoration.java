/*
 * Draws horizontal divider lines on top of a RecyclerView's items with one Paint, whose color and
 * stroke width come from setColor and setLineWidth. onDrawOver walks the attached child views in
 * layout order. The first child can get a line along its top edge, inset by the top margins. Every
 * child except the last gets a line along its bottom edge, inset by leftMargin and rightMargin.
 * The last child gets a bottom line with the bottom margins only when drawBottom is set.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ColorItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * One Paint is shared by the top, between-item and bottom lines, so color and width always
     * apply to all of them together.
     */
    Paint paint;

    private int leftMargin = 0;     // RecyclerView左侧内边距，也可以说是元素左侧外边距(左下方分割线距离左边的距离)
    private int rightMargin = 0;    // RecyclerView右侧内边距，也可以说是元素右侧外边距(右底部分割线距离右边的距离)
    private boolean drawTop = true; // 是否绘制第一个元素的顶部分割线
    private boolean drawBottom = true; // 是否绘制最后一个元素的底部分割线
    private int topLeftMargin = 0;
    private int topRightMargin = 0;
    private int bottomLeftMargin = 0;
    private int bottomRightMargin =0;

    public ColorItemDecoration() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * 设置左外边距
     */
    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    /**
     * 设置右外边距
     */
    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    /**
     * 设置分割线颜色
     */
    public void setColor(int color) {
        paint.setColor(color);
    }

    /**
     * 设置线条宽度
     */
    public void setLineWidth(float width) {
        paint.setStrokeWidth(width);
    }

    /**
     * 设置顶部分割线是否绘制
     */
    public void setDrawTop(boolean drawTop) {
        this.drawTop = drawTop;
    }

    /**
     * 设置底部分割线是否绘制
     */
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
        // onDrawOver runs after the children are drawn, so the lines paint over item content
        // instead of under it.
        super.onDrawOver(c, parent, state);

        // getChildCount counts attached views, not adapter items, so "first" and "last" mean the
        // first and last views on screen, and the top line moves to whichever item is topmost
        // after a scroll.
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            if (drawTop && i == 0) {  // draw top
                // Horizontal line at the child's top edge; for a child spanning x 0..1080 with
                // topLeftMargin 16 and topRightMargin 16 it runs from 16 to 1064.
                c.drawLine(child.getLeft() + topLeftMargin, child.getTop(), child.getRight() - topRightMargin, child.getTop(), paint);
            }
            // The break skips the between-item line for the last child, so at most one line is
            // drawn at its bottom, and none when drawBottom is false; a single child can get both
            // the top and the bottom line.
            if (i == childSize-1) { // draw bottom
                if (drawBottom) {
                    c.drawLine(child.getLeft() + bottomLeftMargin, child.getBottom(), child.getRight() - bottomRightMargin, child.getBottom(), paint);
                }
                break;
            }
            // 绘制item下方的线
            c.drawLine(child.getLeft() + leftMargin, child.getBottom(), child.getRight() - rightMargin, child.getBottom(), paint);
        }
    }
}
