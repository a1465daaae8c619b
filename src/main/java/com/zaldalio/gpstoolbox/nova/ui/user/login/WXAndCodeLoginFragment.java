/*
 * Runs a login screen with two routes: a code sent by SMS to a phone number, sometimes gated by an
 * image captcha, and authorization through the Tencent open SDK, whose result arrives as a
 * WXLoginEvent on EventBus. Clicks call WxCodeLoginViewModel, and each request's result comes back
 * through its own LiveData, handled in onObserve. Both login routes end in loginGetUserinfo, which
 * stores the token in UserManager, loads the profile, posts LoginSuccessEvent and finishes the
 * host activity. The fields phone, imageCode, imageUuid and sendTime are shared between the text
 * watchers, the observers and the countdown handler, and together they decide whether the send
 * button is enabled. The EventBus registration in onInitView is paired with the unregistration in
 * onDestroyView.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.login;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.WebViewActivity;
import com.zaldalio.gpstoolbox.newest.event.LoginSuccessEvent;
import com.zaldalio.gpstoolbox.newest.event.WXLoginEvent;
import com.zaldalio.gpstoolbox.newest.user.Callback;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.login.ImageCodeInfo;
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
 * Page fragment whose ViewModel results are consumed through dedicated LiveData observers rather
 * than the base class's success and error view callbacks, which are left empty here.
 */
public class WXAndCodeLoginFragment extends PageFragment<Object, Object, Object> {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.tv_code_err)
    TextView tvCodeErr;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.et_image_code)
    EditText etImageCode;
    @BindView(R.id.iv_captcha)
    ImageView ivCaptcha;
    @BindView(R.id.ct_agreement)
    CheckedTextView ctAgreement;
    @BindView(R.id.iv_wx_login)
    ImageView ivWxLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Created in onInitView and used only by requestMultPermissions.
     */
    RxPermissions rxPermissions;
    /**
     * Mirrors the phone field's text as it is typed, and is read by the send and login paths and
     * when saving the signed-in user.
     */
    private String phone;
    /**
     * Identifies the captcha image currently shown, and is sent with the typed captcha so the
     * server can match the two.
     */
    private String imageUuid;
    private String imageCode;
    /**
     * Seconds left before another code may be sent; zero means no countdown is running, which is
     * also its initial value.
     */
    private int sendTime;
    private WxCodeLoginViewModel mViewModel;
    /**
     * Created and registered in onInitView; toWxLogin depends on that having happened.
     */
    private IWXAPI api;

    /**
     * Drives the resend countdown one tick per second through message 1; running on the main
     * looper lets it update views directly. For example, after a successful send sets sendTime to
     * 60, the first tick lowers it to 59 and shows "(59)", and after 59 more ticks it reaches 0
     * and the plain label returns.
     */
    private Handler mHandle = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (1 == message.what) {
                sendTime--;
                // While time remains, keep the button disabled and schedule the next tick one
                // second later.
                if (sendTime > 0) {
                    String str = StringUtils.getString(R.string.send_code) + "(" + sendTime + ")";
                    tvSend.setText(str);
                    tvSend.setEnabled(false);
                    mHandle.sendEmptyMessageDelayed(1, 1000);
                } else {
                    // At zero the button is re-enabled only if a phone number is typed; the
                    // captcha field is not checked here.
                    if (!TextUtils.isEmpty(phone)) {
                        tvSend.setEnabled(true);
                    }
                    tvSend.setText(R.string.send_code);
                }
            }
        }
    };

    @Override
    protected PageViewModel<Object, Object, Object> getViewModel() {
        // Returns the model created in onDependencyInject, so that must run before the base class
        // asks for it.
        return mViewModel;
    }

    @Override
    public void onDependencyInject() {
        // Scoped to this fragment, so the same model instance is returned while the fragment
        // lives.
        mViewModel = new ViewModelProvider(this).get(WxCodeLoginViewModel.class);
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @Override
    public void onObserve() {
        super.onObserve();

        // Result of a plain login-code send. Each send and login observer first dismisses the
        // loading view that the click handler showed.
        mViewModel.requestSendLoginCodeLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {
                dismissLoadingView();
                switch (objectResource.getStatus()) {
                    case SUCCESS:
                        // Starts a 60-second countdown; the immediate message performs the first
                        // tick.
                        sendTime = 60;
                        mHandle.sendEmptyMessage(1);
                        ToastUtils.showToast(R.string.send_code_success);
                        break;
                    case ERROR:
                        // On 401 a captcha is fetched; once it loads, the captcha field becomes
                        // visible, so the next send goes through sendRegisterCode with the
                        // captcha.
                        if (objectResource.getCode() == 401) {
                            mViewModel.getImageCode();
                            mDialog.showTipsDialog(getString(R.string.hint_txt), getString(R.string.hint_need_register));
                        } else if (403 == objectResource.getCode()) {
                            mDialog.showTipsDialog(getString(R.string.hint_txt), getString(R.string.dialog_sms_time_err));
                        } else {
                            ToastUtils.showToast(objectResource.getMessage());
                        }
                        break;
                }
            }
        });
        // Result of a captcha-backed send.
        mViewModel.requestSendRegisterCodeLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {
                dismissLoadingView();
                switch (objectResource.getStatus()) {
                    case SUCCESS:
                        sendTime = 60;
                        mHandle.sendEmptyMessage(1);
                        ToastUtils.showToast(R.string.send_code_success);
                        break;
                    case ERROR:
                        // On 401 the captcha is cleared and hidden, so the next send falls back to
                        // sendLoginCode; the button is enabled only with a phone number and no
                        // running countdown. The server message is then shown as a toast.
                        if (objectResource.getCode() == 401) {
                            etImageCode.setText(null);
                            etImageCode.setVisibility(View.GONE);
                            ivCaptcha.setVisibility(View.GONE);
                            tvSend.setEnabled(!TextUtils.isEmpty(phone) && sendTime == 0);
                        } else if (403 == objectResource.getCode()) {
                            mDialog.showTipsDialog(getString(R.string.hint_txt), getString(R.string.dialog_sms_time_err));
                            // Returns here so the 403 dialog is not followed by a toast.
                            return;
                        }
                        ToastUtils.showToast(objectResource.getMessage());
                        break;
                }
            }
        });
        // Captcha image result; no loading view is dismissed because fetching a captcha does not
        // show one.
        mViewModel.requestImageCodeLiveData.observe(this, new Observer<Resource<ImageCodeInfo>>() {
            @Override
            public void onChanged(Resource<ImageCodeInfo> imageCodeInfoResource) {
                switch (imageCodeInfoResource.getStatus()) {
                    case SUCCESS:
                        etImageCode.setVisibility(View.VISIBLE);
                        ivCaptcha.setVisibility(View.VISIBLE);
                        // The SUCCESS branch relies on data being present.
                        ImageCodeInfo data = imageCodeInfoResource.getData();
                        imageUuid = data.getUuid();
                        // The image arrives as base64 text, so prefixing it with a data URI lets
                        // Glide decode it inline; if decoding fails, the error drawable is shown.
                        Glide.with(Utils.getContext())
                                .load("data:image/jpg;base64," + data.getImg())
                                .error(R.drawable.loading_failed_img)
                                .into(ivCaptcha);
                        break;
                    case ERROR:
                        // On failure the previously stored imageUuid is kept.
                        ivCaptcha.setImageResource(R.drawable.loading_failed_img);
                        showToast(R.string.hint_loading_image_code_fail);
                        break;
                }
            }
        });
        // Outcome of the phone and code login.
        mViewModel.requestCodeLoginLiveData.observe(this, new Observer<Resource<LoginUserInfo>>() {
            @Override
            public void onChanged(Resource<LoginUserInfo> loginUserInfoResource) {
                dismissLoadingView();
                switch (loginUserInfoResource.getStatus()) {
                    case SUCCESS:
                        loginGetUserinfo(loginUserInfoResource.getData());
                        break;
                    case ERROR:
                        // Code 201 opens a dialog whose button sends the user to WebViewActivity
                        // with a page for clearing bound devices, passing the returned user id;
                        // nothing happens if the response has no data.
                        if (loginUserInfoResource.getCode() == 201) {
                            mDialog.showTipsDialog(StringUtils.getString(R.string.hint_txt), StringUtils.getString(R.string.login_device_limit), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LoginUserInfo userInfo = loginUserInfoResource.getData();
                                    if (userInfo != null) {
                                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                                        intent.putExtra("TITLE", StringUtils.getString(R.string.clear_device));
                                        intent.putExtra("URL", "https://service.mapsuite.example/clearDevice.html?title=清除绑定设备&user_id=" + userInfo.getUser_id());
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
        // Outcome of the SDK login; it is handled the same way as the code login, including the
        // 201 device-limit dialog.
        mViewModel.requestWXLoginLiveData.observe(this, new Observer<Resource<LoginUserInfo>>() {
            @Override
            public void onChanged(Resource<LoginUserInfo> loginUserInfoResource) {
                dismissLoadingView();
                switch (loginUserInfoResource.getStatus()) {
                    case SUCCESS:
                        loginGetUserinfo(loginUserInfoResource.getData());
                        break;
                    case ERROR:
                        if (loginUserInfoResource.getCode() == 201) {
                            mDialog.showTipsDialog(StringUtils.getString(R.string.hint_txt), StringUtils.getString(R.string.login_device_limit), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LoginUserInfo userInfo = loginUserInfoResource.getData();
                                    if (userInfo != null) {
                                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                                        intent.putExtra("TITLE", StringUtils.getString(R.string.clear_device));
                                        intent.putExtra("URL", "https://service.mapsuite.example/clearDevice.html?title=清除绑定设备&user_id=" + userInfo.getUser_id());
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
    public int getLayoutId() {
        return R.layout.fragment_wx_code_login;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        EventBus.getDefault().register(this);
        // The API object must be created and the app id registered before sendReq can be used in
        // toWxLogin.
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        rxPermissions = new RxPermissions(this);


        // The title's right text switches to password login and finishes this activity so it does
        // not stay underneath.
        titleView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//用密码登录
                CommonActivity.startPageByPasswordLogin(getContext());
                getLifecycleActivity().finish();
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            // An empty phone number disables send. Otherwise send is enabled when no countdown
            // runs and either the captcha is hidden or captcha text is typed; in other cases the
            // button is left as it was.
            @Override
            public void afterTextChanged(Editable editable) {
                phone = editable.toString();
                if (TextUtils.isEmpty(phone)) {
                    tvSend.setEnabled(false);
                } else if (sendTime == 0 && (etImageCode.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(imageCode) || etImageCode.getVisibility() == View.GONE)) {
                    tvSend.setEnabled(true);
                }
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            // Login is enabled only when both the code and the phone number are non-empty, checked
            // when the code text changes.
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    tvLogin.setEnabled(false);
                } else {
                    if (!TextUtils.isEmpty(phone)) {
                        tvLogin.setEnabled(true);
                    } else {
                        tvLogin.setEnabled(false);
                    }
                }
            }
        });
        etImageCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Send is enabled only when a phone number and captcha text are present and no
                // countdown is running.
                imageCode = editable.toString();
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(imageCode) && sendTime == 0) {
                    tvSend.setEnabled(true);
                } else {
                    tvSend.setEnabled(false);
                }
            }
        });

        initAgreement();
    }

    /**
     * Delivered on the main thread. A success with an empty code shows an error dialog, a success
     * with a code continues to requestUnionid, and a failure shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginStateEvent(WXLoginEvent event) {
        if (event.isSuccess()) {
            if (TextUtils.isEmpty(event.getCode())) {
                mDialog.showTipsDialog(StringUtils.getString(R.string.login_fail), StringUtils.getString(R.string.wx_login_err));
            } else {
                requestUnionid(event.getCode());
            }
        } else {
            ToastUtils.showToast(R.string.login_fail);
        }
    }

    /**
     * Counts one more use of device information, shows the loading view and sends the code with
     * device and channel data to wxLogin; the answer arrives in requestWXLoginLiveData.
     */
    private void requestUnionid(String code) {
        AppPreferences.savePrivacyDeviceCount(AppPreferences.getPrivacyDeviceCount() + 1);
        showLoadingView(StringUtils.getString(R.string.login_ing));
        String imei = AuthUtils.getIMEI(getContext());
        // Builds "model(os)"; if the model were A and the OS B, this gives "A(B)".
        String userInfo = StringUtils.format("%s(%s)", AuthUtils.getPhoneModel(), AuthUtils.getOS());
        String channel = SPUtil.getMetaValue(Utils.getContext(), "UMENG_CHANNEL");
        mViewModel.wxLogin(code, imei, userInfo, channel);
    }

    /**
     * ButterKnife routes the clicks of the five bound views here.
     */
    @OnClick({R.id.tv_login, R.id.iv_wx_login, R.id.iv_captcha, R.id.tv_send, R.id.ct_agreement})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login://手机号登录
                // Ignores rapid repeated taps so one login is not sent twice.
                if (UIUtils.isDoubleClick()) return;
                // The agreement box must be ticked before either login route starts.
                if (!ctAgreement.isChecked()) {
                    showToast(R.string.login_hint);
                    return;
                }
                // Only on the first attempt, when READ_PHONE_STATE is not granted, a dialog offers
                // to request it and the flag is saved; this tap then stops, and later taps skip
                // this gate whether or not permission was granted.
                if (!AppPreferences.isCheckedPermission() && ActivityCompat.checkSelfPermission(Utils.getContext(), android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    mDialog.showOperationDialog(StringUtils.getString(R.string.permission_title), StringUtils.getString(R.string.dialog_per_device), StringUtils.getString(R.string.cancel), StringUtils.getString(R.string.open_permission), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestMultPermissions();
                        }
                    }, true, 3);
                    AppPreferences.saveCheckedPermission(true);
                    return;
                }
                // An empty phone number or code returns silently, without feedback.
                String code = etCode.getText().toString();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    return;
                }
                // Same device-data and channel gathering as requestUnionid, but for the phone and
                // code login.
                AppPreferences.savePrivacyDeviceCount(AppPreferences.getPrivacyDeviceCount() + 1);
                String imei = AuthUtils.getIMEI(getContext());
                String userInfo = StringUtils.format("%s(%s)", AuthUtils.getPhoneModel(), AuthUtils.getOS());
                showLoadingView(StringUtils.getString(R.string.login_ing));
                String channel = SPUtil.getMetaValue(Utils.getContext(), "UMENG_CHANNEL");
                mViewModel.codeLogin(phone, code, imei, userInfo, channel);
                break;
            case R.id.tv_send:
                if (UIUtils.isDoubleClick()) return;
                // When the captcha is visible and filled in, the register-code endpoint is used
                // with the captcha and its uuid; otherwise the plain login-code endpoint is used.
                // Nothing happens without a phone number.
                if (!TextUtils.isEmpty(phone)) {
                    showLoadingView(StringUtils.getString(R.string.dialog_requesting));
                    //图形验证码的显示
                    if (etImageCode.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(imageCode)) {
                        mViewModel.sendRegisterCode(phone, imageCode, imageUuid);
                    } else {
                        mViewModel.sendLoginCode(phone);
                    }
                }
                break;
            case R.id.iv_captcha:
                if (UIUtils.isDoubleClick()) return;
                // Fetches a fresh captcha, replacing imageUuid when it loads.
                mViewModel.getImageCode();
                break;
            case R.id.iv_wx_login:
                if (UIUtils.isDoubleClick()) return;
                if (!ctAgreement.isChecked()) {
                    showToast(R.string.login_hint);
                    return;
                }
                // Same one-time permission gate as the code login.
                if (!AppPreferences.isCheckedPermission() && ActivityCompat.checkSelfPermission(Utils.getContext(), android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    mDialog.showOperationDialog(StringUtils.getString(R.string.permission_title), StringUtils.getString(R.string.dialog_per_device), StringUtils.getString(R.string.cancel), StringUtils.getString(R.string.open_permission), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestMultPermissions();
                        }
                    }, true, 3);
                    AppPreferences.saveCheckedPermission(true);
                    return;
                }
                toWxLogin();
                break;
            case R.id.ct_agreement:
                // The tick state is flipped by hand on each tap.
                ctAgreement.toggle();
                break;
        }
    }

    /**
     * requestEachCombined emits one combined Permission for the requested set. When it is denied,
     * the settings screen is opened with the same message whether or not a rationale should be
     * shown.
     */
    private void requestMultPermissions() {
        rxPermissions.requestEachCombined(android.Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Throwable {
                        if (!permission.granted) {
                            if (permission.shouldShowRequestPermissionRationale) {
                                PermissionUtils.openSettingActivity(getLifecycleActivity(), "登陆需要获取手机信息用于绑定设备，请点击确定到权限设置中打开“电话”或“手机信息”。");
                            } else {
                                PermissionUtils.openSettingActivity(getLifecycleActivity(), "登陆需要获取手机信息用于绑定设备，请点击确定到权限设置中打开“电话”或“手机信息”。");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
    }

    /**
     * Builds an authorization request with the user-info scope and a fixed state string;
     * onWXLoginStateEvent handles its outcome.
     */
    private void toWxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "gpsLogin";
        api.sendReq(req);
    }

    /**
     * Shared end of both login routes. An empty token fails without storing anything. Otherwise
     * the phone (possibly empty on the SDK route), user id and token are saved and the user is
     * marked signed in before the profile is fetched. If fetching fails, the saved sign-in stays
     * in place, and only a toast is shown.
     */
    private void loginGetUserinfo(LoginUserInfo respBody) {
        if (TextUtils.isEmpty(respBody.getToken())) {
            ToastUtils.showToast(R.string.login_fail);
            return;
        }
        UserManager.getInstance(getContext()).setPhone(phone);
        UserManager.getInstance(getContext()).setUserId(respBody.getUser_id());
        UserManager.getInstance(getContext()).setUserToken(respBody.getToken());
        UserManager.getInstance(getContext()).setSignIn(true);

        //通知友盟统计userId
        MobclickAgent.onProfileSignIn(respBody.getUser_id() + "");

        // The loading view stays up until the profile callback dismisses it.
        showLoadingView(StringUtils.getString(R.string.get_user_info));

        UserManager.getInstance(getContext()).getUserInfo(new Callback() {
            @Override
            public void onSuccess() {
                // LoginSuccessEvent is posted before the activity finishes, so subscribers learn
                // of the login while this screen is still open.
                EventBus.getDefault().post(new LoginSuccessEvent());
                dismissLoadingView();
                getLifecycleActivity().finish();
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                dismissLoadingView();
                ToastUtils.showToast(errorMessage);
            }
        });
    }

    /**
     * 隐私协议
     **/
    private String agrUrl = "http://www.partner-site.example/h-nd-30.html";
    /**
     * Privacy policy page opened from the second link in the agreement text.
     */
    private String priUrl = "https://service.mapsuite.example/PrivacyPolicy.html";

    /**
     * Sets a 16-sized checkbox drawable and turns the two document names inside the agreement text
     * into clickable links that open WebViewActivity. The formatted text must contain both names;
     * otherwise indexOf gives -1 and setSpan rejects the range.
     */
    private void initAgreement() {
        Drawable checkImg = ImageUtil.getDrawable(getContext(), R.drawable.cb_selector, 16);
        ctAgreement.setCompoundDrawables(checkImg, null, null, null);

        String agreement = getString(R.string.user_agreement);
        String privacy = getString(R.string.privacy_policy);
        String string = StringUtils.format(StringUtils.getString(R.string.login_agreement, agreement, privacy));
        // Each span covers [start, start + length); for example, a name of length 4 found at index
        // 9 covers 9 to 13.
        int agrStartIndex = string.indexOf(agreement);
        int agrEndIndex = agrStartIndex + agreement.length();
        int priStartIndex = string.indexOf(privacy);
        int priEndIndex = priStartIndex + privacy.length();
        SpannableString span = new SpannableString(string);
        span.setSpan(new TextClickableSpan(ColorUtils.getColor(R.color.text_blue_new), true) {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.setClass(getContext(), WebViewActivity.class);
                intent.putExtra("TITLE", agreement);
                intent.putExtra("URL", agrUrl);
                startActivity(intent);
            }
        }, agrStartIndex, agrEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new TextClickableSpan(ColorUtils.getColor(R.color.text_blue_new), true) {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.setClass(getContext(), WebViewActivity.class);
                intent.putExtra("TITLE", privacy);
                intent.putExtra("URL", priUrl);
                startActivity(intent);
            }
        }, priStartIndex, priEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ctAgreement.setText(span);
        // Without LinkMovementMethod, taps on the clickable spans would not be delivered to their
        // onClick.
        ctAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Left empty because results are handled by the LiveData observers in onObserve.
     */
    @Override
    protected void onShowSuccessView(Resource<Object> resp) {

    }

    @Override
    protected void onShowErrorView(String msg) {

    }

    /**
     * Removes pending countdown ticks so the handler does not touch views after they are gone, and
     * ends the EventBus registration made in onInitView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandle.removeMessages(1);
        EventBus.getDefault().unregister(this);
    }
}
