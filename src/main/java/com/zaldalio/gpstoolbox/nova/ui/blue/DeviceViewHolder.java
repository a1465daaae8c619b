/*
 * Row holder for the device list. It inflates item_device, finds three text views and shows the
 * device name and MAC address. The connect label appears only for the connected device. A tap
 * anywhere on the row forwards the bound position and item to the listener supplied by the
 * fragment, which decides whether to connect or disconnect.
 */
package com.zaldalio.gpstoolbox.nova.ui.blue;

import android.view.View;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class DeviceViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<BlueDeviceInfo, DeviceViewHolder>, BlueDeviceInfo> {
    private TextView tvName;
    private TextView tvMac;
    private TextView tvConnect;
    private View itemView;
    private ResultListener<BlueDeviceInfo> connectListener;

    public DeviceViewHolder(BusinessBaseAdapter<BlueDeviceInfo, DeviceViewHolder> businessBaseAdapter, ResultListener<BlueDeviceInfo> connectListener) {
        super(businessBaseAdapter);
        this.connectListener = connectListener;
    }

    @Override
    public void onInflateContentView(View contentView) {
        tvName = contentView.findViewById(R.id.tv_name);
        tvMac = contentView.findViewById(R.id.tv_mac);
        tvConnect = contentView.findViewById(R.id.tv_connect);
        itemView = contentView;
    }

    @Override
    public void onBindContentView(final int position, final BlueDeviceInfo data) {
        tvName.setText(data.getDeviceName());
        tvMac.setText(data.getDeviceHardwareAddress());
        // The listener is replaced on each bind, so a recycled row always reports the position and
        // item it currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connectListener.onCallback(position, data);
            }
        });
        if (data.isConnectState()) {
            tvConnect.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the label takes no space on rows that are not
            // connected.
            tvConnect.setVisibility(View.GONE);
        }
    }

    @Override
    public int onGetContentResId() {
        return R.layout.item_device;
    }
}
