/*
 * Binds one past search string into a list row and reports taps on that row, with its position and
 * text, to the listener given by the owning adapter.
 */
package com.zaldalio.gpstoolbox.nova.ui.dialog.search.poi;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

/**
 * item列表功能
 */
public class HistorySearchViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<String, HistorySearchViewHolder>, String> {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Row root stored by onInflateContentView, which must run before binding so the click handler
     * has a view to attach to.
     */
    View itemView;

    ResultListener<String> mClickListener;

    public HistorySearchViewHolder(BusinessBaseAdapter<String, HistorySearchViewHolder> adapter, ResultListener<String> clickListener) {
        super(adapter);
        mClickListener = clickListener;
    }

    @Override
    public void onBindContentView(int position, final String data) {
        tvTitle.setText(data);
        // The handler is replaced on every bind, so a recycled row reports its current position
        // and text rather than those of an earlier item.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=mClickListener) {
                    mClickListener.onCallback(position, data);
                }
            }
        });
    }

    @Override
    public void onInflateContentView(View itemView) {
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
    }

    @Override
    public int onGetContentResId() {
        return R.layout.x_item_search_history;
    }

}
