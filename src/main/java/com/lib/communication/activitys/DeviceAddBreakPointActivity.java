/*
 * Break-point form for DeviceAddBaseActivity. It supplies the layout, type code and a last-name
 * key, and sends loading, deletion, update checks and both save paths through the ModuleDataSource
 * singleton. mDevice is set by whichever of onDBSelectByPointId or onCreateDeviceObject runs, and
 * every later hook passes that object on.
 */
package com.lib.communication.activitys;

import com.lib.communication.MarkerIconManger;
import com.lib.communication.R;
import com.lib.communication.model.CommDaoEntityUtils;
import com.lib.communication.model.ModuleDataSource;
import com.lib.communication.model.beans.CommNetwork;
import com.lib.communication.model.beans.CommPoint;
import com.lib.communication.model.beans.DeviceBaseInfo;
import com.lib.communication.model.beans.DeviceBreakPoint;

/**
 * description：断点
 */
public class DeviceAddBreakPointActivity extends DeviceAddBaseActivity {
    private DeviceBreakPoint mDevice;
    /**
     * Public, unlike the keys of the sibling screens, so other classes can read it; each screen's
     * key string is different.
     */
    public static final String KEY_LAST_NAME="last_name_by_break_point";

    @Override
    protected int onGetLayoutId() {
        return R.layout.activity_device_add_break_point;
    }

    @Override
    protected void onInitExtendView() {
        super.onInitExtendView();
        updateDeviceInfoHeadIcon(MarkerIconManger.getIcon(onGetDeviceType(), mDevice),
                CommDaoEntityUtils.getApparatusTypeName(onGetDeviceType()));
    }

    @Override
    protected DeviceBaseInfo onDBSelectByPointId(long pointId) {
        return (mDevice = ModuleDataSource.getInstance(getContext()).deviceBreakPointDao().selectByPointId(pointId));
    }

    @Override
    protected DeviceBaseInfo onCreateDeviceObject() {
        return (mDevice = new DeviceBreakPoint());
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
        // The local save and the server commit take the same point, device, network and callback;
        // only the ModuleDataSource method differs.
        ModuleDataSource.getInstance(getContext()).commitDeviceToDB(point, mDevice, network, callback);
    }

    @Override
    protected void onCommitDeviceToServer(CommPoint point, CommNetwork network, ModuleDataSource.OnSaveCallback callback) {
        ModuleDataSource.getInstance(getContext()).commitDeviceToServer(point, mDevice, network, callback);
    }

    @Override
    protected int onGetDeviceType() {
        // The same code feeds the icon and caption lookups in onInitExtendView.
        return 12;
    }

    @Override
    protected String onGetKeyBySaveDeviceLastName() {
        return KEY_LAST_NAME;
    }
}
