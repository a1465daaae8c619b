/*
 * First step of changing the bound phone: sends a verification code to the current phone, which is
 * prefilled from UserManager, and collects that code. The send button calls sendUnBindCode on its
 * view model and, on success, runs the same 60-step handler countdown as the bind screen. The bind
 * button passes the entered code to CommonActivity.startPageByBindPhone and finishes this screen.
 * A tip icon opens a warning dialog.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.bind;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;

public class ChangeBindPhoneFragment extends PageFragment<Object, Object, Object> {

    @BindView(R.id.tv1)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.iv_desc)
    ImageView ivDesc;

    private boolean isCheckPhone;
    /**
     * phone mirrors the phone field, and oldCode mirrors the code field and is the value the bind
     * button forwards.
     */
    private String phone,oldCode,newCode;
    /**
     * Countdown seconds; 0 means idle and lets the phone watcher enable sending.
     */
    private int sendTime;

    private ChangeBindPhoneViewModel viewModel;

    @Override
    protected PageViewModel<Object, Object, Object> getViewModel() {
        return viewModel;
    }

    @Override
    public void onDependencyInject() {
        viewModel = new ViewModelProvider(this).get(ChangeBindPhoneViewModel.class);
    }

    @Override
    public void onObserve() {
        super.onObserve();
        viewModel.requestSendUnBindCodeLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {
                dismissLoadingView();
                switch (objectResource.getStatus()) {
                    case SUCCESS:
                        // 60 with an immediate tick shows 59 first, and sending opens again about
                        // 59 seconds later.
                        sendTime = 60;
                        mHandle.sendEmptyMessage(1);
                        ToastUtils.showToast(R.string.send_code_success);
                        break;
                    case ERROR:
                        // A 403 shows the dialog_sms_time_err text in a tips dialog; other errors
                        // show the server message as a toast.
                        if (403 == objectResource.getCode()) {
                            mDialog.showTipsDialog(getString(R.string.hint_txt), getString(R.string.dialog_sms_time_err));
                        } else {
                            ToastUtils.showToast(objectResource.getMessage());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onInitView() {
        super.onInitView();

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phone = s.toString();
                if (TextUtils.isEmpty(phone)) {
                    tvSend.setEnabled(false);
                } else {
                    // Keeps the send button disabled while a countdown runs.
                    if (sendTime == 0) {
                        tvSend.setEnabled(true);
                    }
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // No button state changes here; the bind click checks for an empty code itself.
                oldCode = s.toString();
            }
        });

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //防止用户多次快速点击
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                if (TextUtils.isEmpty(phone))
                    return;
                showLoadingView(StringUtils.getString(R.string.dialog_requesting));
                viewModel.sendUnBindCode(phone);
            }
        });
        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code only shows a toast, and nothing is sent.
                if (TextUtils.isEmpty(oldCode)){
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                // The code is not checked against the server on this screen; it is handed on and
                // this activity finishes.
                CommonActivity.startPageByBindPhone(getContext(), oldCode);
                getLifecycleActivity().finish();
            }
        });

        ivDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.showTipsDialog("提示", "禁用他人手机号，违规操作责任自负!");
            }
        });

        // Runs after both watchers are attached, so setText fires the phone watcher, which enables
        // sending for a stored number.
        phone = UserManager.getInstance(Utils.getContext()).getPhoneNumber();
        etPhone.setText(phone);
    }

    /**
     * Same countdown as the bind screen: it decrements once a second and shows the remaining
     * count, and at 0 restores the label and re-enables sending when a phone is present.
     */
    private Handler mHandle = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if (1 == msg.what){
                sendTime--;
                if (sendTime > 0) {
                    String s = StringUtils.getString(R.string.send_code)+"("+sendTime+")";
                    tvSend.setText(s);
                    tvSend.setEnabled(false);
                    mHandle.sendEmptyMessageDelayed(1, 1000);
                } else {
                    if (!TextUtils.isEmpty(phone)) {
                        tvSend.setEnabled(true);
                    }
                    tvSend.setText(R.string.send_code);
                }
            }
        }
    };

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @Override
    protected void onShowSuccessView(Resource<Object> resp) {

    }

    @Override
    protected void onShowErrorView(String errorTips) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_bind;
    }
}
