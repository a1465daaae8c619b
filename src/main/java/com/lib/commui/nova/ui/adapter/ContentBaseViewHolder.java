package com.lib.commui.nova.ui.adapter;

import android.view.View;

/**
 * The content of one row of a BusinessBaseAdapter: names its layout, finds its views once the
 * layout is inflated, and fills them for each bound item.
 *
 * @param <A> the adapter that made the row
 * @param <T> the item type
 */
public abstract class ContentBaseViewHolder<A extends BusinessBaseAdapter, T> {

    private final A adapter;

    public ContentBaseViewHolder(A adapter) {
        this.adapter = adapter;
    }

    public A getAdapter() {
        return adapter;
    }

    public abstract int onGetContentResId();

    public abstract void onInflateContentView(View itemView);

    public abstract void onBindContentView(int position, T data);
}
