package com.zaldalio.gpstoolbox.adapter;

import android.view.View;

/**
 * Holds the views of one row of a BaseListAdapter.
 */
public class BaseViewHolder {

    public final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
