/*
 * Signs in with a code passed in the launching intent: tapping login sends the code together with
 * the stored user id and token to the server and reports the outcome, while back closes the
 * screen. The request runs on an IO thread and its result is handled on the main thread, where a
 * progress dialog is dismissed and a toast shown. The subscription and dialog live in fields so
 * onDestroy can cancel and close them.
 */
package com.zaldalio.gpstoolbox.newest;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.CodeLoginReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class CodeLoginActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_login)
    Button btnLogin;

    private ProgressDialog pd;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as Android requires for window features; bind then
        // finds the annotated views in the set layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.code_login_activity);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_back, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_login:
                loadData();
                break;
        }
    }

    private void loadData() {
        // With no code extra, or an empty one, the tap does nothing: no dialog, request or
        // message.
        String code = getIntent().getStringExtra("code");
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // Stored so both result callbacks and onDestroy can dismiss it.
        pd = ProgressDialog.show(this, null, "请求中", true);
        CodeLoginReqBody reqBody = new CodeLoginReqBody();
        reqBody.setUser_id(UserManager.getInstance(getContext()).getUserId());
        reqBody.setToken(UserManager.getInstance(getContext()).getUserToken());
        reqBody.setCode(code);
        RequestBody requestBody = reqBody.buildHttpBody();
        // Subscribing on the IO scheduler keeps the network call off the main thread, and
        // observing on the main thread lets the callbacks touch the dialog and show toasts.
        disposable = HttpServiceManager.getInstance().getGpsToolServer().codeLogin(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                        if (pd != null) {
                            pd.dismiss();
                        }
                        // Only a body code of 200 counts as success and closes the screen; any
                        // other code shows the server's message, or the generic failure text when
                        // that message is empty.
                        if (objectBaseRespBody.getCode() == 200) {//请求成功
                            Toast.makeText(getContext(), R.string.login_success, Toast.LENGTH_SHORT).show();
                            finish();
                        } else {//请求失败
                            if (!TextUtils.isEmpty(objectBaseRespBody.getMsg())) {
                                Toast.makeText(getContext(), objectBaseRespBody.getMsg(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), R.string.login_fail, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (pd != null) {
                            pd.dismiss();
                        }
                        Toast.makeText(getContext(), R.string.login_fail, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing keeps a request still in flight from calling back into a destroyed activity,
        // and dismissing avoids leaving a dialog attached to its window.
        if (disposable != null) {
            disposable.dispose();
        }
        if (pd != null) {
            pd.dismiss();
        }
        super.onDestroy();
    }
}
