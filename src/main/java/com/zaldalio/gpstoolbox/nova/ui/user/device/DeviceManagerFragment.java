/*
 * Shows the current phone's model and device number above a list of the user's devices loaded
 * through DeviceManagerViewModel. It offers two actions: opening a web page that clears bound
 * devices and, for super-VIP users only, launching a page to choose the main device.
 * Pull-to-refresh is switched off after each successful load. It is switched back on, with an
 * automatic refresh, only when the main-device page returns RESULT_OK, so the list reloads after a
 * change. getListViewModel returns null until onDependencyInject has run.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.device;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.WebViewActivity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.account.UserDeviceInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListPageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.TitleView;

import java.util.List;

public class DeviceManagerFragment extends ListPageFragment<Object, UserDeviceInfo, Object, DeviceManagerViewHolder> {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_device_name_value)
    TextView tvDeviceNameValue;
    @BindView(R.id.tv_device_number_value)
    TextView tvDeviceNumberValue;
    @BindView(R.id.tv_main_device)
    TextView tvMainDevice;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Matched in onActivityResult to recognise the result of the main-device page started from
     * tvMainDevice.
     */
    private final int REQUEST_CODE_SET_MAIN_DEVICE = 1233;

    private DeviceManagerViewModel mViewModel;

    @Override
    protected BusinessBaseAdapter<UserDeviceInfo, DeviceManagerViewHolder> getListAdapter() {
        return new BusinessBaseAdapter<UserDeviceInfo, DeviceManagerViewHolder>() {
            @Override
            public DeviceManagerViewHolder onCreateContentViewHolder() {
                // Passes a null listener, so tapping a row on this page does nothing.
                return new DeviceManagerViewHolder(this, null);
            }
        };
    }

    @Override
    public void onSuccessByRefreshView(List<UserDeviceInfo> dataList) {
        super.onSuccessByRefreshView(dataList);
        // Disables pull-to-refresh once data has loaded, and only onActivityResult turns it back
        // on.
        setPullRefreshEnabled(false);
    }

    @Override
    public void onDependencyInject() {
        // ViewModelProvider(this) scopes the model to this fragment, so it is a separate instance
        // from the one DeviceSelectFragment gets.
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

        tvDeviceNameValue.setText(AuthUtils.getPhoneModel());
        // The device number is shown in upper case, the same form the list rows use for device
        // ids.
        tvDeviceNumberValue.setText(AuthUtils.getIMEI(Utils.getContext()).toUpperCase());

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("TITLE", StringUtils.getString(R.string.clear_device));
                // The web page identifies the account through the user_id query parameter taken
                // from UserManager, and the TITLE and FORWARD extras configure WebViewActivity.
                intent.putExtra("URL", "https://service.vendor.example/clearDevice.html?title=清除绑定设备&user_id=" + UserManager.getInstance(getContext()).getUserId());
                intent.putExtra("FORWARD", true);
                startActivity(intent);
            }
        });

        tvMainDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.startPageBySetMainDevice(getLifecycleActivity(), REQUEST_CODE_SET_MAIN_DEVICE);
            }
        });

        // Users who are not super VIPs keep whatever tip text and main-device button visibility
        // the layout defines. Super VIPs get the extra tip appended and the button shown.
        if (UserManager.getInstance(getContext()).isSVip()) {
            String tips = StringUtils.format("%s%s",
                    StringUtils.getString(R.string.device_manager_tips),
                    StringUtils.getString(R.string.setting_manage_super_vip));
            tvTips.setText(tips);
            tvMainDevice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both checks are needed, so a cancelled main-device page or an unrelated request leaves
        // the list and the refresh setting unchanged.
        if (resultCode == Activity.RESULT_OK && REQUEST_CODE_SET_MAIN_DEVICE == requestCode) {
            setPullRefreshEnabled(true);
            autoRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_fragment_device_manager;
    }
}
