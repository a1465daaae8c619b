/*
 * Draws the 27 index labels in one centred column, each in an equal slice of the height inside the
 * top and bottom padding. Every pass recomputes the slice size and baselines from the current
 * height and font metrics.
 */
package com.zaldalio.gpstoolbox.view.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The letter column beside an indexed list: A to Z and #, spread over the view's height.
 */
public class IndexBar extends View {

    private static final String[] INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each label gets an equal share of the inner height: 540 px with no padding gives cells
        // of 20 px.
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) INDEX.length;
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Centres the glyphs in the cell. Ascent is negative, so with a 20 px cell, ascent -10 and
        // descent 3, the baseline sits (20 + 10 - 3) / 2 = 13.5 px down the cell.
        float offset = (cell - fm.ascent - fm.descent) / 2;
        for (int i = 0; i < INDEX.length; i++) {
            canvas.drawText(INDEX[i], x, getPaddingTop() + cell * i + offset, mPaint);
        }
    }
}
