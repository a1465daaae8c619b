/*
 * Shows a form for the old, new and confirm passwords and checks it locally. When the form passes,
 * it commits a RequestChangePassword to ChangePasswordViewModel and waits for the base page
 * callbacks. On success it signs the user out, marks the login as expired and shows a re-login
 * dialog. Both buttons of that dialog finish the host activity. On error it only shows the message
 * as a toast.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.password;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.account.RequestChangePassword;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;

public class XChangePasswordFragment extends PageFragment<RequestChangePassword, Object, Object> {

    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    private ChangePasswordViewModel mViewModel;

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_fragment_change_password;
    }

    @Override
    public void onDependencyInject() {
        // Scoped to this fragment, so the ViewModel outlives configuration changes but not the
        // fragment; getViewModel hands this same instance to the base class.
        mViewModel = new ViewModelProvider(this).get(ChangePasswordViewModel.class);
    }

    @Override
    public void onObserve() {
        super.onObserve();
    }

    @Override
    protected void onShowErrorView(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    protected void onShowSuccessView(Resource<Object> resp) {
        // Sign-out and the expiry flag are set before the dialog shows, so the user is already
        // logged out whichever button they press.
        ToastUtils.showToast(resp.getMessage());
        UserManager.getInstance(Utils.getContext()).logout();
        UserManager.getInstance(Utils.getContext()).setLoginExpire(true);
        mDialog.showAgainLoginDialog(getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLifecycleActivity().finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLifecycleActivity().finish();
            }
        });
    }

    @Override
    protected PageViewModel<RequestChangePassword, Object, Object> getViewModel() {
        return mViewModel;
    }

    @OnClick(R.id.tv_confirm)
    public void onClick() {
        // The checks run in a fixed order and stop at the first failure, so at most one toast
        // shows. For example, a new password "abc12" fails the length check (5 < 6) before the
        // confirm field is even read.
        String oldPassword = etOldPassword.getText().toString();
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.showToast(StringUtils.getString(R.string.please_input_old_password));
            return;
        }
        String newPassword = etNewPassword.getText().toString();
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showToast(StringUtils.getString(R.string.please_input_new_password));
            return;
        }
        if (newPassword.length() < 6) {
            ToastUtils.showToast(StringUtils.getString(R.string.verify_pwd_length));
            return;
        }
        String confirmPassword = etConfirmPassword.getText().toString();
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.showToast(StringUtils.getString(R.string.please_input_confirm_password));
            return;
        }
        // The comparison is exact and nothing is trimmed, so a trailing space in one field fails
        // the match.
        if (!TextUtils.equals(newPassword, confirmPassword)) {
            ToastUtils.showToast(StringUtils.getString(R.string.verify_err));
            return;
        }
        // The loading view is shown before the request is committed.
        showLoadingView(StringUtils.getString(R.string.save_ing));
        mViewModel.commitPageData(RequestChangePassword.buildBody(oldPassword, newPassword));
    }
}
