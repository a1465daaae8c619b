/*
 * Binds one LabelInfo onto an inflated x_item_label row. onInflateContentView lets ButterKnife
 * fill the view fields. onBindContentView then sets visibilities, texts, an optional colour and
 * text size, and a click handler on the content layout that forwards to the item's listener. A
 * positive leftTextSize from the second constructor applies to every row this holder binds; zero
 * keeps the layout's size.
 */
package com.zaldalio.gpstoolbox.nova.ui.common.label;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;

public class LabelItemViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<LabelInfo, LabelItemViewHolder>, LabelInfo> {

    @BindView(R.id.iv_left_icon)
    ImageView ivLeftIcon;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.header_transparent_view)
    View headerTransparentView;
    @BindView(R.id.content_layout)
    ConstraintLayout contentLayout;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_tips_new)
    TextView tvTipsNew;
    /**
     * Set by hand in onInflateContentView, not by ButterKnife.
     */
    View itemView;
    private int leftTextSize;

    public LabelItemViewHolder(BusinessBaseAdapter<LabelInfo, LabelItemViewHolder> adapter) {
        super(adapter);
    }

    /**
     * leftTextSize is applied on each bind only when above zero.
     */
    public LabelItemViewHolder(BusinessBaseAdapter<LabelInfo, LabelItemViewHolder> adapter, int leftTextSize) {
        super(adapter);
        this.leftTextSize = leftTextSize;
    }

    @Override
    public void onBindContentView(int position, LabelInfo data) {
        // A header spacer row hides the divider; otherwise only position 0 hides it, so dividers
        // sit between rows, e.g. position 2 shows one.
        if (data.isShowHeaderTransparentView()) {
            headerTransparentView.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.GONE);
        } else {
            if (position == 0) {
                vLine.setVisibility(View.GONE);
            } else {
                vLine.setVisibility(View.VISIBLE);
            }


            headerTransparentView.setVisibility(View.GONE);
        }

        if (data.isShowLeftViewIcon()) {
            ivLeftIcon.setVisibility(View.VISIBLE);
            ivLeftIcon.setImageResource(data.getLeftViewIcon());
        } else {
            ivLeftIcon.setVisibility(View.GONE);
        }
        tvLeftText.setText(data.getLeftText());
        // TextView.setTextSize(float) reads the value as sp, so 16 means 16sp.
        if (leftTextSize > 0) {
            tvLeftText.setTextSize(leftTextSize);

        }

        // Both branches set visibility, so a reused holder never keeps the previous item's state.
        if (data.isHiddenRightIcon()) {
            ivRightIcon.setVisibility(View.GONE);
        } else {
            ivRightIcon.setVisibility(View.VISIBLE);
        }


        tvRightText.setText(data.getRightText());

        if (data.isChangeRightViewTextColor()) {
            tvRightText.setTextColor(data.getRightTextColorId());
        }
        if (data.isShowRightRedDot()) {
            tvTipsNew.setVisibility(View.VISIBLE);

        } else {
            tvTipsNew.setVisibility(View.GONE);

        }
        // Each bind replaces the previous item's listener. The item's listener is read at click
        // time, so a null one makes the tap do nothing.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getItemClickListener() != null) {
                    data.getItemClickListener().onClick(v);
                }
            }
        });
    }

    @Override
    public void onInflateContentView(View itemView) {
        // Must run before onBindContentView, which uses the bound fields.
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
    }

    @Override
    public int onGetContentResId() {
        // Each id bound above must exist in this layout, or the binding throws when the row is
        // inflated.
        return R.layout.x_item_label;
    }
}
