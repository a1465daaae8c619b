/*
 * Screen for adding or editing an optical-network electronic stake, filling in the hooks of
 * DeviceAddBaseActivity with a stake-specific layout, DAO and type list. Either
 * onCreateDeviceObject or onDBSelectByPointId assigns mDevice, and the radio-group listener and
 * the delete, update-check, cache and server-commit hooks all read that same object, so one of the
 * two must run first. Every storage and upload call goes through the ModuleDataSource singleton,
 * passing mDevice along with the point and network that the base class supplies.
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
import com.lib.communication.model.beans.DeviceStake;

/**
 * @Description: 通信设备 - 光网电子桩
 */
public class DeviceAddStakeActivity extends DeviceAddBaseActivity {

    /**
     * 设备对象
     */
    private DeviceStake mDevice;


    /**
     * Returned from onGetKeyBySaveDeviceLastName; its text differs from the warning sign screen's
     * key, so each device kind keeps its own last-name entry.
     */
    private static final String KEY_LAST_NAME = "last_name_by_optical_stake";
    @Override
    protected int onGetLayoutId() {
        return R.layout.activity_device_add_stake;
    }

    @Override
    protected int onGetDeviceType() {
        return 9;
    }

    @Override
    protected DeviceBaseInfo onCreateDeviceObject() {
        // Keeping the new object in mDevice means the later hooks edit the same instance that the
        // base class receives.
        mDevice = new DeviceStake();
        return mDevice;
    }

    @Override
    protected DeviceBaseInfo onDBSelectByPointId(long pointId) {
        mDevice = ModuleDataSource.getInstance(getContext()).deviceStakeDao().selectByPointId(pointId);
        return mDevice;
    }

    @Override
    protected void onInitExtendView() {
        super.onInitExtendView();

        RadioGroup radioGroup = findViewById(R.id.rg_type_device);
        // The listener is registered before the radioGroup.check call below, so a selection change
        // made by that call also copies the chosen type's name and content into mDevice and the
        // header.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                DeviceIcon uiCreate = DeviceConstants.getDeviceIconByRadioButtonId(DeviceConstants.STAKE_TYPE_DEVICE_LIST, checkedId);
                // A checked id that is not in STAKE_TYPE_DEVICE_LIST yields null; a toast is shown
                // and mDevice keeps its previous type.
                if (null == uiCreate) {
                    ToastUtils.showToast(R.string.tips_select_failure);
                    return;
                }
                mDevice.setTypeDevice(uiCreate.getName());
                mDevice.setTypeContent(uiCreate.getContent());
                updateDeviceInfoHeadIcon(uiCreate.getIconResId(), uiCreate.getName());
            }
        });
        // Checks the button that the lookup returns for the stored type and content, passing
        // rb_stake_cement_by_gas as the last argument; mDevice must already be non-null here or
        // this line throws.
        radioGroup.check(DeviceConstants.getRadioButtonIdByDeviceTypeAndContent(mDevice.getTypeDevice(), mDevice.getTypeContent(), DeviceConstants.STAKE_TYPE_DEVICE_LIST, R.id.rb_stake_cement_by_gas));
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
