/*
 * Reserves a title-height gap above every row that starts a tag group and paints the tag bar into
 * that gap beneath the rows. It also paints the first visible row's bar over the list at its top.
 * Adapter positions index directly into the given list, so the list must stay in step with the
 * adapter's data. startsGroup is the shared rule for where gaps and bars go.
 */
package com.zaldalio.gpstoolbox.view.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Draws a title bar with the tag above the first row of each tag group of a list, and keeps the
 * current group's title pinned at the top.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    /**
     * The list is held as given, so later changes to it show up on the next layout or draw.
     */
    private final List<? extends ISuspensionInterface> mDatas;

    private final Paint mBgPaint = new Paint();

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int mTitleHeight;

    private final int mTextPadding;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        mBgPaint.setColor(Color.rgb(0xEE, 0xEE, 0xEE));
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        // The bar is 28 dp high, and the text is inset from the left by half of that.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28,
                context.getResources().getDisplayMetrics());
        mTextPadding = mTitleHeight / 2;
    }

    private boolean startsGroup(int position) {
        // Out-of-range positions include -1, which RecyclerView returns for views without an
        // adapter position.
        if (position < 0 || position >= mDatas.size() || !mDatas.get(position).isShowSuspension()) {
            return false;
        }
        String tag = mDatas.get(position).getSuspensionTag();
        // A row starts a group when its tag is non-null and differs from the tag of the row above;
        // tags A, A, B give group starts at 0 and 2.
        return tag != null && (position == 0 || !tag.equals(mDatas.get(position - 1).getSuspensionTag()));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (startsGroup(parent.getChildAdapterPosition(view))) {
            // Pushes the row down by the bar height so onDraw has room to paint the bar.
            outRect.set(0, mTitleHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsGroup(position)) {
                // The bar fills the reserved gap just above the child.
                drawTitle(c, parent, child.getTop() - mTitleHeight, mDatas.get(position).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        // The first child is the topmost row on screen, and its tag names the current group.
        int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (position < 0 || position >= mDatas.size() || !mDatas.get(position).isShowSuspension()) {
            return;
        }
        // Drawn over the rows at the top padding, so it covers whatever bar or row scrolls under
        // it.
        drawTitle(c, parent, parent.getPaddingTop(), mDatas.get(position).getSuspensionTag());
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, mBgPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Centres the text in the bar: with a 28 px bar, ascent -10 and descent 3, the baseline
        // lies 17.5 px below the bar's top.
        float baseline = top + (mTitleHeight - fm.ascent - fm.descent) / 2;
        c.drawText(tag == null ? "" : tag, parent.getPaddingLeft() + mTextPadding, baseline, mTextPaint);
    }
}
