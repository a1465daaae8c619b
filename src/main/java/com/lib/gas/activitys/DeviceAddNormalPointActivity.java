/*
 * Add and edit form for a normal test point device. The base class calls its hooks to get the
 * layout, then to load an existing DeviceNormalPoint by point id or to create a new one. Every
 * other hook reads and writes that object through mDevice. The type radio group sets the device
 * type and header icon. Before the device goes either to the local database or to the server, the
 * burial depth, potential and distance fields are copied onto it. The distance can also be filled
 * in as the straight-line metres to another point.
 */
package com.lib.gas.activitys;

import android.location.Location;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.widget.FlowRadioGroup;
import com.lib.gas.R;
import com.lib.gas.model.DeviceConstants;
import com.lib.gas.model.DeviceIcon;
import com.lib.gas.model.ModuleDataSource;
import com.lib.gas.model.beans.DeviceBaseInfo;
import com.lib.gas.model.beans.DeviceNormalPoint;
import com.lib.gas.model.beans.GasNetwork;
import com.lib.gas.model.beans.GasPoint;

/**
 * 普通测试点- 添加-编辑
 */
public class DeviceAddNormalPointActivity extends DeviceAddBaseActivity {

    /**
     * Fixed key, so every normal-point screen uses the same stored last name.
     */
    private static final String KEY_LAST_NAME = "last_name_by_normal_point";

    @Override
    protected int onGetLayoutId() {
        return R.layout.activity_device_add_normal_point;
    }

    /**
     * Set by onDBSelectByPointId or onCreateDeviceObject. onInitExtendView dereferences it, so one
     * of those must have run first.
     */
    private DeviceNormalPoint mDevice;

    @Override
    protected void onInitExtendView() {
        super.onInitExtendView();
        //1.类别。
        FlowRadioGroup rgType = (FlowRadioGroup) findViewById(R.id.rg_type_device);
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                DeviceIcon deviceIcon = DeviceConstants.getDeviceIconByRadioButtonId(DeviceConstants.NORMAL_POINT_TYPE_DEVICE_LIST, checkedId);
                // An id with no matching icon shows a toast and leaves the device type unchanged.
                if (deviceIcon == null) {
                    ToastUtils.showToast(R.string.tips_select_failure);
                    return;
                }
                mDevice.setTypeDevice(deviceIcon.getDeviceType());
                updateDeviceInfoHeadIcon(deviceIcon.getIconResId(), deviceIcon.getName());
            }
        });

        // The listener is attached before check(), so that selecting the current type, or
        // rb_SourceStation as the fallback, also updates the device type and the header icon.
        rgType.check(DeviceConstants.getRadioButtonIdByDeviceType(mDevice.getTypeDevice(), DeviceConstants.NORMAL_POINT_TYPE_DEVICE_LIST, R.id.rb_SourceStation));

        etBurialDepth = (EditText) findViewById(R.id.edt_burial_depth);//埋深(输入框);
        etElectricCurrent = (EditText) findViewById(R.id.edt_electric_current);//电位(输入框);
        etDistance = (EditText) findViewById(R.id.edt_distance);//距离(输入框)

        // Prefills the fields from the device, so a new device shows its default numbers, for
        // example "0.0" for a float.
        etBurialDepth.setText(String.valueOf(this.mDevice.getBurialDepthByFloat()));
        etElectricCurrent.setText(String.valueOf(this.mDevice.getElectricCurrent()));
        etDistance.setText(String.valueOf(this.mDevice.getDistance()));
    }

    private EditText etBurialDepth;//埋深(输入框)
    private EditText etElectricCurrent;//电位(输入框)
    private EditText etDistance;//距离(输入框)

    @Override
    protected DeviceBaseInfo onDBSelectByPointId(long pointId) {
        mDevice = ModuleDataSource.getInstance(getContext()).deviceNormalPointDao().selectByPointId(pointId);
        return mDevice;
    }

    @Override
    protected DeviceBaseInfo onCreateDeviceObject() {
        mDevice = new DeviceNormalPoint();
        return mDevice;
    }

    @Override
    protected int onGetDeviceType() {
        // Falls back to type 1 while no device object exists yet.
        return mDevice != null ? mDevice.getTypeDevice() : 1;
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
    protected void onCacheDeviceToDB(final GasPoint gasPoint, final GasNetwork network, final ModuleDataSource.OnSaveCallback callback) {
        // Empty text keeps the stored burial depth. Any other text is saved as typed, as a string.
        if (!TextUtils.isEmpty(etBurialDepth.getText())) {
            mDevice.setBurialDepth(etBurialDepth.getText().toString());
        }
        // Empty or non-integer text, such as "1.5", keeps the value already on the device.
        mDevice.setElectricCurrent(parseIntOrDefault(etElectricCurrent.getText().toString(), mDevice.getElectricCurrent()));
        mDevice.setDistance(parseIntOrDefault(etDistance.getText().toString(), mDevice.getDistance()));
        // Saves locally only after the form values are on mDevice.
        ModuleDataSource.getInstance(getContext()).commitDeviceToDB(gasPoint, mDevice, network, callback);
    }

    /**
     * Examples: "12" gives 12. "", null, " 12" with spaces, and "99999999999", which overflows
     * int, all return defaultValue.
     */
    private static int parseIntOrDefault(String text, int defaultValue) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    protected void onCommitDeviceToServer(final GasPoint gasPoint, final GasNetwork network, final ModuleDataSource.OnSaveCallback callback) {
        // Copies the fields the same way as the local save path, then sends the device to the
        // server instead.
        if (!TextUtils.isEmpty(etBurialDepth.getText())) {
            mDevice.setBurialDepth(etBurialDepth.getText().toString());
        }
        mDevice.setElectricCurrent(parseIntOrDefault(etElectricCurrent.getText().toString(), mDevice.getElectricCurrent()));
        mDevice.setDistance(parseIntOrDefault(etDistance.getText().toString(), mDevice.getDistance()));
        ModuleDataSource.getInstance(getContext()).commitDeviceToServer(gasPoint, mDevice, network, callback);
    }

    @Override
    public void onShowDistance(long targetPointId) {
        super.onShowDistance(targetPointId);

        // If the target point is not found, the distance is left unchanged.
        GasPoint targetPoint = ModuleDataSource.getInstance(getContext()).getPointById(targetPointId);
        if (targetPoint != null) {
            float[] distance = new float[2];
            // Metres go into distance[0]. The second slot receives the initial bearing, which is
            // not used here.
            Location.distanceBetween(getGasPoint().getLat(), getGasPoint().getLon(), targetPoint.getLat(), targetPoint.getLon(), distance);
            // The cast truncates, so 12.9 m becomes 12.
            int dis = (int) distance[0];
            mDevice.setDistance(dis);
            // Updating the field as well keeps a later save from overwriting the computed value
            // with stale text.
            etDistance.setText(String.valueOf(dis));
        }
    }

    @Override
    protected String onGetKeyBySaveDeviceLastName() {
        return KEY_LAST_NAME;
    }
}
