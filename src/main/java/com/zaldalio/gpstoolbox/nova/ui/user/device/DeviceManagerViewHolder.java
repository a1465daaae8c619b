/*
 * Binds one UserDeviceInfo to a list row. The device name is the title, an upper-cased device
 * number is the subtitle and is hidden when the id is empty, and an admin label appears only for
 * the managing device. Views are bound in onInflateContentView, which must run before
 * onBindContentView. Row taps are forwarded with position and data to an optional ResultListener,
 * so the same holder serves both a display-only list and a selection list.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.device;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.account.UserDeviceInfo;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class DeviceManagerViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<UserDeviceInfo, DeviceManagerViewHolder>, UserDeviceInfo> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_label)
    TextView tvLabel;

    /**
     * This may be null, as in DeviceManagerFragment, and then row taps are ignored.
     */
    private ResultListener<UserDeviceInfo> listener;

    public DeviceManagerViewHolder(BusinessBaseAdapter<UserDeviceInfo, DeviceManagerViewHolder> mAdapter, ResultListener<UserDeviceInfo> listener) {
        super(mAdapter);
        this.listener = listener;
    }

    @Override
    public void onBindContentView(int position, UserDeviceInfo data) {
        tvTitle.setText(data.getDeviceInfo());
        // TextUtils.isEmpty treats null and "" alike, so toUpperCase below only runs on a
        // non-empty id.
        if (TextUtils.isEmpty(data.getDeviceId())) {
            tvSubTitle.setVisibility(View.GONE);
        } else {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(StringUtils.format(StringUtils.getString(R.string.device_number_desc), data.getDeviceId().toUpperCase()));
        }
        if (data.isManage()) {
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(R.string.admin_device);
        } else {
            tvLabel.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind, so a reused holder reports the position and
        // data it was most recently bound to.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCallback(position, data);
                }
            }
        });
    }

    View itemView;
    @Override
    public void onInflateContentView(View itemView) {
        ButterKnife.bind(this, itemView);
        // The row view is kept so onBindContentView can put the click listener on the whole row.
        this.itemView = itemView;
    }

    @Override
    public int onGetContentResId() {
        return R.layout.x_item_device_manager;
    }
}
