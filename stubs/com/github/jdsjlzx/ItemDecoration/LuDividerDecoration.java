// Stand-in for LRecyclerView's LuDividerDecoration: DividerDecoration that leaves out the header
// and footer rows of a LuRecyclerViewAdapter.
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;

public class LuDividerDecoration extends DividerDecoration {
    private final LuRecyclerViewAdapter adapter;

    LuDividerDecoration(int height, int color, LuRecyclerViewAdapter adapter) {
        super(height, color);
        this.adapter = adapter;
    }

    @Override
    protected boolean hasDivider(RecyclerView parent, int position) {
        return super.hasDivider(parent, position) && !adapter.isHeader(position) && !adapter.isFooter(position);
    }

    public static class Builder extends DividerDecoration.Builder {
        private final LuRecyclerViewAdapter adapter;

        public Builder(Context context, LuRecyclerViewAdapter adapter) {
            super(context);
            this.adapter = adapter;
        }

        @Override
        public Builder setHeight(float heightDp) {
            super.setHeight(heightDp);
            return this;
        }

        @Override
        public Builder setColorResource(int colorRes) {
            super.setColorResource(colorRes);
            return this;
        }

        @Override
        public LuDividerDecoration build() {
            return new LuDividerDecoration(heightPx(), color, adapter);
        }
    }
}
