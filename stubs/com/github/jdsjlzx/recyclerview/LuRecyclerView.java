// Stand-in for LRecyclerView's LuRecyclerView: a RecyclerView with load-more. When scrolled to its
// last item it calls OnLoadMoreListener once, showing a footer line with the loading, no-more or
// error hint, until refreshComplete, setNoMore or a refresh resets it.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

public class LuRecyclerView extends RecyclerView {
    protected boolean loadMoreEnabled = true;
    protected boolean loadingData;
    protected boolean refreshing;
    protected boolean noMore;
    private OnLoadMoreListener loadMoreListener;
    private LuRecyclerViewAdapter wrapper;
    private final TextView footerView;
    private String hintLoading = "加载中...";
    private String hintNoMore = "已经全部为你呈现了";
    private String hintError = "网络不给力啊，点击再试一次吧";

    public LuRecyclerView(Context context) {
        this(context, null);
    }

    public LuRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        footerView.setPadding(pad, pad, pad, pad);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footerView.setVisibility(View.GONE);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        wrapper = adapter instanceof LuRecyclerViewAdapter ? (LuRecyclerViewAdapter) adapter : null;
        if (wrapper != null && loadMoreEnabled) {
            wrapper.setFooterView(footerView);
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (wrapper != null) {
            wrapper.setFooterView(enabled ? footerView : null);
        }
        if (!enabled) {
            footerView.setVisibility(View.GONE);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        hintLoading = loading;
        hintNoMore = noMore;
        hintError = noNetWork;
    }

    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        footerView.setTextColor(ContextCompat.getColor(getContext(), hintColor));
        footerView.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    /** Ends a refresh or a load-more; pageSize is the number of items the page brought. */
    public void refreshComplete(int pageSize) {
        refreshing = false;
        loadingData = false;
        if (!noMore) {
            footerView.setVisibility(View.GONE);
        }
    }

    public void setNoMore(boolean noMore) {
        loadingData = false;
        this.noMore = noMore;
        if (noMore) {
            footerView.setText(hintNoMore);
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    /** Shows the error hint in the footer; a tap on it asks for the page again. */
    public void showLoadError() {
        loadingData = false;
        footerView.setText(hintError);
        footerView.setVisibility(View.VISIBLE);
        footerView.setOnClickListener(v -> startLoadMore());
    }

    void checkLoadMore() {
        if (!loadMoreEnabled || loadingData || refreshing || noMore || loadMoreListener == null) {
            return;
        }
        Adapter<?> adapter = getAdapter();
        LayoutManager lm = getLayoutManager();
        if (adapter == null || lm == null || adapter.getItemCount() == 0 || lm.getChildCount() == 0) {
            return;
        }
        View last = lm.getChildAt(lm.getChildCount() - 1);
        if (last != null && getChildAdapterPosition(last) >= adapter.getItemCount() - 1 && canScrollUpOrDown()) {
            startLoadMore();
        }
    }

    private boolean canScrollUpOrDown() {
        return canScrollVertically(-1) || canScrollVertically(1) || canScrollHorizontally(-1);
    }

    void startLoadMore() {
        loadingData = true;
        footerView.setOnClickListener(null);
        footerView.setText(hintLoading);
        footerView.setVisibility(View.VISIBLE);
        loadMoreListener.onLoadMore();
    }
}
