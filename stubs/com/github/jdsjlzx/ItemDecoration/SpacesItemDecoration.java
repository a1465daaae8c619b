// Stand-in for LRecyclerView's SpacesItemDecoration: even gaps (in px) between the cells of a
// grid of spanCount columns, filled with the given colour. Header and footer rows of a
// LuRecyclerViewAdapter (full-width) get no gap.
package com.github.jdsjlzx.ItemDecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int verticalSpace;
    private final int spanCount;
    private final Paint paint = new Paint();

    private SpacesItemDecoration(int horizontalSpace, int verticalSpace, int spanCount, int color) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.spanCount = Math.max(1, spanCount);
        paint.setColor(color);
    }

    public static SpacesItemDecoration newInstance(int horizontalSpace, int verticalSpace, int spanCount, int color) {
        return new SpacesItemDecoration(horizontalSpace, verticalSpace, spanCount, color);
    }

    private int itemIndex(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter instanceof LuRecyclerViewAdapter) {
            LuRecyclerViewAdapter wrapper = (LuRecyclerViewAdapter) adapter;
            if (wrapper.isHeader(position) || wrapper.isFooter(position)) {
                return -1;
            }
            return position - wrapper.getHeaderViewsCount();
        }
        return position;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int index = itemIndex(parent, parent.getChildAdapterPosition(view));
        if (index < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column = index % spanCount;
        // Each cell gives up the same total width, so the columns stay equally wide.
        outRect.left = column * horizontalSpace / spanCount;
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        outRect.top = index < spanCount ? 0 : verticalSpace;
        outRect.bottom = 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (itemIndex(parent, parent.getChildAdapterPosition(child)) >= 0) {
                c.drawRect(child.getLeft() - horizontalSpace, child.getTop() - verticalSpace,
                        child.getRight() + horizontalSpace, child.getBottom(), paint);
            }
        }
    }
}
