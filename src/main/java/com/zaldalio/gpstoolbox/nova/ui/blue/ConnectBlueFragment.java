/*
 * Lists nearby Bluetooth devices and lets the user pick one as the RTK receiver or disconnect the
 * current one. onInitView registers with EventBus and a broadcast receiver, sets up the list and
 * requests runtime permissions. A grant starts discovery, and each ACTION_FOUND broadcast adds a
 * row. Tapping a row either saves the device and posts a connect ConnectBlueEvent, or asks for
 * confirmation and posts a disconnect. The connect outcome returns as a ConnectStateEvent, which
 * finishes the hosting activity on success. blueDeviceList and deviceList are shared by discovery,
 * the receiver and the tap handler, and both are reset at each discovery start.
 */
package com.zaldalio.gpstoolbox.nova.ui.blue;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.event.ConnectBlueEvent;
import com.zaldalio.gpstoolbox.newest.event.ConnectStateEvent;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.lib.commui.nova.AppExecutors;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConnectBlueFragment extends SimplePageFragment {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView rvDevice;
    private BluetoothAdapter mBluetoothAdapter;//蓝牙适配器
    /**
     * Rows shown by the adapter, in the order found; when GpsService.useRTK is set, the first
     * entry is the saved RTK device, marked connected.
     */
    private List<BlueDeviceInfo> blueDeviceList;
    /**
     * Names already listed, used to drop repeats; it is keyed by name rather than address, so two
     * devices sharing a name appear as one row.
     */
    private Set<String> deviceList;
    private BusinessBaseAdapter<BlueDeviceInfo, DeviceViewHolder> mDataAdapter;
    /**
     * Shown while a connect request is pending and cancelled by onConnectStateEvent whatever the
     * outcome.
     */
    private ProgressMsgDialog progressMsgDialog;
    private RxPermissions rxPermissions;

    /**
     * Created lazily on first use and bound to this fragment, so one instance serves every
     * permission request made here.
     */
    public RxPermissions getRxPermissions() {
        if (rxPermissions == null) rxPermissions = new RxPermissions(this);
        return rxPermissions;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_connect_blue;
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // Needed so onConnectStateEvent receives results; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        //获取蓝牙适配器
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Both collections must exist before initRecycleView hands blueDeviceList to the adapter
        // and before any discovery broadcast arrives.
        blueDeviceList = new ArrayList<>();
        deviceList = new HashSet<>();
        progressMsgDialog = new ProgressMsgDialog(getLifecycleActivity());
        initRecycleView();
        initPer();
        // Register for discovery, adapter state and bond broadcasts
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        // The receiver stays registered until onDestroy, so adapter state changes also restart
        // discovery while this page is alive.
        getContext().registerReceiver(receiver, filter);
    }

    private void initPer() {
        //Android12
        String[] permissions;
        // From API 31 discovery needs the scan and connect permissions; on older versions
        // discovery results need location permission instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            permissions = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        } else {
            permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        }
        // requestEachCombined emits a single combined Permission, which is granted only when every
        // requested permission is granted.
        getRxPermissions().requestEachCombined(permissions)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Throwable {
                        // Any denial opens this app's system settings page instead of asking
                        // again, and discovery does not start.
                        if (!permission.granted) {
                            //jump to app settings
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                            startActivity(intent);
                        } else {
                            startBluetoothDiscovery();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
    }

    /**
     * Each row holder gets a listener that handles taps, using the adapter, list and dialogs owned
     * by this fragment.
     */
    private BusinessBaseAdapter<BlueDeviceInfo, DeviceViewHolder> getAdapter() {
        return new BusinessBaseAdapter<BlueDeviceInfo, DeviceViewHolder>() {

            @Override
            public DeviceViewHolder onCreateContentViewHolder() {
                return new DeviceViewHolder(this, new ResultListener<BlueDeviceInfo>() {
                    @Override
                    public void onCallback(int position, BlueDeviceInfo data) {
                        // Rapid repeat taps are ignored so one tap cannot queue two connect
                        // requests.
                        if (UIUtils.isDoubleClick()) {
                            return;
                        }
                        // A tap on the connected row offers to disconnect instead of reconnecting.
                        if (data.isConnectState()) {
                            mDialog.showOperationDialog("关闭", "是否关闭RTK连接？", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Clears the flag on the row and redraws, then posts the
                                    // device address with false. The activity result is set to
                                    // state false, but the activity is not finished here.
                                    blueDeviceList.get(position).setConnectState(false);
                                    mDataAdapter.setListData(blueDeviceList);
                                    EventBus.getDefault().post(new ConnectBlueEvent(data.getDeviceHardwareAddress(), false));
                                    getLifecycleActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("state", false));
                                }
                            });
                            return;
                        }
                        // Name and MAC are saved before the event is posted, so the preferences
                        // already hold the chosen device. The event is posted from the disk
                        // executor; the outcome comes back on the main thread through
                        // onConnectStateEvent.
                        progressMsgDialog.show("正在连接");
                        AppPreferences.saveRTKName(data.getDeviceName());
                        AppPreferences.saveRTKMac(data.getDeviceHardwareAddress());
                        AppExecutors.getInstance().diskIO().execute(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new ConnectBlueEvent(data.getDeviceHardwareAddress(), true));
                            }
                        });

                    }
                });
            }
        };
    }

    private void initRecycleView() {
        rvDevice.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvDevice.setLayoutManager(layoutManager);
        mDataAdapter = getAdapter();
        mDataAdapter.setListData(blueDeviceList);
        rvDevice.setAdapter(mDataAdapter);
    }

    private void startBluetoothDiscovery() {
        // Discovery only runs with the adapter on; otherwise the user is asked to turn it on.
        if (mBluetoothAdapter.isEnabled()) {
            showLoadingView("正在搜索");
            blueDeviceList.clear();
            deviceList.clear();
            // The saved RTK device is added as a connected row, and its name goes into deviceList
            // so the same device found by discovery is not listed twice.
            if (GpsService.useRTK) {
                String rtkName = AppPreferences.getRtkName();
                String rtkMac = AppPreferences.getRtkMac();
                deviceList.add(rtkName);
                blueDeviceList.add(new BlueDeviceInfo(rtkName, rtkMac, true));
            }
            // If we're already discovering, stop it and restart after a pause
            if (mBluetoothAdapter.isDiscovering()) {
                // Discovery restarts only if cancelDiscovery returns true; the restart waits one
                // second on the calling thread.
                boolean isCancel = mBluetoothAdapter.cancelDiscovery();
                if (isCancel) {
                    try {
                        Thread.sleep(1000);
                        mBluetoothAdapter.startDiscovery();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                mBluetoothAdapter.startDiscovery();
            }
        } else {
            // The prompt is posted 200 ms later. enable() only logs its result, and discovery
            // begins once the receiver sees STATE_ON.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDialog.showOperationDialog("提示", "蓝牙未打开，是否开启连接RTK设备！", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean state = mBluetoothAdapter.enable();
                            Log.i("xxx", "------state-----" + state);
                        }
                    });
                }
            }, 200);
        }
    }

    /**
     * Runs on the main thread. Success sets result state true and closes the hosting activity;
     * failure only shows a message, leaving the list so another device can be picked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectStateEvent(ConnectStateEvent event) {
        progressMsgDialog.cancel();
        if (event.isSuccess()) {
            showToast("连接成功");
            getLifecycleActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("state", true));
            getLifecycleActivity().finish();
        } else {
            showToast("连接失败");
        }
    }

    // BroadcastReceiver for discovery, bond and adapter state events
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                Log.v(TAG, "测试:搜索中");
                // Discovery has found a device. Get the BluetoothDevice
                // object and its info from the Intent.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Broadcasts without a device extra are skipped.
                if (device != null) {
                    String deviceName = device.getName();
                    String deviceHardwareAddress = device.getAddress(); // MAC address
                    int isPair = device.getBondState();
                    int type = device.getType();
                    if (type == BluetoothDevice.DEVICE_TYPE_CLASSIC) {

                    } else {
                        type = device.getType();
                    }
                    // The loading view stays up until the first device is found or discovery ends.
                    dismissLoadingView();
                    // Set.add returns false for a name already present: if two devices are both
                    // named "A", only the first gets a row.
                    if (deviceList.add(deviceName)) {
                        blueDeviceList.add(new BlueDeviceInfo(deviceName, deviceHardwareAddress, false));
                        mDataAdapter.setListData(blueDeviceList);
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                Log.v(TAG, "测试:开始搜索");
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                Log.v(TAG, "测试:搜索结束");
                // Also closes the loading view when discovery ends without finding anything.
                dismissLoadingView();
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
                Log.d(TAG, "测试:配对状态改变: " + state);
            } else if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {

            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                // Turning the adapter on, including through the enable prompt, restarts discovery,
                // which clears and rebuilds both lists.
                if (state == BluetoothAdapter.STATE_ON) {
                    startBluetoothDiscovery();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in onInitView.
        EventBus.getDefault().unregister(this);
        getContext().unregisterReceiver(receiver);
    }
}
