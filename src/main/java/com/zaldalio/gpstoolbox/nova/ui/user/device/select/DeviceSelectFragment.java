/*
 * Lets the user pick one of their devices and hands the choice back to the launching activity. It
 * reuses DeviceManagerViewModel to load the list and DeviceManagerViewHolder to draw rows. Each
 * holder gets a listener, so a tap returns the selection and closes the page. Pull-to-refresh is
 * turned off after each successful load, and nothing here turns it back on.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.device.select;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.account.UserDeviceInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListPageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.zaldalio.gpstoolbox.nova.ui.user.device.DeviceManagerViewHolder;
import com.zaldalio.gpstoolbox.nova.ui.user.device.DeviceManagerViewModel;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.List;

public class DeviceSelectFragment extends ListPageFragment<Object, UserDeviceInfo, Object, DeviceManagerViewHolder> {

    private DeviceManagerViewModel mViewModel;

    @Override
    protected BusinessBaseAdapter<UserDeviceInfo, DeviceManagerViewHolder> getListAdapter() {
        return new BusinessBaseAdapter<UserDeviceInfo, DeviceManagerViewHolder>() {
            @Override
            public DeviceManagerViewHolder onCreateContentViewHolder() {
                return new DeviceManagerViewHolder(this, new ResultListener<UserDeviceInfo>() {
                    @Override
                    public void onCallback(int position, UserDeviceInfo data) {
                        // Extras carry the device name, the device id under device_code (which may
                        // be empty), and the main-device flag. The launching activity must read
                        // these same keys.
                        Intent resultData = new Intent();
                        resultData.putExtra("device_name", data.getDeviceInfo());
                        resultData.putExtra("device_code", data.getDeviceId());
                        resultData.putExtra("is_main_device", data.isManage());
                        // The result is set before finish, so the launching activity receives
                        // RESULT_OK with these extras in its onActivityResult.
                        getLifecycleActivity().setResult(Activity.RESULT_OK, resultData);
                        getLifecycleActivity().finish();
                    }
                });
            }
        };
    }

    @Override
    public void onSuccessByRefreshView(List<UserDeviceInfo> dataList) {
        super.onSuccessByRefreshView(dataList);
        setPullRefreshEnabled(false);
    }

    @Override
    public void onDependencyInject() {
        // The model is scoped to this fragment, so it loads its own copy of the device list,
        // separate from DeviceManagerFragment's.
        mViewModel = new ViewModelProvider(this).get(DeviceManagerViewModel.class);
    }

    @Override
    public void onObserve() {
        super.onObserve();
    }

    @Override
    protected ListViewModel<UserDeviceInfo, Object> getListViewModel() {
        return mViewModel;
    }

    @Override
    public void onInitView() {
        super.onInitView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_select;
    }

}
