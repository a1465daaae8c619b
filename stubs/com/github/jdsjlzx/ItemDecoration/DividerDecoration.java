// Stand-in for LRecyclerView's DividerDecoration: a horizontal line of the given height (dp) and
// colour under every item of a vertical list.
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final Paint paint = new Paint();

    DividerDecoration(int height, int color) {
        this.height = height;
        paint.setColor(color);
    }

    /** Whether a divider goes under the item at this adapter position. */
    protected boolean hasDivider(RecyclerView parent, int position) {
        return position != RecyclerView.NO_POSITION;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(parent, parent.getChildAdapterPosition(view)) ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (height <= 0) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(parent, parent.getChildAdapterPosition(child))) {
                int top = child.getBottom();
                c.drawRect(left, top, right, top + height, paint);
            }
        }
    }

    public static class Builder {
        protected final Context context;
        protected float heightDp = 1;
        protected int color;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHeight(float heightDp) {
            this.heightDp = heightDp;
            return this;
        }

        public Builder setColorResource(int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        protected int heightPx() {
            return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
        }

        public DividerDecoration build() {
            return new DividerDecoration(heightPx(), color);
        }
    }
}
