/*
 * Fills one row of the super VIP interests list with an icon, a title and an optional description
 * from a SuperVipInterestsInfo. Title and description are each treated as format strings only when
 * their placeholder is non-empty, and the description view is hidden when there is no description.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.svip;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.svip.SuperVipInterestsInfo;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;

public class SuperVipInterestsViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<SuperVipInterestsInfo, SuperVipInterestsViewHolder>, SuperVipInterestsInfo> {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    public SuperVipInterestsViewHolder(BusinessBaseAdapter<SuperVipInterestsInfo, SuperVipInterestsViewHolder> adapter) {
        super(adapter);
    }

    @Override
    public void onBindContentView(int position, SuperVipInterestsInfo itemData) {
        ivIcon.setImageResource(itemData.getIconRes());
        // With no placeholder the title is shown as-is; otherwise it is a format pattern, e.g.
        // title "%s GB" with placeholder "10" shows "10 GB".
        if (TextUtils.isEmpty(itemData.getTitlePlaceholder())) {
            tvTitle.setText(itemData.getTitle());
        } else {
            String title = String.format(itemData.getTitle(), itemData.getTitlePlaceholder());
            tvTitle.setText(title);
        }

        // Visibility is set in both branches so a holder hidden for one item shows its description
        // again when bound to an item that has one.
        if (TextUtils.isEmpty(itemData.getDesc())) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            String desc = itemData.getDesc();
            if (!TextUtils.isEmpty(itemData.getDescPlaceholder())) {
                desc = String.format(desc, itemData.getDescPlaceholder());
            }

            tvDesc.setText(desc);
        }
    }

    @Override
    public void onInflateContentView(View contentView) {
        // Fills the @BindView fields from the inflated row; they are null until this runs.
        ButterKnife.bind(this, contentView);
    }

    @Override
    public int onGetContentResId() {
        return R.layout.item_svip_interests;
    }
}
