/*
 * Fills one row of the points history with the entry's description, creation time, signed amount
 * and a type icon. The adapter constructs it. onGetContentResId names the row layout,
 * onInflateContentView binds the annotated views to it, and after that onBindContentView fills
 * them for each entry.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.invite.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invite.IntegralDetailInfo;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.util.ColorUtils;
import com.lib.commui.nova.util.StringUtils;

public class IntegralDatailViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<IntegralDetailInfo, IntegralDatailViewHolder>, IntegralDetailInfo> {

	public IntegralDatailViewHolder(BusinessBaseAdapter<IntegralDetailInfo, IntegralDatailViewHolder> adapter) {
		super(adapter);
	}

	@BindView(R.id.iv_icon)
    ImageView ivIcon;
	@BindView(R.id.tv_title)
    TextView tvTitle;
	@BindView(R.id.tv_time)
    TextView tvTime;
	@BindView(R.id.tv_count)
    TextView tvCount;

	@Override
	public void onBindContentView(int position, IntegralDetailInfo data) {
		tvTitle.setText(data.getDesc());
		tvTime.setText(data.getCreate_at());
		// The sign comes from the format string and not from the value. An income entry of 20
		// shows a yellow "+20", and any other entry of 20 shows a dark "-20".
		if (data.isIncome()) {
			tvCount.setTextColor(ColorUtils.getColor(R.color.txt_yellow));
			tvCount.setText(StringUtils.format("+%d", data.getIntegral()));
		} else {
			tvCount.setTextColor(ColorUtils.getColor(R.color.text_black_444));
			tvCount.setText(StringUtils.format("-%d", data.getIntegral()));
		}

		// Types are checked in the order VIP, SVIP, team, and the first match sets the icon. An
		// entry matching none of them gets the send_failed drawable.
		if (data.isTypeVip()) {
			ivIcon.setImageResource(R.drawable.ic_integral_vip);
		} else if (data.isTypeSVip()) {
			ivIcon.setImageResource(R.drawable.ic_integral_svip);
		} else if (data.isTypeTeam()) {
			ivIcon.setImageResource(R.drawable.ic_integral_team);
		}else {
			ivIcon.setImageResource(R.drawable.send_failed);
		}
	}

	@Override
	public void onInflateContentView(View contentView) {
		ButterKnife.bind(this, contentView);
	}

	@Override
	public int onGetContentResId() {
		return R.layout.item_integral_detail;
	}

}
