/*
 * Arranges the group's children in rows that wrap, where RadioGroup would put them in a single
 * line. onMeasure walks the children left to right and adds each margin-inclusive width to the
 * current row. It starts a new row when the row plus horizontal padding would pass the offered
 * width. The widest row and the summed row heights, plus padding, become the size unless a
 * dimension is EXACTLY. onLayout repeats the same walk against the width it was given, placing
 * each child at a running x and y.
 */
package com.lib.commui.nova.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

public class FlowRadioGroup extends RadioGroup {
    public FlowRadioGroup(Context context) {
        super(context);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取自定义ViewGroup在上一个ViewGroup中已经被设置好的大小和经过计算得到的模式
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // 遍历childView进行测量
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int childCount = getChildCount();
        int flowLayoutWidth = 0;//自定义ViewGroup的总宽度
        int flowLayoutHeight = 0;//自定义ViewGroup的总高度
        int lineWidth = 0;//当前行的长度
        int lineHeight = 0;//当前行的高度

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // The cast holds for params extending MarginLayoutParams, which RadioGroup's own
            // LayoutParams do.
            MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
            int childViewWidth = childView.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int childViewHeight = childView.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            // Example: offered width 300, padding 10 each side, children 100 wide with no margins:
            // two fit in a row (200 + 20 = 220), the third gives 320 > 300 and wraps. A first
            // child that is already too wide wraps at once, adding an empty row of height 0.
            if (lineWidth + childViewWidth + getPaddingLeft() + getPaddingRight() > sizeWidth) {
                //childView需要换行
                flowLayoutWidth = Math.max(lineWidth, flowLayoutWidth);
                flowLayoutHeight += lineHeight;

                //把当前childView的数据则作为新的一行的开头
                lineWidth = childViewWidth;
                lineHeight = childViewHeight;
            } else {
                //childView不需要换行
                lineWidth += childViewWidth;
                lineHeight = Math.max(lineHeight, childViewHeight);
            }
            // The last row is never closed by a wrap, so it is added here; with no children the
            // loop does not run and the size is padding only.
            if (i == childCount - 1) {
                //如果是最后一个childView
                flowLayoutWidth = Math.max(lineWidth, flowLayoutWidth);
                flowLayoutHeight += lineHeight;
            }
        }
        //继续设置padding
        flowLayoutWidth += getPaddingLeft() + getPaddingRight();
        flowLayoutHeight += getPaddingTop() + getPaddingBottom();
        //通过setMeasuredDimension存储设置自定义ViewGroup的大小
        setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY) ? sizeWidth : flowLayoutWidth,
                (modeHeight == MeasureSpec.EXACTLY ? sizeHeight : flowLayoutHeight));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int lineHeight = 0;//当前行的高度

        // Despite its name this is the running x where the next child's margin box starts; it
        // resets to the left padding on each wrap.
        int paddingLeft = getPaddingLeft();//当前子View左边的起始位置
        int paddingTop = getPaddingTop();//当前行上边的起始位置

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            int childViewWidth = childView.getMeasuredWidth();
            int childViewHeight = childView.getMeasuredHeight();
            MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
            if (layoutParams.leftMargin + paddingLeft + childViewWidth + layoutParams.rightMargin + getPaddingRight() > (r - l)) {
                //需要换行
                paddingLeft = getPaddingLeft();
                paddingTop += lineHeight;
                lineHeight = getChildAt(i).getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            } else {
                //不需要换行
                lineHeight = Math.max(lineHeight, childViewHeight + layoutParams.topMargin + layoutParams.bottomMargin);
            }
            int leftx = paddingLeft + layoutParams.leftMargin;
            int topy = paddingTop + layoutParams.topMargin;
            int rightx = leftx + childViewWidth;
            int bottomy = topy + childViewHeight;
            childView.layout(leftx, topy, rightx, bottomy);
            paddingLeft = paddingLeft + layoutParams.leftMargin + childViewWidth + layoutParams.rightMargin;
        }
    }

}
