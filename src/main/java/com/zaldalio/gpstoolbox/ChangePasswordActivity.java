/*
 * Lets a signed-in user change their password. Inputs are checked locally, and both passwords are
 * sent MD5-hashed with the stored user id and token. On a 200 reply the local session is ended and
 * a dialog offers to sign in again. ButterKnife binds the views and the two buttons after the
 * layout is set, and a progress dialog covers the request.
 */
package com.zaldalio.gpstoolbox;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.ChangePasswordReq;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChangePasswordActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_verify_password)
    EditText etVerifyPassword;

    ProgressMsgDialog msgDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature is requested before setContentView, as Android requires, and the
        // layout must be set before ButterKnife can bind to it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.change_password_title);

        msgDialog = new ProgressMsgDialog(this);
    }

    @OnClick({R.id.btn_back, R.id.btn_save})
    public void onViewClicked(View view) {
        // One handler serves both bound buttons: back closes the screen, and save validates and
        // sends.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_save:
                savePassword();
                break;
        }
    }

    private void savePassword() {
        String oldPwd = etOldPassword.getText().toString();
        String newPwd = etNewPassword.getText().toString();
        String verifyPwd = etVerifyPassword.getText().toString();
        // Checks stop at the first failure with a toast: empty old password, empty new password,
        // new password shorter than 6 characters ("12345" fails, "123456" passes), then a mismatch
        // with the confirmation.
        if (TextUtils.isEmpty(oldPwd)) {
            Toast.makeText(this, R.string.verify_old_null, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            Toast.makeText(this, R.string.verify_new_null, Toast.LENGTH_SHORT).show();
            return;
        }
        if (newPwd.length() < 6) {
            Toast.makeText(this, R.string.verify_pwd_length, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!newPwd.equals(verifyPwd)) {
            Toast.makeText(this, R.string.verify_err, Toast.LENGTH_SHORT).show();
            return;
        }
        // The progress dialog stays up until the success or error callback cancels it.
        msgDialog.show(getString(R.string.dialog_requesting));
        ChangePasswordReq req = new ChangePasswordReq();
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        // Only MD5 hashes of the old and new passwords are put into the request, not the plain
        // text.
        req.setPassword(AuthUtils.md5(oldPwd));
        req.setNewPassword(AuthUtils.md5(newPwd));

        // The call runs on an IO thread and results arrive on the main thread, where the toasts
        // and the dialog are touched.
        HttpServiceManager.getInstance().getGpsToolServer()
                .changePassword(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> listBaseRespBody) throws Exception {
                        msgDialog.cancel();
                        // A null body is treated as a request error rather than dereferenced.
                        if (listBaseRespBody == null) {
                            Toast.makeText(getContext(), R.string.dialog_request_err,
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Only code 200 counts as success; any other code shows the server's
                        // message.
                        if (listBaseRespBody.getCode() == 200) {
                            hint();
                        } else {
                            Toast.makeText(getContext(), listBaseRespBody.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the request stream shows a generic network toast and
                        // closes the progress dialog.
                        Toast.makeText(getContext(), R.string.dialog_net_err, Toast.LENGTH_SHORT).show();
                        msgDialog.cancel();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Clears the local login and marks it expired before asking, so the session is gone whichever
     * button is chosen. The dialog cannot be dismissed by back or outside taps. Both buttons
     * finish this screen, the positive one after opening password login.
     */
    private void hint() {
        UserManager.getInstance(getBaseContext()).logout();
        UserManager.getInstance(getBaseContext()).setLoginExpire(true);
        AlertDialog dialog = new AlertDialog.Builder(getBaseActivity())
                .setTitle("登录已失效")
                .setMessage("登录信息已失效，要重新登录吗？")
                .setCancelable(false)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        CommonActivity.startPageByPasswordLogin(getContext());
                        finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        finish();
                    }
                }).create();
        dialog.show();
    }
}
