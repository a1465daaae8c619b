/*
 * Runs a phone-and-password sign-in screen. Two text watchers keep one flag per field and enable
 * the login button only while both fields hold text. Every click goes through onViewClicked, which
 * either navigates or calls doLogin. doLogin posts the credentials with device details on an IO
 * thread and handles the reply on the main thread. On code 200 it stores the phone, user id, token
 * and signed-in flag in UserManager, fetches the user profile, and closes the screen once that
 * succeeds; creation also asks for the phone-state permission and sends the user to system
 * settings if it is refused.
 */
package com.zaldalio.gpstoolbox.newest;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.LoginReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LoginRespBody;
import com.zaldalio.gpstoolbox.newest.user.Callback;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.newest.utils.KeyboardUtils;
import com.zaldalio.gpstoolbox.utils.PermissionUtils;
import com.tbruyelle.rxpermissions3.Permission;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * 登录
 *
 */
@Deprecated
public class LoginActivity extends BaseActivity {

    /**
     * These view references are set once in initView; the listeners and onTouchEvent rely on
     * onCreate having run it.
     */
    View rootView;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarTitle;
    TextView tv_sign_up;
    TextView tv_forgot_pwd;
    Button btn_login;
    EditText edt_password;
    EditText edt_phone;

    private ProgressMsgDialog progressMsgDialog;

    /**
     * Each flag says whether its field currently holds text; only the watchers below write them,
     * and only updateButtonLoginState reads them.
     */
    private boolean isFillPhone = false;
    private boolean isFillPassword = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        initView();
        requestMultPermissions();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activity's onTouchEvent only receives touches that no child view consumed, so
        // tapping empty space hides the soft keyboard while taps on fields and buttons do not.
        KeyboardUtils.hideKeyboard(rootView);
        return super.onTouchEvent(event);
    }

    private void initView() {
        // One dialog instance is created here and reused by doLogin for each stage of the request.
        progressMsgDialog = new ProgressMsgDialog(this);

        rootView = findViewById(R.id.rootView);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        layoutStatusBarTitle.setText("登录");
        tv_sign_up = findViewById(R.id.tv_sign_up);
        tv_forgot_pwd = findViewById(R.id.tv_forgot_pwd);
        btn_login = findViewById(R.id.btn_login);
        edt_password = findViewById(R.id.edt_password);
        edt_phone = findViewById(R.id.edt_phone);

        // All four clickable views share onViewClicked, which dispatches on the view id.
        layoutStatusBarBack.setOnClickListener(v -> onViewClicked(v));
        tv_sign_up.setOnClickListener(v -> onViewClicked(v));
        btn_login.setOnClickListener(v -> onViewClicked(v));
        tv_forgot_pwd.setOnClickListener(v -> onViewClicked(v));

        edt_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The flag is recomputed from the whole field on each change, so deleting the last
                // character clears it and pasting text sets it; the button is refreshed
                // afterwards.
                if (!TextUtils.isEmpty(edt_phone.getText().toString())) {
                    isFillPhone = true;
                } else {
                    isFillPhone = false;
                }
                updateButtonLoginState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edt_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the phone watcher: an empty password field clears the flag and disables
                // the button.
                if (!TextUtils.isEmpty(edt_password.getText().toString())) {
                    isFillPassword = true;
                } else {
                    isFillPassword = false;
                }
                updateButtonLoginState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Prefills the stored phone number; the watcher is already attached, so this change also
        // sets isFillPhone, and the button stays disabled until a password is typed.
        edt_phone.setText(UserManager.getInstance(getBaseContext()).getPhone());
    }

    /**
     * The button is enabled only when both flags are true; a filled phone with an empty password
     * gives false.
     */
    private void updateButtonLoginState() {
        if (isFillPhone && isFillPassword) {
            btn_login.setEnabled(true);
        } else {
            btn_login.setEnabled(false);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_status_bar_back:
                finish();
                break;
            case R.id.tv_sign_up:
                startActivity(new Intent(getBaseContext(), RegisterActivity.class));
                break;
            case R.id.btn_login:
                String phone = edt_phone.getText().toString();
                String password = edt_password.getText().toString();
                // Repeats the empty check even though the button is disabled for empty fields, and
                // shows a toast instead of sending a request.
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
                    doLogin(phone, password);
                } else {
                    Toast.makeText(getBaseContext(), "帐号密码为空", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.tv_forgot_pwd:
                startActivity(new Intent(getBaseContext(), FindPasswordActivity.class));
                break;
        }
    }

    /**
     * phone is final because the success callback later stores it in UserManager.
     */
    private void doLogin(final String phone, String password) {
        LoginReqBody loginReqBody = new LoginReqBody();
        loginReqBody.setUsername(phone);
        // The raw password is not put in the body; it passes through AuthUtils.md5 first.
        loginReqBody.setPassword(AuthUtils.md5(password));
        loginReqBody.setDevice_code(AuthUtils.getIMEI(this));//手机的序列号
        // Model first, then OS in parentheses: a model "M1" and OS "12" give "M1(12)".
        loginReqBody.setDevice_info(String.format("%s(%s)", AuthUtils.getPhoneModel(), AuthUtils.getOS()));//信息

        RequestBody requestBody = loginReqBody.buildHttpBody();

        // The dialog is shown before the request starts. Each path below ends by cancelling it,
        // immediately on full success or after 2000 ms on failure.
        progressMsgDialog.show("正在登陆...");

        // The request is subscribed on the IO scheduler and observed on the main thread, so the
        // callbacks can update the dialog and finish the activity.
        HttpServiceManager.getInstance().getGpsToolServer().login(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<LoginRespBody>>() {
                               @Override
                               public void accept(BaseRespBody<LoginRespBody> loginRespBody) throws Exception {
                                   // Only code 200 counts as success; any other code shows the
                                   // server's message in the dialog.
                                   if (loginRespBody.getCode() == 200) {
                                       LoginRespBody data = loginRespBody.getData();
                                       // Phone, user id, token and the signed-in flag are all
                                       // saved before the profile fetch, so they stay saved even
                                       // if that fetch fails.
                                       UserManager.getInstance(getApplicationContext()).setPhone(phone);
                                       UserManager.getInstance(getApplicationContext()).setUserId(data.getUser_id());
                                       UserManager.getInstance(getApplicationContext()).setUserToken(data.getToken());
                                       UserManager.getInstance(getApplicationContext()).setSignIn(true);

                                       // Appending an empty string turns the numeric user id into
                                       // the text id passed to the analytics sign-in.
                                       MobclickAgent.onProfileSignIn(data.getUser_id() + "");

                                       // 获取用户信息
                                       progressMsgDialog.show("正在获取用户信息..");
                                       UserManager.getInstance(getApplicationContext()).getUserInfo(new Callback() {
                                           @Override
                                           public void onSuccess() {
                                               progressMsgDialog.cancel();
                                               finish();
                                           }

                                           @Override
                                           public void onFailed(int errorCode, String errorMsg) {
                                               // On profile failure the dialog shows an error and
                                               // closes after 2000 ms, but the activity stays open.
                                               progressMsgDialog.fail("获取用户信息失败！！");
                                               progressMsgDialog.cancel(2000L);
                                           }
                                       });
                                   } else {
                                       progressMsgDialog.fail(loginRespBody.getMsg());
                                       progressMsgDialog.cancel(2000L);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Transport and parsing errors arrive here rather than in the
                                   // response consumer, and get the generic failure message.
                                   Log.wtf("wgg", throwable);
                                   progressMsgDialog.fail("登录失败！！");
                                   progressMsgDialog.cancel(2000L);
                               }
                           },
                        new Action() {
                            @Override
                            public void run() throws Exception {

                            }
                        });

    }

    private void requestMultPermissions() {
        // requestEachCombined emits one Permission that combines all requested ones; with only
        // READ_PHONE_STATE requested, it reports that single permission.
        getRxPermissions().requestEachCombined(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new io.reactivex.rxjava3.functions.Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Throwable {
                        if (!permission.granted) {
                            // The rationale flag is true when the user denied without choosing not
                            // to be asked again; both branches open the settings page, each with a
                            // different message.
                            if (permission.shouldShowRequestPermissionRationale) {
                                PermissionUtils.openSettingActivity(getActivity(), "请在手机安全设置中，打开本系统所需要的权限。");
                            } else {
                                PermissionUtils.openSettingActivity(getActivity(), "登陆需要获取手机信息用于绑定设备，请点击确定到权限设置中打开“电话”或“手机信息”。");
                            }
                        }
                    }
                }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
    }
}
