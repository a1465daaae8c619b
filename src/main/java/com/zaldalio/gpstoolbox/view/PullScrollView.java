package com.zaldalio.gpstoolbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A scrolling page that refreshes when pulled down. The content given in the layout is put in a
 * scroll view; the refresh listener runs on each pull, and setRefreshCompleted hides the spinner.
 */
public class PullScrollView extends SwipeRefreshLayout {

    public interface RefreshListener {
        void onRefresh();
    }

    private RefreshListener mRefreshListener;

    public PullScrollView(Context context) {
        this(context, null);
    }

    public PullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(() -> {
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The spinner of SwipeRefreshLayout is an ImageView child of its own.
            if (child instanceof ImageView || child instanceof NestedScrollView) {
                continue;
            }
            removeViewAt(i);
            NestedScrollView scrollView = new NestedScrollView(getContext());
            scrollView.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(scrollView, i, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            break;
        }
    }

    public void setRefreshListener(RefreshListener listener) {
        mRefreshListener = listener;
    }

    /**
     * The colours of the spinner, as colour resources.
     */
    public void setHeaderViewColor(int... colorResIds) {
        setColorSchemeResources(colorResIds);
    }

    /**
     * Picks the spinner's style by number. The platform spinner has a single look, so every
     * number shows it.
     */
    public void setRefreshProgressStyle(int style) {
    }

    /**
     * Shows the spinner and runs the refresh listener as a pull would.
     */
    public void refreshWithPull() {
        setRefreshing(true);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    public void setRefreshCompleted() {
        setRefreshing(false);
    }
}
