/*
 * Runs the password-recovery screen, where the user enters a phone number, requests an SMS code,
 * then submits the code with a new password. Three text watchers keep fill flags that decide when
 * the two action buttons are enabled. A successful code request stores its send time and phone in
 * UserManager, and initGetCodeState turns that stored time into a 60-second countdown. MyHandler
 * then advances the countdown one second per message and re-enables the button at zero. Both
 * network calls run on the io scheduler, and their results are handled on the main thread.
 */
package com.zaldalio.gpstoolbox.newest;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.GetCodeReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.ResetPasswordReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.newest.utils.KeyboardUtils;
import com.zaldalio.gpstoolbox.utils.RSASignUtil;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.RandomStringUtils;

public class FindPasswordActivity extends BaseActivity {


    ImageView layoutStatusBarBack;

    TextView layoutStatusBarTitle;

    EditText edtCode;

    EditText edtPassword;

    EditText edtPhone;

    Button btnGetCode;

    Button btnSetPassword;

    View rootView;

    private ProgressMsgDialog progressMsgDialog;

    /**
     * Each flag mirrors one field's validity and is recomputed on every text change: the phone
     * must pass AuthUtils.isPhone, while the code and password only need to be non-empty.
     */
    private boolean isFillPhone = false;
    private boolean isFillPassword = false;
    private boolean isFillCode = false;

    /**
     * True while the 60-second resend countdown is running; it keeps the get-code button disabled
     * even when the phone is valid.
     */
    private boolean isCodeInvalideTime = false;

    MyHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);

        handler = new MyHandler();

        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The countdown is rebuilt from the stored send time on every start, so leaving and
        // returning to the screen resumes it rather than restarting or losing it.
        initGetCodeState();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only touches that no child view consumed reach here, so tapping empty space dismisses
        // the soft keyboard.
        KeyboardUtils.hideKeyboard(rootView);

        return super.onTouchEvent(event);
    }

    private void initView(){
        progressMsgDialog = new ProgressMsgDialog(FindPasswordActivity.this);

        rootView = findViewById(R.id.rootView);

        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        layoutStatusBarTitle.setText(R.string.retrieve_pwd);

        edtCode = findViewById(R.id.edt_code);
        edtPassword = findViewById(R.id.edt_password);
        edtPhone = findViewById(R.id.edt_phone);

        btnGetCode = findViewById(R.id.btn_get_code);
        btnSetPassword = findViewById(R.id.btn_set_password);

        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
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

        btnSetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });

        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each watcher refreshes both buttons, not just the one its field affects, so the
                // enabled states always match all current flags.
                if(AuthUtils.isPhone(edtPhone.getText().toString())) {
                    isFillPhone = true;
                }else{
                    isFillPhone = false;
                }

                updateButtonGetCodeState();

                updateButtonSignUpState();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(!TextUtils.isEmpty(edtCode.getText().toString())) {
                    isFillCode = true;
                }else{
                    isFillCode = false;
                }

                updateButtonGetCodeState();
                updateButtonSignUpState();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(!TextUtils.isEmpty(edtPassword.getText().toString())) {
                    isFillPassword = true;
                }else{
                    isFillPassword = false;
                }

                updateButtonGetCodeState();
                updateButtonSignUpState();
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }

    /**
     * The get-code button needs a valid phone and no running countdown.
     */
    void updateButtonGetCodeState(){
        if(isFillPhone && !isCodeInvalideTime){
            btnGetCode.setEnabled(true);
        }else{
            btnGetCode.setEnabled(false);
        }
    }

    /**
     * The set-password button needs all three fields filled, regardless of the countdown.
     */
    void updateButtonSignUpState(){
        if(isFillPhone && isFillCode && isFillPassword){
            btnSetPassword.setEnabled(true);
        }else{
            btnSetPassword.setEnabled(false);
        }
    }

    void initGetCodeState(){

        // Clearing pending ticks first keeps two countdown chains from running at once, for
        // example when this is called again after a new code is sent.
        handler.removeMessages(handler.MSG_GET_CODE_INVAILADE_TIME);

        long time = UserManager.getInstance(getApplicationContext()).getVerifyCodeTime();
        long now = System.currentTimeMillis();
        // Worked example: a code sent 15 s ago gives instaneval 15000 ms, lastSecond 15 and
        // remainSecond 45. With no stored time, the elapsed value is large, remainSecond goes
        // negative and the else branch runs.
        long instaneval = now - time;
        int lastSecond = (int) (instaneval / 1000);
        int remainSecond = lastSecond;

        int totalSecond = 60;

        remainSecond = totalSecond - lastSecond;

        // With exactly one second left, the button goes straight back to the default label instead
        // of showing "1".
        if(remainSecond > 1){

            btnGetCode.setText(String.valueOf(remainSecond));

            String phone = UserManager.getInstance(getApplicationContext()).getVerifyCodePhone();

            // The stored phone is filled in only when the field is empty and the stored value
            // passes AuthUtils.isPhone, so text the user typed is never overwritten.
            if(TextUtils.isEmpty(edtPhone.getText().toString()) && AuthUtils.isPhone(String.valueOf(phone))){
                edtPhone.setText(String.valueOf(phone));
            }

            isCodeInvalideTime = true;

            updateButtonGetCodeState();

            // The button already shows remainSecond, so the first tick, one second later, carries
            // remainSecond - 1. In the 45 example, it shows 44.
            Message msg = Message.obtain();
            msg.what = MyHandler.MSG_GET_CODE_INVAILADE_TIME;
            msg.arg1 = remainSecond - 1;
            handler.sendMessageDelayed(msg, 1000);


        }else{
            btnGetCode.setText(R.string.sms_code);
            isCodeInvalideTime = false;
            updateButtonGetCodeState();
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_status_bar_back:
                finish();
                break;
            case R.id.btn_get_code:
                doGetCode(edtPhone.getText().toString());
                break;
            case R.id.btn_set_password:

                // Phone and code are parsed as numbers here, while the password is passed as
                // typed.
                resetPassword(Long.valueOf(edtPhone.getText().toString()), Integer.valueOf(edtCode.getText().toString()), edtPassword.getText().toString());

                break;
        }
    }

    /**
     * Guards against overlapping reset requests; it is cleared again in the success, error and
     * completion callbacks.
     */
    boolean reseting = false;

    private void resetPassword(long phone, int code,String password){

        progressMsgDialog.show(getString(R.string.save_ing));

        if(reseting){
            return;
        }

        reseting = true;

        ResetPasswordReqBody callBody = new ResetPasswordReqBody();
        callBody.setPhonenumber(phone);
        callBody.setCode(code);
        // The password is hashed with AuthUtils.md5 before it is put in the request body.
        callBody.setPassword(AuthUtils.md5(password));


        HttpServiceManager.getInstance().getGpsToolServer().resetPassword(callBody.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {

                        reseting = false;

                        // A response code of 200 means success. Any other code shows the server's
                        // message in the dialog.
                        if(objectBaseRespBody.getCode() == 200) {

                            ToastUtils.showToast(R.string.pwd_reset);

                            progressMsgDialog.cancel();

                            finish();

                        } else {
                            progressMsgDialog.fail(objectBaseRespBody.getMsg());
                            // cancel(2000) leaves the failure message visible for two seconds
                            // before the dialog closes.
                            progressMsgDialog.cancel(2000);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        reseting = false;

                        progressMsgDialog.fail(getString(R.string.dialog_request_err));
                        progressMsgDialog.cancel(2000);

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        reseting = false;
                    }
                });


    }

    private void doGetCode(final String phone){
        GetCodeReqBody callBody = new GetCodeReqBody();
        callBody.setPhone(phone);

        // A 16-character alphanumeric nonce and a timestamp in whole seconds are set before
        // signing, so they are included in getSignStr().
        String nonceStr = RandomStringUtils.randomAlphanumeric(16);

        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);

        callBody.setNonceStr(nonceStr);

        callBody.setTimestamp(timestamp);


        // The private key is read from an asset file, and the signature covers the body's sign
        // string with the app package name appended.
        String privateKey = AuthUtils.loadFromAssets("rsa_private_key.pem", Utils.getResources());

        //----sign------->
        String sign = RSASignUtil.sign(privateKey, callBody.getSignStr() + Utils.getContext().getPackageName());
        callBody.setSign(sign);

        progressMsgDialog.show(getString(R.string.send_code));

        HttpServiceManager.getInstance().getGpsToolServer().getRetrieveCode(callBody.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {

                        if(objectBaseRespBody.getCode() == 200) {

                            progressMsgDialog.success(getString(R.string.send_sms_code_success));
                            progressMsgDialog.cancel(2000);

                            // Persisting the send time and phone is what lets initGetCodeState
                            // rebuild the countdown later, even after the activity restarts.
                            UserManager.getInstance(getApplicationContext()).setVerifyCodeTime(System.currentTimeMillis());
                            UserManager.getInstance(getApplicationContext()).setVerifyCodePhone(phone);

                            // Starts the countdown at about 60, since the stored time is only
                            // milliseconds old.
                            initGetCodeState();

                        } else {
                            progressMsgDialog.fail(objectBaseRespBody.getMsg());
                            progressMsgDialog.cancel(2000);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        progressMsgDialog.fail(getString(R.string.dialog_request_err));
                        progressMsgDialog.cancel(2000);


                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });

    }

    /**
     * Each message carries the seconds still to display in arg1. A message is handled once and
     * then schedules its own successor.
     */
    class MyHandler extends Handler {

        public static final int MSG_GET_CODE_INVAILADE_TIME = 1002;

        @Override
        public void handleMessage(Message msg) {

            // Ticks are dropped once isStopped() reports true, which ends the chain. onStart later
            // rebuilds it from the stored time.
            if(isStopped()) return;

            if(msg.what == MSG_GET_CODE_INVAILADE_TIME){
                int remainSecond = msg.arg1;

                // When arg1 reaches 0, the chain stops and the button returns to the default
                // label. Otherwise it shows arg1 and queues arg1 - 1 one second later, so 44 runs
                // down through 1 to 0.
                if(remainSecond < 1){
                    isCodeInvalideTime = false;
                    btnGetCode.setText(R.string.sms_code);
                }else {
                    isCodeInvalideTime = true;
                    btnGetCode.setText(String.valueOf(remainSecond));
                    Message newMsg = Message.obtain();
                    newMsg.what = MSG_GET_CODE_INVAILADE_TIME;
                    newMsg.arg1 = remainSecond - 1;
                    // The next tick is posted through the activity's handler field, the same
                    // instance that initGetCodeState clears with removeMessages.
                    handler.sendMessageDelayed(newMsg, 1000);
                }

                // Runs after either branch, so the button re-enables at zero only if the phone
                // field is still valid.
                updateButtonGetCodeState();

            }
        }
    }
}
