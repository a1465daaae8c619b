/*
 * Lays out the content child full-width at x 0 with the remaining children after it, and reveals
 * the menu by scrolling the view's own content between 0 and mMenuWidth. onInterceptTouchEvent
 * records the down point and takes over once the finger passes the touch slop. onTouchEvent then
 * drags the row, and on release it animates through a Scroller whose steps computeScroll applies
 * frame by frame.
 */
package com.zaldalio.gpstoolbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row whose first child fills the row and whose other children, the menu buttons, sit
 * past its right edge. Dragging left reveals them; on release the row snaps open or shut. In iOS
 * mode (setIos(true)) a tap on an open row only shuts it.
 */
public class SwipeMenuView extends ViewGroup {

    /**
     * Horizontal travel in pixels beyond which a touch counts as a drag.
     */
    private final int mTouchSlop;

    private final Scroller mScroller;

    private boolean mIos = true;

    private boolean mLeftSwipe = true;

    /**
     * Sum of the visible menu children's widths, set in onMeasure; it is also the largest allowed
     * scroll.
     */
    private int mMenuWidth;

    private float mDownX;

    private float mLastX;

    private boolean mDragging;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
        // Being clickable makes the view take the down event, so later moves reach onTouchEvent
        // even when no child takes the touch.
        setClickable(true);
    }

    public SwipeMenuView setIos(boolean ios) {
        mIos = ios;
        return this;
    }

    /**
     * The menu children sit right of the content, so they open with a left swipe; only true
     * matches that layout.
     */
    public SwipeMenuView setLeftSwipe(boolean leftSwipe) {
        mLeftSwipe = leftSwipe;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        mMenuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                // The content child is forced to the full width, and its height becomes the row
                // height; each menu child is then given exactly that height.
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
                height = child.getMeasuredHeight();
            } else {
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                mMenuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children sit side by side from x 0, so the menu starts at the row's right edge and
            // shows only when the row is scrolled.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Any horizontal move past the slop takes the gesture. The parent is told not to
                // intercept, so it cannot take over the touch mid-drag.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // In iOS mode, a release on an open row to the left of the revealed buttons closes
                // the row and is consumed, so the content gets no click. With width 400 and 150 px
                // open, a release at x 200 closes the row, while one at x 300 reaches the buttons.
                if (mIos && getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    smoothClose();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                }
                // Moving the finger left gives a positive dx and opens the row further: going from
                // x 100 to x 70 scrolls 30 px more, clamped to the range 0 to mMenuWidth.
                float dx = mLastX - ev.getX();
                mLastX = ev.getX();
                scrollTo((int) Math.max(0, Math.min(mMenuWidth, getScrollX() + dx)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // The row snaps open once it is past half the menu: with 200 px of menu, a
                    // scroll of 120 opens it and 80 closes it.
                    if (getScrollX() > mMenuWidth / 2) {
                        smoothTo(mMenuWidth);
                    } else {
                        smoothClose();
                    }
                    mDragging = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void smoothClose() {
        smoothTo(0);
    }

    private void smoothTo(int x) {
        // Scrolls from wherever the row is now; invalidate leads to computeScroll, which drives
        // the animation.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame applies the Scroller's position and asks for another frame until the Scroller
        // reports that it has finished.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }
}
