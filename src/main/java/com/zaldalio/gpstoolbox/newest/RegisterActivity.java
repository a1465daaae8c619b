/*
 * Drives phone sign-up: the user fills in phone, image captcha, SMS code and password, and the
 * activity enables buttons, requests codes, counts down resends and posts the registration. Each
 * text watcher updates one isFill flag and then recomputes both button states, so the flags must
 * stay in step with the fields. The SMS send time and phone are stored through UserManager.
 * initGetCodeState reads them back on each start and hands the per-second countdown to MyHandler,
 * which reschedules itself until it reaches zero. Code requests go through WxCodeLoginViewModel
 * and its LiveData observers, while the sign-up call goes to the HTTP service on RxJava
 * schedulers.
 */
package com.zaldalio.gpstoolbox.newest;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.SignUpReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.newest.utils.KeyboardUtils;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.login.ImageCodeInfo;
import com.zaldalio.gpstoolbox.nova.ui.user.login.WxCodeLoginViewModel;
import com.zaldalio.gpstoolbox.utils.ImageUtil;
import com.zaldalio.gpstoolbox.utils.TextClickableSpan;
import com.lib.comm.utils.SPUtil;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.ColorUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.TitleView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity {

    private TextView tvBack;
    CheckedTextView ctAgreement;
    EditText edtPhone;
    EditText edtCode;
    EditText edtPassword;
    Button btnGetCode;
    Button btnRegister;
    ImageView ivCaptcha;
    EditText etImageCode;
    View rootView;
    MyHandler handler;
    private WxCodeLoginViewModel loginViewModel;
    private ProgressMsgDialog progressMsgDialog;
    /**
     * The isFill flags mirror field validity: the phone must pass AuthUtils.isPhone, and the other
     * fields must be non-empty; only the text watchers write them.
     */
    private boolean isFillPhone = false;
    private boolean isFillPassword = false;
    private boolean isFillCode = false;
    private boolean isFillImageCode = false;
    /**
     * True while the resend countdown runs. initGetCodeState and MyHandler set it, and it keeps
     * the get-code button disabled even when every field is filled.
     */
    private boolean isCodeInvalideTime = false;
    private TitleView titleView;
    /**
     * uuid of the captcha image currently shown. It is set when an image loads and sent along with
     * the typed answer in sendRegisterCode; a failed refresh leaves the previous value in place.
     */
    private String imageUuid;

    /**
     * Registers both LiveData observers, tied to this activity's lifecycle; onCreate calls it
     * before initView issues the first image-code request.
     */
    private void onObserve() {
        loginViewModel.requestSendRegisterCodeLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> resource) {
                // The loading view opened by the get-code click is closed on every status before
                // branching.
                dismissLoadingView();
                switch (resource.getStatus()) {

                    // On success the send time and the phone used are stored. initGetCodeState
                    // then finds about 60 seconds left and starts the countdown, and onStart later
                    // reuses the same stored values.
                    case SUCCESS:
                        //保存验证码发送时间，从此时算起1分钟倒计时
                        UserManager.getInstance(getApplicationContext()).setVerifyCodeTime(System.currentTimeMillis());
                        UserManager.getInstance(getApplicationContext()).setVerifyCodePhone(edtPhone.getText().toString());
                        initGetCodeState();
                        ToastUtils.showToast(R.string.send_code_success);
                        break;
                    case ERROR:
                        // A 403 code shows a tips dialog with the SMS timing message; any other
                        // error shows the server message as a toast.
                        if (resource.getCode() == 403) {
                            mDialog.showTipsDialog(getString(R.string.hint_txt), getString(R.string.dialog_sms_time_err));
                        } else {
                            ToastUtils.showToast(resource.getMessage());
                        }
                        break;
                    default:
                        break;

                }
            }
        });
        loginViewModel.requestImageCodeLiveData.observe(this, new Observer<Resource<ImageCodeInfo>>() {
            @Override
            public void onChanged(Resource<ImageCodeInfo> resource) {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        // The captcha input and image are made visible once an image has loaded.
                        etImageCode.setVisibility(View.VISIBLE);
                        ivCaptcha.setVisibility(View.VISIBLE);
                        ImageCodeInfo imageCodeInfo = resource.getData();
                        imageUuid = imageCodeInfo.getUuid();

                        // The base64 payload is wrapped in a data URI so Glide can decode it
                        // directly; if the load fails, the failed-image drawable is shown.
                        Glide.with(Utils.getContext())
                                .load("data:image/jpg;base64," + imageCodeInfo.getImg())
                                .error(R.drawable.loading_failed_img).into(ivCaptcha);

                        break;
                    case ERROR:
                        // On error the previous uuid stays, and tapping the image retries through
                        // onViewClicked.
                        ivCaptcha.setImageResource(R.drawable.loading_failed_img);
                        ToastUtils.showToast(R.string.hint_loading_image_code_fail);
                        break;
                }
            }
        });
    }

    private String agrUrl = "http://www.terms.example/h-nd-30.html";
    private String priUrl = "https://service.privacy.example/PrivacyPolicy.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        handler = new MyHandler();
        loginViewModel = new ViewModelProvider(this).get(WxCodeLoginViewModel.class);
        setStatusBarTextBlackColor(true);
        onObserve();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Recomputes the countdown each time the activity becomes visible, so a code sent before
        // leaving still blocks resends for the rest of its 60 seconds.
        initGetCodeState();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches not consumed by a child view reach the activity and hide the keyboard before
        // normal handling.
        KeyboardUtils.hideKeyboard(rootView);
        return super.onTouchEvent(event);
    }

    /**
     * Looks up views, routes clicks to onViewClicked, attaches the watchers and builds the
     * agreement text; it ends by requesting the first captcha.
     */
    private void initView() {

        progressMsgDialog = new ProgressMsgDialog(this);
        rootView = findViewById(R.id.rootView);
        titleView = findViewById(R.id.title_view);
        tvBack = findViewById(R.id.tv_back);
        ctAgreement = findViewById(R.id.ct_agreement);
        edtCode = findViewById(R.id.edt_code);
        edtPassword = findViewById(R.id.edt_password);
        edtPhone = findViewById(R.id.edt_phone);
        btnGetCode = findViewById(R.id.btn_get_code);
        btnRegister = findViewById(R.id.btn_sign_up);
        etImageCode = findViewById(R.id.edt_image_code);
        ivCaptcha = findViewById(R.id.iv_captcha);
        ivCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The phone is checked with isPhone on every change rather than only for
                // emptiness, so a partly typed number keeps both buttons disabled.
                if (AuthUtils.isPhone(edtPhone.getText().toString())) {
                    isFillPhone = true;
                } else {
                    isFillPhone = false;
                }
                updateButtonGetCodeState();
                updateButtonSignUpState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // This watcher reacts in afterTextChanged while the others use onTextChanged; either way
        // the flag is set from the current text before both buttons are recomputed.
        etImageCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    isFillImageCode = true;
                } else {
                    isFillImageCode = false;
                }
                updateButtonGetCodeState();
                updateButtonSignUpState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(edtCode.getText().toString())) {
                    isFillCode = true;
                } else {
                    isFillCode = false;
                }
                updateButtonGetCodeState();
                updateButtonSignUpState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(edtPassword.getText().toString())) {
                    isFillPassword = true;
                } else {
                    isFillPassword = false;
                }
                updateButtonGetCodeState();
                updateButtonSignUpState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Tapping the checkbox only toggles it; onViewClicked refuses sign-up while it is
        // unchecked.
        ctAgreement.setOnClickListener(v -> ctAgreement.toggle());
        Drawable drawable = ImageUtil.getDrawable(getContext(), R.drawable.cb_selector, 16);
        ctAgreement.setCompoundDrawables(drawable, null, null, null);

        String agreement = getString(R.string.user_agreement);
        String privacy = getString(R.string.privacy_policy);

        String txt = StringUtils.getString(R.string.login_agreement, agreement, privacy);
        txt = StringUtils.format(txt);

        // Each span covers the first occurrence of its name inside the formatted sentence, from
        // indexOf up to that index plus the name's length. For example, a 4-character name found
        // at index 10 spans 10 to 14.
        int spanIndexStart = txt.indexOf(agreement);
        int spanIndexEnd = spanIndexStart + agreement.length();

        int spanIndexStart2 = txt.indexOf(privacy);
        int spanIndexEnd2 = spanIndexStart2 + privacy.length();

        SpannableString spannableString = new SpannableString(txt);
        //设置点击字体颜色
        spannableString.setSpan(new TextClickableSpan(ColorUtils.getColor(R.color.text_blue_new), true) {
            @Override
            public void onClick(View widget) {
                // Each link opens WebViewActivity with the link text as TITLE and the matching
                // address as URL.
                Intent intent = new Intent();
                intent.setClass(getContext(), WebViewActivity.class);
                intent.putExtra("TITLE", agreement);
                intent.putExtra("URL", agrUrl);
                startActivity(intent);
            }
        }, spanIndexStart, spanIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextClickableSpan(ColorUtils.getColor(R.color.text_blue_new), true) {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.setClass(getContext(), WebViewActivity.class);
                intent.putExtra("TITLE", privacy);
                intent.putExtra("URL", priUrl);
                startActivity(intent);
            }
        }, spanIndexStart2, spanIndexEnd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ctAgreement.setText(spannableString);
        // LinkMovementMethod lets the clickable spans receive taps; without it the links would
        // only be colored.
        ctAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        loginViewModel.getImageCode();
    }

    /**
     * Get-code needs a valid phone, a non-empty captcha answer and no running countdown; the SMS
     * code and password play no part.
     */
    void updateButtonGetCodeState() {
        if (isFillPhone && !isCodeInvalideTime && isFillImageCode) {
            btnGetCode.setEnabled(true);
        } else {
            btnGetCode.setEnabled(false);
        }
    }

    /**
     * Sign-up needs phone, SMS code and password; the agreement and the password length are
     * checked only on click.
     */
    void updateButtonSignUpState() {
        if (isFillPhone && isFillCode && isFillPassword) {
            btnRegister.setEnabled(true);
        } else {
            btnRegister.setEnabled(false);
        }
    }

    /**
     * Derives the remaining seconds as 60 minus the whole seconds elapsed since the stored send
     * time. For example, a code sent 15400 ms ago gives 15400/1000 = 15, so time = 45: the button
     * shows 45 and a message with arg1 44 is posted one second later. Pending countdown messages
     * are removed first, so repeated calls never run two chains at once.
     */
    void initGetCodeState() {
        handler.removeMessages(MyHandler.MSG_GET_CODE_INVAILADE_TIME);
        long lastGetCodeTime = UserManager.getInstance(getApplicationContext()).getVerifyCodeTime();

        int time = (60 - (int) ((System.currentTimeMillis() - lastGetCodeTime) / 1000));
        // With one second or less left, no countdown starts and the button returns to its send
        // label.
        if (time > 1) {
            btnGetCode.setText(String.valueOf(time));
            String phone = UserManager.getInstance(getApplicationContext()).getVerifyCodePhone();
            // The stored phone is copied only into an empty phone field, and only if it passes
            // isPhone.
            if (TextUtils.isEmpty(edtPhone.getText().toString()) && AuthUtils.isPhone(String.valueOf(phone))) {
                edtPhone.setText(String.valueOf(phone));
            }
            isCodeInvalideTime = true;
            updateButtonGetCodeState();
            Message message = Message.obtain();
            message.what = MyHandler.MSG_GET_CODE_INVAILADE_TIME;
            message.arg1 = time - 1;
            handler.sendMessageDelayed(message, 1000);
        } else {
            btnGetCode.setText(R.string.send_code);
            isCodeInvalideTime = false;
            updateButtonGetCodeState();
        }
    }

    public void onViewClicked(View v) {
        // Single entry point for every click set up in initView. The captcha, get-code and sign-up
        // branches ignore a tap that UIUtils.isDoubleClick reports as a repeat.
        switch (v.getId()) {
            case R.id.iv_captcha:
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                loginViewModel.getImageCode();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_get_code:
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                // This loading view is closed by the requestSendRegisterCodeLiveData observer once
                // a result arrives.
                showLoadingView(StringUtils.getString(R.string.dialog_requesting));
                String phone = edtPhone.getText().toString();
                String code = etImageCode.getText().toString();
                // Sends the phone, the typed captcha answer and the uuid of the image it answers.
                loginViewModel.sendRegisterCode(phone, code, imageUuid);
                break;
            case R.id.btn_sign_up:
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                if (!ctAgreement.isChecked()) {
                    ToastUtils.showToast(R.string.login_hint);
                    return;
                }
                // The button is enabled only once the phone passes isPhone and the SMS code is
                // non-empty; both are parsed to numbers here for SignUpReqBody.
                long phoneNumber = Long.valueOf(edtPhone.getText().toString());
                int verificationCode = Integer.valueOf(edtCode.getText().toString());
                String pwd = edtPassword.getText().toString();
                // A password shorter than 6 characters is rejected with a toast before any
                // request; for example, "abc12" (5 characters) stops here.
                if (pwd.length() < 6) {
                    Toast.makeText(RegisterActivity.this, R.string.verify_pwd_length, Toast.LENGTH_SHORT).show();
                    return;
                }
                doRegister(phoneNumber, verificationCode, pwd);
                break;
        }
    }


    /**
     * Runs the resend countdown one step per message: each MSG_GET_CODE_INVAILADE_TIME shows arg1
     * on the button and posts the next message with arg1 - 1 one second later. MSG_FINISH_ACTIVITY
     * closes the activity.
     */
    class MyHandler extends Handler {
        public static final int MSG_GET_CODE_INVAILADE_TIME = 1002;
        public static final int MSG_FINISH_ACTIVITY = 1003;

        @Override
        public void handleMessage(Message msg) {
            // Messages are dropped while isStopped() is true, which ends the chain; onStart then
            // restarts it from the stored send time.
            if (isStopped()) {
                return;
            }
            switch (msg.what) {
                case MSG_GET_CODE_INVAILADE_TIME:
                    int time = msg.arg1;
                    // For example, arg1 of 1 shows "1" and posts 0; the 0 message clears the flag,
                    // restores the send label and lets updateButtonGetCodeState re-enable the
                    // button if the fields allow it.
                    if (time < 1) {
                        isCodeInvalideTime = false;
                        btnGetCode.setText(R.string.send_code);
                    } else {
                        isCodeInvalideTime = true;
                        btnGetCode.setText(String.valueOf(time));
                        Message message = Message.obtain();
                        message.what = MyHandler.MSG_GET_CODE_INVAILADE_TIME;
                        message.arg1 = time - 1;
                        handler.sendMessageDelayed(message, 1000);
                    }
                    updateButtonGetCodeState();
                    break;
                case MSG_FINISH_ACTIVITY:
                    finish();
                    break;
            }
        }

    }

    /**
     * 注册
     */
    private void doRegister(long phone, int code, String pwd) {
        // Builds the request with the password MD5-hashed through AuthUtils and a channel value
        // read through SPUtil.getMetaValue. It then calls the sign-up endpoint on an IO thread and
        // handles the result on the main thread.
        SignUpReqBody signUpReqBody = new SignUpReqBody();
        signUpReqBody.setPhonenumber(phone);
        signUpReqBody.setCode(code);
        signUpReqBody.setPassword(AuthUtils.md5(pwd));
        String channelId = SPUtil.getMetaValue(Utils.getContext(), "UMENG_CHANNEL");
        signUpReqBody.setChannel(channelId);
        progressMsgDialog.show("正在注册...");
        HttpServiceManager.getInstance().
                getGpsToolServer().
                signUp(signUpReqBody.buildHttpBody()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<BaseRespBody<Object>>() {
                              @Override
                              public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                                  Log.wtf("wgg", objectBaseRespBody.getMsg());
                                  // Only code 200 counts as success: the dialog closes, a toast
                                  // confirms and the activity finishes. Otherwise the server
                                  // message is shown in the dialog before cancel(2000).
                                  if (objectBaseRespBody.getCode() == 200) {
                                      progressMsgDialog.cancel();
                                      ToastUtils.showToast(R.string.register_success);
                                      finish();
                                  } else {
                                      progressMsgDialog.fail(objectBaseRespBody.getMsg());
                                      progressMsgDialog.cancel(2000);
                                  }

                              }
                          }, new Consumer<Throwable>() {
                              @Override
                              public void accept(Throwable throwable) throws Exception {
                                  // A thrown error, such as a network failure, shows a fixed
                                  // failure text in the same dialog.
                                  Log.wtf("wgg", throwable);

                                  progressMsgDialog.fail("请求异常！");
                                  progressMsgDialog.cancel(2000);

                              }
                          }, new Action() {
                              @Override
                              public void run() throws Exception {

                              }
                          }
                );
    }

}
