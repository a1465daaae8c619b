/*
 * Binds one invite record into a list row: the background alternates by position, and the phone,
 * integral and formatted creation time come from the record.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.invite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invite.InviteInfo;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.util.ColorUtils;
import com.lib.commui.nova.util.StringUtils;

public class InviteListViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<InviteInfo, InviteListViewHolder>, InviteInfo> {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.cl_view)
    LinearLayout clView;

    public InviteListViewHolder(BusinessBaseAdapter<InviteInfo, InviteListViewHolder> adapter) {
        super(adapter);
    }

    @Override
    public void onInflateContentView(View contentView) {
        // Binds the annotated views to the inflated row, and onBindContentView relies on these
        // fields being set.
        ButterKnife.bind(this, contentView);
    }


    @Override
    public int onGetContentResId() {
        return R.layout.item_invite_list;
    }


    @Override
    public void onBindContentView(int pos, InviteInfo data) {
        // Odd positions get the tinted background and even ones, including 0, get white, so rows
        // 0, 1 and 2 come out white, tinted, white. Both branches set a color because a reused row
        // keeps its last background.
        if(pos>0&&pos%2==1){
            clView.setBackgroundColor(ColorUtils.getColor(R.color.item_bg_integral));
        }else{
            clView.setBackgroundColor(ColorUtils.getColor(R.color.white));

        }
        tvPhone.setText(data.getPhone());
        // %d needs an integer, so an integral of 50 shows as ￥50.
        tvIntegral.setText(StringUtils.format("￥%d", data.getIntegral()));
        tvTime.setText(DateUtils.getInviteTime(data.getCreate_at()));
    }
}
