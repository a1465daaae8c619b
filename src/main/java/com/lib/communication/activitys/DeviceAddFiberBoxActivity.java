/*
 * Adds or edits a fiber distribution box by filling in the hooks of DeviceAddBaseActivity. Either
 * onDBSelectByPointId, which loads a stored box for a point, or onCreateDeviceObject, which makes
 * an empty one, assigns mDevice. Every other hook reads that same object, so one of the two has to
 * run before view setup or saving. Two radio groups edit the box's device type and level on
 * mDevice. The remaining hooks pass mDevice to the ModuleDataSource singleton to delete it, check
 * it for changes, cache it locally or send it to the server.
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
import com.lib.communication.model.beans.DeviceFiberBox;

/**
 * 设备添加光纤分线盒界面
 */
public class DeviceAddFiberBoxActivity extends DeviceAddBaseActivity {

    /**
     * Key handed to the base screen through onGetKeyBySaveDeviceLastName; each sibling add screen
     * returns its own distinct string.
     */
    private static final String KEY_LAST_NAME = "last_name_by_fiber_box";
    /**
     * Device being edited, shared by both radio listeners and every persistence hook; it is null
     * until one of the two loader hooks assigns it.
     */
    private DeviceFiberBox mDevice;

    @Override
    protected int onGetLayoutId() {
        return R.layout.activity_device_add_fiber_box;
    }

    @Override
    protected void onInitExtendView() {
        // mDevice is read further down, so it must already be assigned when this hook is called.
        super.onInitExtendView();
        RadioGroup rgDeviceType = findViewById(R.id.rg_type_device);
        rgDeviceType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                DeviceIcon deviceIcon = DeviceConstants.getDeviceIconByRadioButtonId(DeviceConstants.FIBER_BOX_TYPE_DEVICE_LIST, checkedId);
                // An id missing from FIBER_BOX_TYPE_DEVICE_LIST leaves mDevice unchanged and only
                // shows a failure toast.
                if (deviceIcon == null) {
                    ToastUtils.showToast(R.string.tips_select_failure);
                } else {
                    mDevice.setTypeDevice(deviceIcon.getName());
                    // Keeps the header icon and name in step with the chosen type.
                    updateDeviceInfoHeadIcon(deviceIcon.getIconResId(), deviceIcon.getName());
                }
            }
        });
        // The listener is attached before this check, so the initial selection also passes through
        // it when it changes the checked button. That selection comes from the stored type, with
        // rb_fiber_box_by_mobile passed as the fallback. It writes the type back and refreshes the
        // header.
        rgDeviceType.check(DeviceConstants.getRadioButtonIdByDeviceType(mDevice.getTypeDevice(), DeviceConstants.FIBER_BOX_TYPE_DEVICE_LIST, R.id.rb_fiber_box_by_mobile));
        RadioGroup rgDeviceLevel = findViewById(R.id.rg_type_level);
        rgDeviceLevel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                DeviceIcon deviceIcon = DeviceConstants.getDeviceIconByRadioButtonId(DeviceConstants.FIBER_BOX_TYPE_LEVEL_LIST, checkedId);
                if (deviceIcon == null) {
                    ToastUtils.showToast(R.string.tips_select_failure);
                } else {
                    // Level changes only the model; unlike the type group, it leaves the header
                    // icon alone.
                    mDevice.setTypeLevel(deviceIcon.getName());
                }
            }
        });
        // Follows the same order as the type group: the level stored on mDevice picks the initial
        // button, with the level 1 button passed as the fallback.
        rgDeviceLevel.check(DeviceConstants.getRadioButtonIdByDeviceType(mDevice.getTypeLevel(), DeviceConstants.FIBER_BOX_TYPE_LEVEL_LIST, R.id.rb_fiber_box_by_type_level_1));
    }

    @Override
    protected DeviceBaseInfo onDBSelectByPointId(long pointId) {
        // Whatever the DAO returns for pointId, including null, becomes mDevice and is also the
        // result the base screen receives.
        mDevice = ModuleDataSource.getInstance(getContext()).deviceFiberBoxDao().selectByPointId(pointId);
        return mDevice;
    }

    @Override
    protected DeviceBaseInfo onCreateDeviceObject() {
        mDevice = new DeviceFiberBox();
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
        // Fixed kind code for this screen; the sibling add screens return 2, 4, 5 and 10.
        return 3;
    }

    @Override
    protected String onGetKeyBySaveDeviceLastName() {
        return KEY_LAST_NAME;
    }
}
