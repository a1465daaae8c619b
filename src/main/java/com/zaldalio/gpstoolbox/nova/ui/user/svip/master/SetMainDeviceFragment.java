/*
 * Screen for setting or clearing the account's main device. The user picks a device on another
 * page, requests an SMS code sent to the stored phone number, types the code and confirms. Picking
 * a device fills mDeviceCode and isMainDevice from the result intent, and the pick also sets the
 * confirm button's label. The send-code result arrives through the view model's LiveData, which is
 * observed here, while the confirm outcome is shown through onShowSuccessView or onShowErrorView.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.svip.master;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.device.SetMainDeviceRequest;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelContentView;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.widget.TitleView;

/**
 * 设置SVIP主设备的页面
 */
public class SetMainDeviceFragment extends PageFragment<SetMainDeviceRequest, Object, Object> {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.lc_select_device)
    LabelContentView lcSelectDevice;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Tags the device picker launch so that onActivityResult can tell its result apart.
     */
    private final int REQUEST_CODE_SELECT_DEVICE = 123;

    private SetMainDeviceViewModel mViewModel;

    /**
     * Filled only from the picker result, so it stays null until a device has been chosen.
     */
    private String mDeviceCode;
    /**
     * Whether the chosen device is already the main one; it is sent as 1 or 0 and picks the
     * confirm label.
     */
    private boolean isMainDevice;

    @Override
    protected PageViewModel<SetMainDeviceRequest, Object, Object> getViewModel() {
        return mViewModel;
    }

    @Override
    protected void onShowErrorView(String errorMsg) {
        dismissLoadingView();
        showToast(errorMsg);
    }

    @Override
    protected void onShowSuccessView(Resource<Object> resp) {
        // A successful commit shows the server message, then closes the host activity, returning
        // RESULT_OK to whatever started it.
        dismissLoadingView();
        showToast(resp.getMessage());
        getLifecycleActivity().setResult(Activity.RESULT_OK);
        getLifecycleActivity().finish();
    }

    @Override
    public void onDependencyInject() {
        // Scoped to this fragment, so the view model and its LiveData survive configuration
        // changes of this page.
        mViewModel = new ViewModelProvider(this).get(SetMainDeviceViewModel.class);
    }

    @Override
    public void onInitView() {
        super.onInitView();

    }

    @Override
    public void onObserve() {
        super.onObserve();
        mViewModel.requestSendCodeLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {
                dismissLoadingView();
                // Only SUCCESS and ERROR are acted on; any other status just hides the loading
                // view.
                switch (objectResource.getStatus()){
                    case SUCCESS:
                        // Once a code has been sent, the send button is hidden and the code input
                        // is shown in its place.
                        tvSend.setVisibility(View.GONE);
                        etCode.setVisibility(View.VISIBLE);
                        ToastUtils.showToast(R.string.send_code_success);
                        break;
                    case ERROR:
                        ToastUtils.showToast(objectResource.getMessage());
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_master_svip;
    }

    @OnClick({R.id.lc_select_device, R.id.tv_send, R.id.tv_confirm})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.lc_select_device:
                CommonActivity.startPageByDeviceSelect(getLifecycleActivity(), REQUEST_CODE_SELECT_DEVICE);
                break;
            case R.id.tv_send:
                showLoadingView(StringUtils.getString(R.string.dialog_requesting));
                // The code goes to the phone number stored for the logged-in user, not to any
                // number typed on this page.
                mViewModel.sendCode(UserManager.getInstance(getContext()).getPhone());
                break;
            case R.id.tv_confirm:
                String code = etCode.getText().toString();
                // An empty code does nothing: no message is shown and no request is sent.
                if (TextUtils.isEmpty(code)){
                    return;
                }
                showLoadingView(StringUtils.getString(R.string.save_ing));
                // The request takes the main-device flag as an int, 1 for true and 0 for false.
                int isMainDevice = this.isMainDevice ? 1 : 0;
                mViewModel.commitPageData(SetMainDeviceRequest.buildBody(mDeviceCode, isMainDevice, code));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the picker request is used; a cancelled pick leaves the
        // earlier choice in place.
        if (resultCode == Activity.RESULT_OK && REQUEST_CODE_SELECT_DEVICE == requestCode){
            // Sending a code becomes possible once a device has been chosen.
            tvSend.setEnabled(true);
            mDeviceCode = data.getStringExtra("device_code");
            data.getStringExtra("device_name");
            // The code is shown upper-cased, but it is stored and sent exactly as the picker
            // returned it.
            lcSelectDevice.setRightText(mDeviceCode.toUpperCase());
            isMainDevice = data.getBooleanExtra("is_main_device", false);
            // If the device is already the main one, confirm is labelled as removing it; otherwise
            // it is labelled as setting it.
            if (isMainDevice){
                tvConfirm.setText(R.string.delete_master);
            }else {
                tvConfirm.setText(R.string.set_master);
            }
        }
    }
}
