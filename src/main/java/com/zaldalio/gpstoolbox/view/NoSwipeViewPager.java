/*
 * Gates the ViewPager's touch handling on a single flag that callers set, leaving page changes
 * made through setCurrentItem untouched.
 */
package com.zaldalio.gpstoolbox.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages turn by swiping only when setCanSwipe(true) was called; otherwise only
 * setCurrentItem moves it.
 */
public class NoSwipeViewPager extends ViewPager {

    private boolean canSwipe = false;

    public NoSwipeViewPager(Context context) {
        super(context);
    }

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanSwipe(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }

    /**
     * With swiping off, no touch is intercepted, so child views keep getting their taps.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canSwipe && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The && short-circuits, so with swiping off the pager never sees the drag and reports the
        // event as unhandled.
        return canSwipe && super.onTouchEvent(ev);
    }
}
