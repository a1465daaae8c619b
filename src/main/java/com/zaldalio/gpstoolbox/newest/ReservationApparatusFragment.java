/*
 * Screen for booking an apparatus: tv_yue opens a panel where the user sets a count with the add
 * and subtract buttons or by typing, and confirm submits it through ReservationApparatusViewModel.
 * PageFragment delivers the outcome: onShowSuccessView toasts the message and closes the hosting
 * activity, and onShowErrorView toasts the error. Views are bound by the ButterKnife annotations,
 * and the listed clicks arrive in onClick.
 */
package com.zaldalio.gpstoolbox.newest;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.net.req.ReservationApparatusReq;
import com.zaldalio.gpstoolbox.newest.net.viewmodel.ReservationApparatusViewModel;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.ToastUtils;

public class ReservationApparatusFragment extends PageFragment<ReservationApparatusReq, Object, Object> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cl_yuyue)
    ConstraintLayout clYuyue;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private ReservationApparatusViewModel viewModel;

    @Override
    protected PageViewModel<ReservationApparatusReq, Object, Object> getViewModel() {
        return viewModel;
    }

    @Override
    public boolean onHandleTitleLeftViewClick() {
        return true;
    }

    @Override
    protected void onShowErrorView(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    @Override
    protected void onShowSuccessView(Resource<Object> resp) {
        ToastUtils.showToast(resp.getMessage());
        // A successful commit ends the whole hosting activity, not just this fragment.
        getLifecycleActivity().finish();
    }

    @Override
    public void onDependencyInject() {
        viewModel = new ViewModelProvider(this).get(ReservationApparatusViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reservation_apparatus;
    }

    @OnClick({R.id.iv_back, R.id.tv_yue, R.id.tv_cancel, R.id.tv_confirm, R.id.tv_add, R.id.tv_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getLifecycleActivity().finish();
                break;
            case R.id.tv_yue:
                clYuyue.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel:
                clYuyue.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm:
                // Submission requires a signed-in user; otherwise only a login prompt is shown and
                // nothing is sent.
                if (UserManager.getInstance(getContext()).isSignIn()) {
                    viewModel.commitPageData(ReservationApparatusReq.buildBody(getCount()));
                } else {
                    ToastUtils.showToast(R.string.login_to);
                }
                break;
            case R.id.tv_add:
                // Add starts from getCount, so an empty or unparsable field counts as 0 and the
                // first tap shows 1.
                int count = getCount() + 1;
                etCount.setText(String.valueOf(count));
                break;
            case R.id.tv_sub:
                count = getCount();
                // Subtract stops at 1: from 2 it shows 1, and from 1 or 0 it leaves the field
                // unchanged.
                if (count > 1) {
                    count--;
                    etCount.setText(String.valueOf(count));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Empty text and any parse failure, such as "abc" or a number beyond Integer.MAX_VALUE, yield
     * 0 instead of throwing.
     */
    private int getCount() {
        String countStr = etCount.getText().toString();
        if (TextUtils.isEmpty(countStr)) {
            return 0;
        }
        try {
            int i = Integer.parseInt(countStr);
            return i;
        } catch (Exception e) {
            return 0;
        }
    }
}
