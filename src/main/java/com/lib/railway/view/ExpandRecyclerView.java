/*
 * Measures the list against an effectively unbounded height, so it lays out every item at full
 * size instead of scrolling inside itself. The width spec from the parent is passed on unchanged.
 */
package com.lib.railway.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that takes the full height of its items, for use inside a scrolling parent.
 */
public class ExpandRecyclerView extends RecyclerView {

    public ExpandRecyclerView(Context context) {
        super(context);
    }

    public ExpandRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // AT_MOST with Integer.MAX_VALUE >> 2 gives a huge upper bound. The shift keeps the size
        // within the low 30 bits of a MeasureSpec, whose top two bits hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
