// Stand-in for LRecyclerView's LRecyclerViewAdapter: the same wrapper as LuRecyclerViewAdapter
// (headers, load-more footer, item clicks), for use with LRecyclerView.
package com.github.jdsjlzx.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public class LRecyclerViewAdapter extends LuRecyclerViewAdapter {
    @SuppressWarnings("rawtypes")
    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        super(innerAdapter);
    }
}
