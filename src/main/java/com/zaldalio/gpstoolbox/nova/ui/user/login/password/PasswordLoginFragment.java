/*
 * Runs phone-and-password login and WeChat login for one screen. Taps reach onClick, which lets
 * both paths go ahead only when the agreement box is checked and after a one-time phone-state
 * permission prompt. login() then calls the view model directly, while toWxLogin() hands off to
 * WeChat, whose authorization code comes back as a WXLoginEvent to onWXLoginStateEvent and then to
 * the view model. Results arrive on the two LiveData observers set in onObserve. On success both
 * paths store the session in UserManager, fetch user info, post LoginSuccessEvent and finish the
 * host activity.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.login.password;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.FindPasswordActivity;
import com.zaldalio.gpstoolbox.newest.RegisterActivity;
import com.zaldalio.gpstoolbox.newest.WebViewActivity;
import com.zaldalio.gpstoolbox.newest.event.LoginSuccessEvent;
import com.zaldalio.gpstoolbox.newest.event.WXLoginEvent;
import com.zaldalio.gpstoolbox.newest.net.resp.LoginRespBody;
import com.zaldalio.gpstoolbox.newest.user.Callback;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.login.LoginUserInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.utils.ImageUtil;
import com.zaldalio.gpstoolbox.utils.PermissionUtils;
import com.zaldalio.gpstoolbox.utils.TextClickableSpan;
import com.lib.comm.utils.SPUtil;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.ColorUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.TitleView;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 密码登录Fragment
 */
public class PasswordLoginFragment extends PageFragment<Object, Object, Object> {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_forgot_pwd)
    TextView tvForgotPwd;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ct_agreement)
    CheckedTextView ctAgreement;

    /**
     * Set in onDependencyInject and read by onObserve, so it must be assigned before onObserve
     * runs or the observe calls fail on a null reference.
     */
    private PasswordLoginViewModel mViewModel;
    /**
     * WeChat API handle created and registered in onInitView; toWxLogin sends its authorization
     * request through it.
     */
    private IWXAPI api;
    /**
     * Opened in WebViewActivity by the user-agreement link span built in initAgreement; priUrl is
     * opened by the privacy-policy span.
     */
    private String agrUrl = "http://www.info.example/h-nd-30.html";
    private String priUrl = "https://portal.example/PrivacyPolicy.html";
    /**
     * Built in onInitView against this fragment; requestMultPermissions uses it, so it must not be
     * called before onInitView.
     */
    private RxPermissions rxPermissions;

    /**
     * Set by the two text watchers; updateBtnStatus enables the login button only when both are
     * true. Until either field is edited, the button keeps the enabled state the layout gave it.
     */
    private boolean isFillPhone;
    private boolean isFillPassword;
    /**
     * Assigned only in login() at request time and read by both success paths when storing the
     * phone, so later edits to the field do not change what is saved.
     */
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_password_login;
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @Override
    protected PageViewModel<Object, Object, Object> getViewModel() {
        return mViewModel;
    }

    @Override
    public void onDependencyInject() {
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance and
        // its LiveData survive a configuration change.
        mViewModel = new ViewModelProvider(this).get(PasswordLoginViewModel.class);
    }

    @Override
    public void onObserve() {
        super.onObserve();

        // 普通登录返回 observer
        mViewModel.requestPwdLoginLiveData.observe(this, new Observer<Resource<LoginRespBody>>() {
            @Override
            public void onChanged(Resource<LoginRespBody> loginRespBodyResource) {
                // The loading view is dismissed for every emission before branching; a status
                // other than SUCCESS or ERROR gets only this dismissal.
                dismissLoadingView();
                switch (loginRespBodyResource.getStatus()) {
                    case SUCCESS:
                        LoginRespBody data = loginRespBodyResource.getData();

                        // The same four session writes appear in loginGetUserinfo for WeChat
                        // login; keep the two in step when changing either.
                        UserManager.getInstance(getContext()).setPhone(phone);
                        UserManager.getInstance(getContext()).setUserId(data.getUser_id());
                        UserManager.getInstance(getContext()).setUserToken(data.getToken());
                        UserManager.getInstance(getContext()).setSignIn(true);

                        // Concatenating with an empty string turns the user id into the String the
                        // analytics call takes.
                        MobclickAgent.onProfileSignIn(data.getUser_id() + "");

                        // 普通登录获取用户信息
                        showLoadingView(StringUtils.getString(R.string.get_user_info));
                        UserManager.getInstance(getContext()).getUserInfo(new Callback() {
                            @Override
                            public void onSuccess() {
                                // The success event is posted before finish(), so subscribers
                                // learn of the login while the host activity is still open.
                                EventBus.getDefault().post(new LoginSuccessEvent());
                                dismissLoadingView();
                                getLifecycleActivity().finish();
                            }

                            @Override
                            public void onFailed(int code, String msg) {
                                dismissLoadingView();
                                ToastUtils.showToast(msg);
                            }
                        });
                        break;
                    case ERROR:
                        // Code 201 shows a dialog whose confirm button opens a device-clearing web
                        // page for the returned user id. If the response has no body, the button
                        // does nothing.
                        if (loginRespBodyResource.getCode() == 201) {
                            LoginRespBody body = loginRespBodyResource.getData();
                            mDialog.showOperationDialog(StringUtils.getString(R.string.hint_txt),
                                    loginRespBodyResource.getMessage(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (body != null) {
                                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                                        intent.putExtra("TITLE", StringUtils.getString(R.string.clear_device));
                                        intent.putExtra("URL", "https://portal.example/clearDevice.html?title=" +
                                                "清除绑定设备&user_id=" + body.getUser_id());
                                        intent.putExtra("FORWARD", true);
                                        startActivity(intent);
                                    }

                                }
                            });
                        } else if (loginRespBodyResource.getCode() == 202) {//服务器返回异常，跳转登录
                            // Code 202 shows a tip whose confirm button switches to the WeChat and
                            // code login page and closes this one.
                            mDialog.showTipsDialog(StringUtils.getString(R.string.safe_hint),
                                    loginRespBodyResource.getMessage(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CommonActivity.startPageByWXAndCodeLogin(getContext());
                                    getLifecycleActivity().finish();
                                }
                            });
                        } else {
                            // Any other error code only shows the server message as a toast.
                            ToastUtils.showToast(loginRespBodyResource.getMessage());
                        }
                        break;
                }
            }
        });

        // 微信登录返回 observer
        mViewModel.requestWXLoginLiveData.observe(this, new Observer<Resource<LoginUserInfo>>() {
            @Override
            public void onChanged(Resource<LoginUserInfo> loginUserInfoResource) {
                dismissLoadingView();
                switch (loginUserInfoResource.getStatus()) {
                    case SUCCESS:
                        // WeChat success goes through loginGetUserinfo, which stores the session
                        // and fetches user info the same way as the password path.
                        loginGetUserinfo(loginUserInfoResource.getData());
                        break;
                    case ERROR:
                        // Unlike the password path, this 201 dialog uses a fixed string, not the
                        // server message; the response data is read only when the button is
                        // clicked.
                        if (loginUserInfoResource.getCode() == 201) {
                            mDialog.showTipsDialog(StringUtils.getString(R.string.hint_txt),
                                    StringUtils.getString(R.string.login_device_limit),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            LoginUserInfo data = loginUserInfoResource.getData();
                                            if (data != null) {
                                                Intent intent = new Intent(getContext(), WebViewActivity.class);
                                                intent.putExtra("TITLE", StringUtils.getString(R.string.clear_device));
                                                intent.putExtra("URL", "https://portal.example/clearDevice.html?title=" +
                                                        "清除绑定设备&user_id=" + data.getUser_id());
                                                intent.putExtra("FORWARD", true);
                                                startActivity(intent);
                                            }

                                        }
                                    });
                        } else {
                            ToastUtils.showToast(loginUserInfoResource.getMessage());
                        }

                        break;
                }
            }
        });
    }

    @Override
    protected void onShowErrorView(String message) {

    }

    @Override
    protected void onShowSuccessView(Resource<Object> resp) {

    }

    /**
     * Every case except the agreement toggle first drops rapid repeat taps. Password login and
     * WeChat login share the same checks: the agreement must be checked, then the permission
     * prompt below may show.
     */
    @OnClick({R.id.tv_forgot_pwd, R.id.tv_sign_up, R.id.tv_login, R.id.ct_agreement, R.id.iv_wx_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forgot_pwd:// 忘记密码
                if (UIUtils.isDoubleClick()) return;
                startActivity(new Intent(getContext(), FindPasswordActivity.class));
                break;
            case R.id.tv_sign_up:// 注册
                if (UIUtils.isDoubleClick()) return;
                startActivity(new Intent(getContext(), RegisterActivity.class));
                break;
            case R.id.tv_login:// 登录
                if (UIUtils.isDoubleClick()) return;
                if (!ctAgreement.isChecked()) {
                    showToast(R.string.login_hint);
                    return;
                }
                // The prompt appears only while the saved flag is false and READ_PHONE_STATE is
                // not granted. For example, on the first tap without the permission the dialog
                // shows, the flag is saved as true and the tap ends without logging in. The next
                // tap skips the prompt and calls login() whatever the user chose.
                if (!AppPreferences.isCheckedPermission() &&
                        ActivityCompat.checkSelfPermission(Utils.getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    mDialog.showOperationDialog(StringUtils.getString(R.string.permission_title),
                            StringUtils.getString(R.string.dialog_per_device),
                            StringUtils.getString(R.string.cancel),
                            StringUtils.getString(R.string.open_permission),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestMultPermissions();
                                }
                            },
                            true, 3);

                    // The flag is saved when the dialog is shown, not when the user answers it.
                    AppPreferences.saveCheckedPermission(true);
                    return;
                }
                login();
                break;
            case R.id.ct_agreement:// 同意协议
                // CheckedTextView does not flip its checked state on click by itself, so the tap
                // toggles it here.
                ctAgreement.toggle();
                break;
            case R.id.iv_wx_login:// 微信登录
                if (UIUtils.isDoubleClick()) return;
                if (!ctAgreement.isChecked()) {
                    showToast(R.string.login_hint);
                    return;
                }
                // Same one-time prompt and flag as the password login case above.
                if (!AppPreferences.isCheckedPermission() &&
                        ActivityCompat.checkSelfPermission(Utils.getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    mDialog.showOperationDialog(StringUtils.getString(R.string.permission_title),
                            StringUtils.getString(R.string.dialog_per_device),
                            StringUtils.getString(R.string.cancel),
                            StringUtils.getString(R.string.open_permission),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestMultPermissions();
                                }
                            },
                            true, 3);

                    AppPreferences.saveCheckedPermission(true);
                    return;
                }
                toWxLogin();
                break;
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();

        // 注册为订阅者
        EventBus.getDefault().register(this);

        // 微信登录初始化
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");

        rxPermissions = new RxPermissions(this);

        // The title bar's right text leaves password login for the WeChat and code login page and
        // closes this screen.
        titleView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.startPageByWXAndCodeLogin(getContext());
                getLifecycleActivity().finish();
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptiness matters here; any non-empty text counts as filled.
                isFillPhone = !TextUtils.isEmpty(s);
                updateBtnStatus();
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                isFillPassword = !TextUtils.isEmpty(s);
                updateBtnStatus();
            }
        });

        initAgreement();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super.onDestroyView stops WXLoginEvent delivery once the views this
        // class touches are being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 更新登录按钮状态
     */
    private void updateBtnStatus() {
        // The button is enabled only when both flags are true; one empty field disables it.
        if (isFillPhone && isFillPassword) {
            tvLogin.setEnabled(true);
        } else {
            tvLogin.setEnabled(false);
        }
    }

    /**
     * 请求读取手机状态权限
     */
    @SuppressLint("CheckResult")
    private void requestMultPermissions() {
        // requestEachCombined emits one combined Permission for the requested set. When it is
        // granted nothing more happens; both denial branches open the settings screen with the
        // same message, and the error consumer ignores failures.
        rxPermissions.requestEachCombined(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Throwable {
                        if (permission.granted) {
                            // All requested permissions are granted
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // At least one permission is denied, open setting panel
                            PermissionUtils.openSettingActivity(getLifecycleActivity(), StringUtils.getString(R.string.request_perm));
                        } else {
                            // At least one permission is denied and never ask again, open setting panel
                            PermissionUtils.openSettingActivity(getLifecycleActivity(), StringUtils.getString(R.string.request_perm));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
    }

    /**
     * 普通登录
     */
    private void login() {
        //隐私设备计数加一
        AppPreferences.savePrivacyDeviceCount(AppPreferences.getPrivacyDeviceCount() + 1);

        // The privacy device counter is raised once per attempt, before the loading view and the
        // request, and requestUnionid does the same for WeChat.
        showLoadingView(StringUtils.getString(R.string.login_ing));

        // The phone is kept in the field so the success handler stores exactly the number that was
        // sent.
        phone = etPhone.getText().toString();
        String password = etPassword.getText().toString();
        String imei = AuthUtils.getIMEI(getContext());
        // Builds a model-and-OS label; for example, model "X1" and OS "Android 11" give
        // "X1(Android 11)".
        String deviceInfo = StringUtils.format("%s(%s)", AuthUtils.getPhoneModel(), AuthUtils.getOS());
        String metaValue = SPUtil.getMetaValue(Utils.getContext(), "UMENG_CHANNEL");

        // Only the MD5 hash of the password is passed to the view model, never the typed text.
        mViewModel.requestPwdLogin(phone, AuthUtils.md5(password), imei, deviceInfo, metaValue);
    }

    /**
     * 初始化用户协议
     */
    private void initAgreement() {
        // The checkbox drawable is loaded at size 16 and set as the left compound drawable.
        Drawable drawable = ImageUtil.getDrawable(getContext(), R.drawable.cb_selector, 16);
        ctAgreement.setCompoundDrawables(drawable, null, null, null);

        final String agreement = getString(R.string.user_agreement);
        final String privacy = getString(R.string.privacy_policy);
        String agreementText = StringUtils.format(StringUtils.getString(R.string.login_agreement,
                agreement, privacy));

        // indexOf finds the first occurrence of each name in the formatted text. For example, in
        // "Agree to A and B" the name "A" spans 9 to 10. Both names must appear in the template,
        // or indexOf gives -1 and setSpan throws.
        int sIndex = agreementText.indexOf(agreement);
        int eIndex = sIndex + agreement.length();

        int sIndex1 = agreementText.indexOf(privacy);
        int eIndex1 = sIndex1 + privacy.length();

        SpannableString spannable = new SpannableString(agreementText);
        // Each span opens WebViewActivity with its own title and link; both use the same blue
        // color.
        spannable.setSpan(new TextClickableSpan(ColorUtils.getColor(R.color.text_blue_new), true) {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.setClass(getContext(), WebViewActivity.class);
                intent.putExtra("TITLE", agreement);// 标题
                intent.putExtra("URL", agrUrl);// 链接
                startActivity(intent);
            }
        }, sIndex, eIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new TextClickableSpan(ColorUtils.getColor(R.color.text_blue_new), true) {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.setClass(getContext(), WebViewActivity.class);
                intent.putExtra("TITLE", privacy);// 标题
                intent.putExtra("URL", priUrl);// 链接
                startActivity(intent);
            }
        }, sIndex1, eIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ctAgreement.setText(spannable);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        ctAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 微信登录回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginStateEvent(WXLoginEvent event) {
        // MAIN thread mode delivers the event on the UI thread, so dialogs and toasts can be shown
        // directly. A success event with an empty code shows a failure dialog instead of calling
        // requestUnionid.
        if (event.isSuccess()) {
            if (TextUtils.isEmpty(event.getCode())) {
                mDialog.showTipsDialog(StringUtils.getString(R.string.login_fail), StringUtils.getString(R.string.wx_login_err));
                return;
            }
            requestUnionid(event.getCode());
        } else {
            ToastUtils.showToast(R.string.login_fail);
        }
    }

    /**
     * 使用微信code登录
     *
     * @param code
     */
    private void requestUnionid(String code) {
        //隐私设备计数加一
        AppPreferences.savePrivacyDeviceCount(AppPreferences.getPrivacyDeviceCount() + 1);

        // Same counter, loading view and device details as login(), but the WeChat code is sent in
        // place of phone and password.
        showLoadingView(StringUtils.getString(R.string.login_ing));

        String imei = AuthUtils.getIMEI(getContext());
        String deviceInfo = StringUtils.format("%s(%s)", AuthUtils.getPhoneModel(), AuthUtils.getOS());
        String metaValue = SPUtil.getMetaValue(Utils.getContext(), "UMENG_CHANNEL");

        mViewModel.wxLogin(code, imei, deviceInfo, metaValue);
    }

    /**
     * 发起微信登录
     */
    private void toWxLogin() {
        //委托授权免登录查询用户信息
        SendAuth.Req req = new SendAuth.Req();
        // The scope asks for user-info authorization, and the state string is sent along with the
        // request.
        req.scope = "snsapi_userinfo";
        req.state = "gpsLogin";
        // The result does not come back here; it arrives later as a WXLoginEvent in
        // onWXLoginStateEvent.
        api.sendReq(req);
    }

    /**
     * 登录后获取用户信息
     *
     * @param respBody
     */
    private void loginGetUserinfo(final LoginUserInfo respBody) {
        // phone holds whatever login() last captured; the WeChat path never assigns it.
        UserManager.getInstance(getContext()).setPhone(phone);
        UserManager.getInstance(getContext()).setUserId(respBody.getUser_id());
        UserManager.getInstance(getContext()).setUserToken(respBody.getToken());
        UserManager.getInstance(getContext()).setSignIn(true);

        MobclickAgent.onProfileSignIn(respBody.getUser_id() + "");
        // 微信登录获取用户信息
        showLoadingView(StringUtils.getString(R.string.get_user_info));
        UserManager.getInstance(getContext()).getUserInfo(new Callback() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new LoginSuccessEvent());
                dismissLoadingView();
                getLifecycleActivity().finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoadingView();
                ToastUtils.showToast(msg);
            }
        });
    }
}
