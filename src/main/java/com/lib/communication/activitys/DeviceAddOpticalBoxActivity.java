/*
 * Adds or edits an optical cross-connect box through the hooks of DeviceAddBaseActivity. The
 * object in mDevice comes either from the DAO lookup in onDBSelectByPointId or from
 * onCreateDeviceObject. View setup, deletion, change checking and both save paths all work on that
 * one instance, so a loader hook must run first. One radio group writes the chosen device type
 * into mDevice and refreshes the header icon. Persistence calls go to the ModuleDataSource
 * singleton, together with the point and parent node supplied by the base screen.
 */
package com.lib.communication.activitys;

import android.widget.RadioGroup;

import com.lib.commui.nova.util.ToastUtils;
import com.lib.communication.R;
import com.lib.communication.model.DeviceConstants;
import com.lib.communication.model.DeviceIcon;
import com.lib.communication.model.ModuleDataSource;
import com.lib.communication.model.beans.CommNetwork;
import com.lib.communication.model.beans.CommPoint;
import com.lib.communication.model.beans.DeviceBaseInfo;
import com.lib.communication.model.beans.DeviceOpticalBox;

/**
 * 设备添加光交箱子界面
 */
public class DeviceAddOpticalBoxActivity extends DeviceAddBaseActivity {

    /**
     * Key for the remembered last name, unique to this screen among the add screens.
     */
    private static final String KEY_LAST_NAME = "last_name_by_optical_box";
    /**
     * The box under edit; each hook below reads or replaces this single instance.
     */
    private DeviceOpticalBox mDevice;

    @Override
    protected int onGetLayoutId() {
        return R.layout.activity_device_add_optical_box;
    }

    @Override
    protected void onInitExtendView() {
        // mDevice is dereferenced right after this call, so it must already be loaded or created.
        super.onInitExtendView();
        RadioGroup rgDeviceType = findViewById(R.id.rg_type_device);
        rgDeviceType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Looks the checked id up in OPTICAL_BOX_TYPE_DEVICE_LIST; an unknown id only
                // triggers the failure toast.
                DeviceIcon deviceIcon = DeviceConstants.getDeviceIconByRadioButtonId(DeviceConstants.OPTICAL_BOX_TYPE_DEVICE_LIST, checkedId);
                if (deviceIcon == null) {
                    ToastUtils.showToast(R.string.tips_select_failure);
                } else {
                    mDevice.setTypeDevice(deviceIcon.getName());
                    updateDeviceInfoHeadIcon(deviceIcon.getIconResId(), deviceIcon.getName());
                }
            }
        });
        // Because the listener is already attached, this initial check also stores the type and
        // sets the header. The button is derived from mDevice's saved type, with
        // rb_optical_box_by_mobile passed as the fallback.
        rgDeviceType.check(DeviceConstants.getRadioButtonIdByDeviceType(mDevice.getTypeDevice(), DeviceConstants.OPTICAL_BOX_TYPE_DEVICE_LIST, R.id.rb_optical_box_by_mobile));
    }

    @Override
    protected DeviceBaseInfo onDBSelectByPointId(long pointId) {
        // A point with no stored box gives whatever the DAO returns, and that value becomes both
        // mDevice and the return value.
        mDevice = ModuleDataSource.getInstance(getContext()).deviceOpticalBoxDao().selectByPointId(pointId);
        return mDevice;
    }

    @Override
    protected DeviceBaseInfo onCreateDeviceObject() {
        mDevice = new DeviceOpticalBox();
        return mDevice;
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
    protected void onCacheDeviceToDB(CommPoint commPoint, CommNetwork parentNode, ModuleDataSource.OnSaveCallback callback) {
        ModuleDataSource.getInstance(getContext()).commitDeviceToDB(commPoint, mDevice, parentNode, callback);
    }

    @Override
    protected void onCommitDeviceToServer(CommPoint commPoint, CommNetwork parentNode, ModuleDataSource.OnSaveCallback callback) {
        ModuleDataSource.getInstance(getContext()).commitDeviceToServer(commPoint, mDevice, parentNode, callback);
    }

    @Override
    protected int onGetDeviceType() {
        // Kind code 2 for this screen, separate from 3, 4, 5 and 10 on the sibling screens.
        return 2;
    }

    @Override
    protected String onGetKeyBySaveDeviceLastName() {
        return KEY_LAST_NAME;
    }
}
