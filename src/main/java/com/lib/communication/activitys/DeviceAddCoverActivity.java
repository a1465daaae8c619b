/*
 * Cover form for DeviceAddBaseActivity. It differs from the base-station and break-point screens
 * in two ways: its head icon follows a radio group of cover types, and it answers false to
 * onHasSuperNode. Picking a button looks up a DeviceIcon in COVER_TYPE_DEVICE_LIST, stores its
 * name on mDevice and shows its icon. The remaining hooks pass mDevice to ModuleDataSource as the
 * sibling screens do.
 */
package com.lib.communication.activitys;

import android.widget.RadioGroup;

import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.widget.FlowRadioGroup;
import com.lib.communication.R;
import com.lib.communication.model.DeviceConstants;
import com.lib.communication.model.DeviceIcon;
import com.lib.communication.model.ModuleDataSource;
import com.lib.communication.model.beans.CommNetwork;
import com.lib.communication.model.beans.CommPoint;
import com.lib.communication.model.beans.DeviceBaseInfo;
import com.lib.communication.model.beans.DeviceCover;

/**
 * description：人孔/手孔
 */
public class DeviceAddCoverActivity extends DeviceAddBaseActivity {
    /**
     * Set by onDBSelectByPointId or onCreateDeviceObject. onInitExtendView reads its type, so one
     * of these must have run first.
     */
    private DeviceCover mDevice;
    private static final String KEY_LAST_NAME="last_name_by_cover";

    @Override
    public boolean onHasSuperNode() {
        // The only screen here that overrides this method, answering false.
        return false;
    }

    @Override
    protected int onGetLayoutId() {
        return R.layout.activity_device_add_cover;
    }

    @Override
    protected void onInitExtendView() {
        super.onInitExtendView();
        FlowRadioGroup group = (FlowRadioGroup) findViewById(R.id.rg_type_device);
        // Registered before the initial check below, so that selection can reach the listener and
        // fill in the type and icon.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                DeviceIcon icon = DeviceConstants.getDeviceIconByRadioButtonId(DeviceConstants.COVER_TYPE_DEVICE_LIST, checkedId);
                // An id not found in the list shows a failure toast and leaves the device's type
                // unchanged.
                if (icon == null) {
                    ToastUtils.showToast(R.string.tips_select_failure);
                    return;
                }
                mDevice.setTypeDevice(icon.getName());
                updateDeviceInfoHeadIcon(icon.getIconResId(), icon.getName());
            }
        });
        // Selects the button matching the stored type in COVER_TYPE_DEVICE_LIST, with
        // R.id.rb_cover_by_mobile passed as the extra argument for the lookup.
        group.check(DeviceConstants.getRadioButtonIdByDeviceType(mDevice.getTypeDevice(),
                DeviceConstants.COVER_TYPE_DEVICE_LIST, R.id.rb_cover_by_mobile));
    }

    @Override
    protected DeviceBaseInfo onDBSelectByPointId(long pointId) {
        return (mDevice = ModuleDataSource.getInstance(getContext()).deviceCoverDao().selectByPointId(pointId));
    }

    @Override
    protected DeviceBaseInfo onCreateDeviceObject() {
        return (mDevice = new DeviceCover());
    }

    @Override
    protected void onDeleteDeviceByDB() {
        ModuleDataSource.getInstance(getContext()).delete(mDevice);
    }

    @Override
    protected boolean onCheckUpdate() {
        return ModuleDataSource.getInstance(getContext()).checkUpdate(mDevice);
    }

    @Override
    protected void onCacheDeviceToDB(CommPoint point, CommNetwork network, ModuleDataSource.OnSaveCallback callback) {
        ModuleDataSource.getInstance(getContext()).commitDeviceToDB(point, mDevice, network, callback);
    }

    @Override
    protected void onCommitDeviceToServer(CommPoint point, CommNetwork network, ModuleDataSource.OnSaveCallback callback) {
        ModuleDataSource.getInstance(getContext()).commitDeviceToServer(point, mDevice, network, callback);
    }

    @Override
    protected int onGetDeviceType() {
        return 7;
    }

    @Override
    protected String onGetKeyBySaveDeviceLastName() {
        return KEY_LAST_NAME;
    }
}
