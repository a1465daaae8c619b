/*
 * Screen for adding or editing an optical-network warning sign, built on DeviceAddBaseActivity in
 * the same way as the stake screen but with its own layout, DAO and type list. mDevice is set by
 * onCreateDeviceObject or onDBSelectByPointId and is then shared by the radio-group listener and
 * by the delete, update-check, local cache and server-commit hooks. All of these route through the
 * ModuleDataSource singleton with mDevice and the point and network handed in by the base class.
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
import com.lib.communication.model.beans.DeviceWarnSign;

/**
 * @Description: 通信设备 - 光网告警标志
 */
public class DeviceAddWarnSignActivity extends DeviceAddBaseActivity {

    /**
     * 设备对象
     */
    private DeviceWarnSign mDevice;


    /**
     * Returned from onGetKeyBySaveDeviceLastName; it differs from the stake screen's key, so the
     * two device kinds do not share one last-name entry.
     */
    private static final String KEY_LAST_NAME = "last_name_by_warn_sign";
    @Override
    protected int onGetLayoutId() {
        return R.layout.activity_device_add_warn_sign;
    }

    @Override
    protected int onGetDeviceType() {
        return 8;
    }

    @Override
    protected DeviceBaseInfo onCreateDeviceObject() {
        mDevice = new DeviceWarnSign();
        return mDevice;
    }

    @Override
    protected DeviceBaseInfo onDBSelectByPointId(long pointId) {
        // Loads the sign stored for the point into mDevice; every later hook operates on whatever
        // object this returns.
        mDevice = ModuleDataSource.getInstance(getContext()).deviceWarnSignDao().selectByPointId(pointId);
        return mDevice;
    }

    @Override
    protected void onInitExtendView() {
        super.onInitExtendView();

        RadioGroup radioGroup = findViewById(R.id.rg_type_device);

        // Registered before the check call below, so a selection change made by that call already
        // updates mDevice and the header icon.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                DeviceIcon uiCreate = DeviceConstants.getDeviceIconByRadioButtonId(DeviceConstants.WARN_SIGN_TYPE_DEVICE_LIST, checkedId);
                // A checked id that is not in WARN_SIGN_TYPE_DEVICE_LIST yields null; the toast is
                // shown and mDevice is left unchanged.
                if (null == uiCreate) {
                    ToastUtils.showToast(R.string.tips_select_failure);
                    return;
                }
                // Only the type name is stored here, unlike the stake screen, which also stores
                // content, and the header receives the icon with a null name.
                mDevice.setTypeDevice(uiCreate.getName());
                updateDeviceInfoHeadIcon(uiCreate.getIconResId(), null);
            }
        });
        // Matches by stored type alone, passing rb_warn_sign_by_red as the last argument; mDevice
        // must already be assigned before this runs.
        radioGroup.check(DeviceConstants.getRadioButtonIdByDeviceType(mDevice.getTypeDevice(), DeviceConstants.WARN_SIGN_TYPE_DEVICE_LIST, R.id.rb_warn_sign_by_red));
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
    protected String onGetKeyBySaveDeviceLastName() {
        return KEY_LAST_NAME;
    }

    @Override
    protected void onCacheDeviceToDB(CommPoint commPoint, CommNetwork commNetwork, ModuleDataSource.OnSaveCallback onSaveCallback) {
        ModuleDataSource.getInstance(getContext()).commitDeviceToDB(commPoint, mDevice, commNetwork, onSaveCallback);
    }

    @Override
    protected void onCommitDeviceToServer(CommPoint commPoint, CommNetwork commNetwork, ModuleDataSource.OnSaveCallback onSaveCallback) {
        ModuleDataSource.getInstance(getContext()).commitDeviceToServer(commPoint, mDevice, commNetwork, onSaveCallback);
    }

    @Override
    public boolean onHasSuperNode() {
        return false;
    }
}
