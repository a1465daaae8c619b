/*
 * Row view holder for the benefits lists: inflation keeps the row view and binds its title text,
 * and each bind sets the text and a colour.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.svip.explain;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;

public class VipInterestsExplainViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<InterestsItemInfo, VipInterestsExplainViewHolder>, InterestsItemInfo>{

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Set in onInflateContentView and used for a Context when picking the default colour, so a row
     * must be inflated before it is bound.
     */
    View itemView;

    public VipInterestsExplainViewHolder(BusinessBaseAdapter<InterestsItemInfo, VipInterestsExplainViewHolder> businessBaseAdapter) {
        super(businessBaseAdapter);
    }

    @Override
    public void onBindContentView(int position, final InterestsItemInfo bindData) {
        tvTitle.setText(bindData.getTitle());
        // White means no custom colour: such rows are drawn in the dark grey resource colour, and
        // any other value is used as it is.
        if (bindData.getTextColor() != Color.WHITE){
            tvTitle.setTextColor(bindData.getTextColor());
        }else {
            tvTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.text_black_444));
        }
    }

    @Override
    public void onInflateContentView(View contentView) {
        this.itemView = contentView;
        ButterKnife.bind(this, contentView);
    }

    @Override
    public int onGetContentResId() {
        return R.layout.item_explain_vip;
    }
}
