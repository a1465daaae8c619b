// Stand-in for LRecyclerView's refresh listener (pull down at the top, or refresh()).
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
