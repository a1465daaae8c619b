/*
 * Runs the account deletion flow. With no bound phone, tapping delete submits at once with null
 * phone and code. Otherwise the first view group is hidden and a second one appears, where the
 * user asks for an SMS code and then submits phone plus code. Two observers on
 * DeleteAccountViewModel handle the results. A sent code starts a 60-second resend countdown
 * driven by a main-looper Handler. A successful deletion logs the user out and shows a dialog that
 * finishes the activity. A customer-service button opens a WeChat chat when the installed WeChat
 * is new enough.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.delete;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.TitleView;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class DeleteAccountFragment extends PageFragment<RequestBase, Object, Object> {


    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.group_one)
    Group groupOne;
    @BindView(R.id.group_two)
    Group groupTwo;
    /**
     * Set in onDependencyInject and used by onObserve and every click handler, so that hook has to
     * run before them.
     */
    private DeleteAccountViewModel mViewModel;
    private IWXAPI api;
    /**
     * Phone captured once in onInitView; an empty value sends delete down the direct path and
     * blocks sending codes.
     */
    private String phone;

    @Override
    public void onDependencyInject() {
        mViewModel = new ViewModelProvider(this).get(DeleteAccountViewModel.class);
    }

    @Override
    public void onObserve() {
        super.onObserve();
        // Every status first dismisses the loading view; any status other than SUCCESS or ERROR
        // gets no other action.
        mViewModel.requestDeleteAccountLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> response) {
                dismissLoadingView();
                switch (response.getStatus()) {
                    case SUCCESS:
                        mDialog.showTipsDialog(StringUtils.getString(R.string.hint_txt), response.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getLifecycleActivity().finish();
                            }
                        });
                        // logout runs right after the dialog is shown, not when its button is
                        // tapped, so the session is cleared even if the dialog is never confirmed.
                        UserManager.getInstance(Utils.getContext()).logout();
                        break;
                    case ERROR:
                        ToastUtils.showToast(response.getMessage());
                        break;
                }
            }
        });

        mViewModel.requestSendCodeLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> response) {
                dismissLoadingView();
                switch (response.getStatus()) {
                    case SUCCESS:
                        // Resets the countdown to 60 and sends message 1 at once; the handler
                        // decrements first, so the first tick shows 59.
                        sendTime = 60;
                        mHandle.sendEmptyMessage(1);
                        ToastUtils.showToast(R.string.send_code_success);
                        break;
                    case ERROR:
                        ToastUtils.showToast(response.getMessage());
                        break;
                }
            }
        });
    }

    // Counts down the resend delay once per second
    private Handler mHandle = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Each tick decrements sendTime. While it stays above zero, the tick shows the count
            // in the button, keeps the button disabled and schedules the next tick 1000 ms later.
            // From 60 the ticks show 59 down to 1. The tick that reaches 0 restores the plain
            // label, and re-enables the button only if a phone is known.
            if (1 == msg.what) {
                sendTime--;
                if (sendTime > 0) {
                    String txt = StringUtils.getString(R.string.send_code) + "(" + sendTime + ")";
                    tvSend.setText(txt);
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

    @Override
    public void onInitView() {
        // Registers the same app id that created the API object, before any chat request is sent.
        api = WXAPIFactory.createWXAPI(getContext(), "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        // The phone is read only here, so changes to the stored number while this page is open are
        // not picked up.
        String tmp = UserManager.getInstance(Utils.getContext()).getPhoneNumber();
        phone = tmp;
        etPhone.setText(tmp);

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The submit button is enabled only while the code field has text; until the first
                // edit it keeps its initial state.
                if (TextUtils.isEmpty(s.toString())) {
                    tvDel.setEnabled(false);
                } else {
                    tvDel.setEnabled(true);
                }
            }
        });
    }

    /**
     * All four buttons share this handler and are told apart by view id; the binding class wires
     * them through debouncing listeners.
     */
    @OnClick({R.id.tv_kefu, R.id.tv_delete, R.id.tv_send, R.id.tv_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_kefu:
                // Minimum WeChat API level that supports opening customer service chats
                if (api.getWXAppSupportAPI() >= 671090490) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "WX_CORP_ID_PLACEHOLDER";
                    req.url = "https://work.weixin.qq.com/kfid/KF_ID_VIP_PLACEHOLDER";
                    api.sendReq(req);
                } else {
                    ToastUtils.showToast(R.string.contact_weixin_fail);
                }
                break;
            case R.id.tv_delete:
                // Without a phone, deletion is submitted directly with null phone and code; with a
                // phone, the code-entry group is revealed instead.
                if (TextUtils.isEmpty(phone)) {
                    showLoadingView(StringUtils.getString(R.string.submit_ing));
                    mViewModel.deleteAccount(null, null);
                } else {
                    groupOne.setVisibility(View.GONE);
                    groupTwo.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_send:
                // Does nothing without a phone; in that case tv_delete never reveals the code
                // views anyway.
                if (!TextUtils.isEmpty(phone)) {
                    showLoadingView(StringUtils.getString(R.string.dialog_requesting));
                    mViewModel.sendCode(phone);
                }
                break;
            case R.id.tv_del:
                // The code is sent exactly as typed, without trimming; tvDel is enabled only while
                // this field is non-empty.
                String code = etCode.getText().toString();
                showLoadingView(StringUtils.getString(R.string.submit_ing));
                mViewModel.deleteAccount(phone, code);
                break;
        }
    }

    @Override
    protected PageViewModel<RequestBase, Object, Object> getViewModel() {
        return mViewModel;
    }

    /**
     * Both result hooks only dismiss the loading view; the status handling lives in the observers
     * set up in onObserve.
     */
    @Override
    protected void onShowErrorView(String errorMsg) {
        dismissLoadingView();
    }

    @Override
    protected void onShowSuccessView(Resource<Object> response) {
        dismissLoadingView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending ticks so the handler cannot update tvSend after the views are unbound.
        mHandle.removeMessages(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_delete_account;
    }

    /**
     * Seconds left before another code can be requested; written by the send-code observer and
     * decremented by mHandle.
     */
    private int sendTime;

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

}
