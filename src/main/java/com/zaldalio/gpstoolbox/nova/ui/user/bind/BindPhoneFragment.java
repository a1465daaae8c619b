/*
 * Lets the user bind a phone number to the signed-in account, or replace the bound one when the
 * screen is started with a non-empty "code" intent extra. Typing a phone enables the send button,
 * which asks the view model for an SMS code and then runs a 60-step countdown on a main-thread
 * handler that keeps the button disabled. The bind button sends either a change-bind or a bind
 * request, chosen by that extra. Each request's LiveData observer dismisses the loading view, and
 * on success loginGetUserinfo saves the session in UserManager, fetches the profile and closes the
 * activity.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.bind;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.user.Callback;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.BindStatusInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.login.LoginUserInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.TitleView;
import com.umeng.analytics.MobclickAgent;

public class BindPhoneFragment extends PageFragment<Object, Object, Object> {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_code_err)
    TextView tvCodeErr;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_bind)
    TextView tvBind;

    private BindPhoneViewModel mViewModel;

    /**
     * Latest text of the phone field, set by its watcher and read by the click handler, the
     * countdown and loginGetUserinfo.
     */
    private String phone;

    /**
     * Verification code for the currently bound phone, taken from the launching intent; when it is
     * non-empty the screen works in rebind mode.
     */
    private String oldCode;

    /**
     * Seconds left in the resend countdown; 0, its initial value, means no countdown is running.
     */
    private int sendTime;

    @Override
    public void onInitData() {
        super.onInitData();
        // oldCode has to be set here before onInitView checks it to switch the labels into rebind
        // mode.
        Intent intent = getLifecycleActivity().getIntent();
        if (intent != null) {
            oldCode = intent.getStringExtra("code");
        }
    }

    @Override
    protected PageViewModel<Object, Object, Object> getViewModel() {
        return mViewModel;
    }

    @Override
    public void onDependencyInject() {
        mViewModel = new ViewModelProvider(this).get(BindPhoneViewModel.class);
    }

    @OnClick({R.id.tv_bind,R.id.tv_send})
    public void onClick(View view){
        String code;
        switch (view.getId()){
            case R.id.tv_bind:
                code = etCode.getText().toString();
                // With either field empty the click sends nothing.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                } else {
                    // The loading view stays up until the matching observer in onObserve dismisses
                    // it.
                    showLoadingView(StringUtils.getString(R.string.dialog_requesting));//提示弹窗
                    // A non-empty oldCode selects the change-bind request, which carries the old
                    // code, the new code and the new phone.
                    if (!TextUtils.isEmpty(oldCode)) {
                        mViewModel.changeBind(oldCode, code, phone);
                    } else {
                        mViewModel.bindPhone(phone, code);
                    }
                }
                break;
            case R.id.tv_send:
                if (!TextUtils.isEmpty(phone)){
                    showLoadingView(StringUtils.getString(R.string.dialog_requesting));
                    mViewModel.sendCode(phone);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onObserve() {
        super.onObserve();

        mViewModel.requestSendCodeLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {
                dismissLoadingView();
                switch (objectResource.getStatus()) {
                    case SUCCESS:
                        // Starting at 60 and sending message 1 at once makes the first tick show
                        // 59, and the button re-enables about 59 seconds later.
                        sendTime = 60;
                        mHandle.sendEmptyMessage(1);
                        ToastUtils.showToast(R.string.send_code_success);
                        break;
                    case ERROR:
                        // A 403 response shows the dialog_sms_time_err text in a tips dialog; any
                        // other error shows the server message as a toast.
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
        mViewModel.requestBindPhoneLiveData.observe(this, new Observer<Resource<LoginUserInfo>>() {
            @Override
            public void onChanged(Resource<LoginUserInfo> loginUserInfoResource) {
                dismissLoadingView();
                switch (loginUserInfoResource.getStatus()){
                    case SUCCESS:
                        // A new bind returns a user id and token, which loginGetUserinfo stores as
                        // the session.
                        loginGetUserinfo(loginUserInfoResource.getData().getUser_id(),
                                loginUserInfoResource.getData().getToken());
                        break;
                    case ERROR:
                        ToastUtils.showToast(loginUserInfoResource.getMessage());
                        break;
                    default:
                        break;
                }
            }
        });
        mViewModel.requestChangeBindLiveData.observe(this, new Observer<Resource<BindStatusInfo>>() {
            @Override
            public void onChanged(Resource<BindStatusInfo> objectResource) {
                dismissLoadingView();
                switch (objectResource.getStatus()){
                    case SUCCESS:
                        // Change-bind success returns no session, so the id and token already
                        // stored in UserManager are passed back in.
                        loginGetUserinfo(UserManager.getInstance(Utils.getContext()).getUserId(),
                                UserManager.getInstance(Utils.getContext()).getUserToken());
                        break;
                    case ERROR:
                        ToastUtils.showToast(objectResource.getMessage());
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

        // In rebind mode the title and the bind button get rebind labels.
        if (!TextUtils.isEmpty(oldCode)) {
            titleView.setTitleText("绑定新手机号");
            tvBind.setText("重新绑定");
        }

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is enabled only while no countdown runs, so typing cannot cut a
                // countdown short; clearing the field disables it.
                phone = s.toString();
                if (TextUtils.isEmpty(phone)) {
                    tvSend.setEnabled(false);
                } else {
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
                String code = s.toString();
                // Bind is enabled only when both the code and the phone are non-empty, judged at
                // the moment the code text changes.
                if (TextUtils.isEmpty(code)) {
                    tvBind.setEnabled(false);
                } else {
                    if (!TextUtils.isEmpty(phone)) {
                        tvBind.setEnabled(true);
                    } else {
                        tvBind.setEnabled(false);
                    }
                }
            }
        });

    }

    /**
     * Drives the countdown on the main looper: each message 1 decrements sendTime, shows it on the
     * send button and posts itself again after 1000 ms; at 0 it restores the plain label and
     * re-enables the button if a phone is entered.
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

    /**
     * Stores the phone, id, token and signed-in flag before the profile fetch, so that fetch runs
     * with the new session; the id is also reported to MobclickAgent as a string.
     */
    private void loginGetUserinfo(int userid, String token){
        UserManager.getInstance(getContext()).setPhone(phone);
        UserManager.getInstance(getContext()).setUserId(userid);
        UserManager.getInstance(getContext()).setUserToken(token);
        UserManager.getInstance(getContext()).setSignIn(true);
        MobclickAgent.onProfileSignIn(""+userid);
        showLoadingView(StringUtils.getString(R.string.get_user_info));
        UserManager.getInstance(getContext()).getUserInfo(new Callback() {
            @Override
            public void onSuccess() {
                // On success the activity finishes, which closes this screen.
                getLifecycleActivity().finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure the screen stays open with the session already saved, and only the
                // loading view is removed.
                dismissLoadingView();
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    protected void onShowSuccessView(Resource<Object> resp) {

    }

    @Override
    protected void onShowErrorView(String errorTips) {

    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending ticks so the handler does not touch the views after they are destroyed.
        mHandle.removeMessages(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_phone;
    }
}
