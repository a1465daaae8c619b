/*
 * Lets a team member buy extra cloud storage: it shows current usage, prices a chosen count of
 * storage units, creates a payment order and then polls that order until it is paid. onInitView
 * registers for PayStatusEvent, sets up the WeChat API and MainHandler, submits the first price
 * request for a count of 1 and asks for the team's storage usage. onShowSuccessView renders the
 * price data, and the three observers in onObserve render usage, order creation and order checks.
 * The count field's watcher is where repricing happens, since the plus and minus buttons only
 * write that field. Confirm opens a pay sheet, the order reply picks Alipay or WeChat by
 * isAlipays, a success event starts polling through MainHandler, and onDestroyView cancels any
 * pending polling.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.storage;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.WebViewActivity;
import com.zaldalio.gpstoolbox.newest.beans.PayResult;
import com.zaldalio.gpstoolbox.newest.event.PayStatusEvent;
import com.zaldalio.gpstoolbox.newest.net.resp.CreateVipOrderRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.SystemUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.svip.CheckOrderRequest;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestByVersion;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestObtainStorage;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.svip.OrderStatusInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.map.TeamMapBenefits;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.team.beans.CloudSizeBody;
import com.zaldalio.gpstoolbox.utils.TextClickableSpan;
import com.zaldalio.gpstoolbox.view.PopTeamPay;
import com.zaldalio.gpstoolbox.wxapi.AliPayEntryActivity;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.ColorUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.widget.TitleView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamStorageObtainFragment extends PageFragment<RequestObtainStorage, TeamMapBenefits, Object> {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.tv_current_size)
    TextView tvCurrentSize;
    @BindView(R.id.tv_use_size)
    TextView tvUseSize;
    @BindView(R.id.pb_size)
    ProgressBar pbSize;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    /**
     * Count of storage units to buy, kept at 1 or more by onClick and the count watcher; it goes
     * into both the price request and the order request.
     */
    private int size = 1;
    private TeamStorageObtainViewModel mViewModel;
    /**
     * Latest price data, null until the first SUCCESS; showPayPopwindow does nothing while it is
     * null.
     */
    private TeamMapBenefits benefits;

    IWXAPI msgApi;

    private MainHandler handler;

    /**
     * Payment method picked in the pay sheet, read when the order reply arrives to choose
     * payAlibaba or payWechat.
     */
    private boolean isAlipays;
    /**
     * Caps order checks: requestOrderNum is reset to 0 for each new order, and after 5 checks have
     * run the next check message gives up with pay_fail.
     */
    private final int CHECK_MAX_NUM = 5;
    private int requestOrderNum = 0;

    @Override
    protected PageViewModel<RequestObtainStorage, TeamMapBenefits, Object> getViewModel() {
        // Set in onDependencyInject, which must run before the base page flow asks for it.
        return mViewModel;
    }

    @Override
    protected void onShowErrorView(String error) {
        ToastUtils.showToast(error);
    }

    @Override
    protected void onShowSuccessView(Resource<TeamMapBenefits> data) {
        switch (data.getStatus()) {
            case LOADING:
                break;
            case ERROR:
                ToastUtils.showToast(data.getMessage());
                break;
            case SUCCESS:
                benefits = data.getData();
                // Null data leaves the previous prices on screen.
                if (benefits != null) {
                    if (benefits.isDiscount()) {
                        tvDiscount.setVisibility(View.VISIBLE);
                        tvDiscount.setText(benefits.getDiscount_text());
                        tvOriginalPrice.setVisibility(View.VISIBLE);
                        tvOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线并加清晰
                        tvOriginalPrice.setText(StringUtils.format(StringUtils.getString(R.string.original_price), benefits.getOriginal_price()));
                    } else {
                        tvOriginalPrice.setVisibility(View.GONE);
                        tvDiscount.setVisibility(View.GONE);
                    }
                    // Shows the current size; because every count change commits a new price
                    // request, this label follows the count field.
                    tvTotalCount.setText(StringUtils.format(StringUtils.getString(R.string.storage_count), size));

                    String txt = String.valueOf(benefits.getActual_total_price());    //总价
                    SpannableString spannableString = new SpannableString(StringUtils.getString(R.string.map_total_money) + txt);
                    // first and last bound the price digits after the label: with a 5-character
                    // label and a total of 29.9, the color span covers characters 5 to 9.
                    int first = StringUtils.getString(R.string.map_total_money).length();
                    int last = first + txt.length();
                    spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.txt_yellow)),
                            first, last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTotalPrice.setText(spannableString);
                    tvCurrentPrice.setText(StringUtils.format(StringUtils.getString(R.string.storage_price), benefits.getCurrent_price()));
                }
                break;
        }
    }

    @Override
    public void onDependencyInject() {
        mViewModel = new ViewModelProvider(this).get(TeamStorageObtainViewModel.class);
    }

    @Override
    public void onObserve() {
        super.onObserve();
        mViewModel.requestTeamSizeResponseDataLiveData.observe(this, new Observer<Resource<CloudSizeBody>>() {
            @Override
            public void onChanged(Resource<CloudSizeBody> cloudSizeBodyResource) {
                // Closes the loading view opened at the end of onInitView.
                dismissLoadingView();
                switch (cloudSizeBodyResource.getStatus()) {
                    case LOADING:
                        break;
                    case ERROR:
                        ToastUtils.showToast(cloudSizeBodyResource.getMessage());
                        break;
                    case SUCCESS:
                        CloudSizeBody body = cloudSizeBodyResource.getData();
                        if (body != null) {
                            float fileSize = body.getFile_size();     //已使用的GB数目
                            float totalSize = body.getTotal_size();    //总的GB数

                            // Raises tiny usage to 0.01 so the bar and label never show zero
                            // usage.
                            if (fileSize < 0.01f) fileSize = 0.01f;
                            if (totalSize > 0) {
                                // Example: used 0.01 and total 10 gives 0.1, truncated to 0 and
                                // raised to 1; used 9.5 of 10 gives 95, which also swaps in the
                                // over-90 drawable. A total of 0 or less leaves the bar untouched.
                                int percent = (int) (fileSize / totalSize * 100);
                                if (percent > 100) percent = 100;
                                if (percent == 0) {
                                    percent = 1;
                                }
                                pbSize.setProgress(percent);
                                if (percent > 90) {
                                    pbSize.setProgressDrawable(getResources().getDrawable(R.drawable.pro_size_bg_90));
                                }
                            }

                            // Both labels are set even when the total is not positive.
                            tvCurrentSize.setText(StringUtils.format(getString(R.string.team_total_size), totalSize));
                            tvUseSize.setText(StringUtils.format(getString(R.string.team_use_size), fileSize));
                        }
                        break;
                }
            }
        });
        mViewModel.requestCreateVipOrderStorageDataLiveData.observe(this, new Observer<Resource<CreateVipOrderRespBody>>() {
            @Override
            public void onChanged(Resource<CreateVipOrderRespBody> createVipOrderRespBodyResource) {
                dismissLoadingView();
                switch (createVipOrderRespBodyResource.getStatus()) {
                    case LOADING:
                        break;
                    case ERROR:
                        // 操作失败
                        showToast(createVipOrderRespBodyResource.getMessage());
                        break;
                    case SUCCESS:
                        CreateVipOrderRespBody body = createVipOrderRespBodyResource.getData();
                        if (body != null) {
                            // Stores the trade number that MSG_CHECK_ORDER_FLAG polls with, and
                            // clears the VIP-pay flag in UserManager.
                            UserManager.getInstance(getContext()).setOrderNumber(body.getOut_trade_no());
                            UserManager.getInstance(getContext()).setIsVipPay(false);
                            // Gives each new order the full 5 checks.
                            requestOrderNum = 0;
                            if (isAlipays) {
                                payAlibaba(body);
                            } else {
                                payWechat(body);
                            }
                        } else {
                            showToast(R.string.pay_err);
                        }
                        break;
                }
            }
        });
        mViewModel.requestCheckOrderResponseDataLiveData.observe(this, new Observer<Resource<OrderStatusInfo>>() {
            @Override
            public void onChanged(Resource<OrderStatusInfo> orderStatusRespBodyResource) {
                // The loading view stays open during polling; it closes only on a paid status or
                // when the checks run out.
                switch (orderStatusRespBodyResource.getStatus()) {
                    case LOADING:
                        break;
                    case ERROR:
                        // 操作失败
                        handler.sendEmptyMessageDelayed(MainHandler.MSG_CHECK_ORDER_FLAG, 1500);
                        break;
                    case SUCCESS:
                        try {
                            // A null body throws NullPointerException here, which is caught so the
                            // poll simply continues; any status other than 1 also polls again.
                            int status = orderStatusRespBodyResource.getData().getPay_status();
                            if (status == 1) {
                                dismissLoadingView();
                                showToast(R.string.pay_success);
                                // A paid order closes the whole host activity.
                                getLifecycleActivity().finish();
                                return;
                            }
                        } catch (NullPointerException e) {
                            // 无订单数据时继续轮询
                        }
                        handler.sendEmptyMessageDelayed(MainHandler.MSG_CHECK_ORDER_FLAG, 1500);
                        break;
                }
            }
        });
    }

    @Override
    public void onInitView() {
        super.onInitView();

        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        msgApi = WXAPIFactory.createWXAPI(getContext(), null);   // 将该app注册到微信
        // Registers the same app id string that payWechat puts in PayReq.appId, so the two must
        // stay equal.
        msgApi.registerApp("YOUR_WX_APP_ID");
        // Must exist before any order or event arrives; onDestroyView also clears it.
        handler = new MainHandler();
        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // An empty or below-1 entry is rewritten as "1"; that setText re-enters this
                // watcher with "1", which then sets size to 1 and reprices.
                if (TextUtils.isEmpty(str) || Integer.parseInt(str) < 1) {
                    etCount.setText("1");
                } else {
                    size = Integer.parseInt(str);
                    // Every valid edit sends a new price request, including edits made by the plus
                    // and minus buttons.
                    mViewModel.commitPageData(new RequestObtainStorage(size));
                }
            }
        });

        // Initial price request for the default size of 1, since no text change has fired yet.
        mViewModel.commitPageData(new RequestObtainStorage(size));
        // The renewal hint and its help link appear only when the team expiry yields a non-empty
        // time.
        String buyTime = DateUtils.getTeamTimeLimit(UserManager.getInstance(getContext()).getUser().getGroup_vip_expire_date());  //剩余的到期时间
        if (!TextUtils.isEmpty(buyTime)) {
            String hint = StringUtils.format(StringUtils.getString(R.string.obtain_storage_time_hint), buyTime);
            String click = StringUtils.getString(R.string.more_go);

            SpannableString spanableInfo = new SpannableString(hint + click);
            // The clickable span starts right after the hint text and covers only the appended
            // link text.
            int index = hint.length();
            spanableInfo.setSpan(new TextClickableSpan(ColorUtils.getColor(R.color.text_orange_b), true) {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), WebViewActivity.class);
                    intent.putExtra("TITLE", getString(R.string.team_vip_help));
                    intent.putExtra("URL",
                            "http://service.example/use/%E6%88%91%E7%9A%84%E5%9B%A2%E9%98%9F-%E4%BC%9A%E5%91%98%E5%B8%AE%E5%8A%A9%E4%B8%AD%E5%BF%83.html");
                    startActivity(intent);
                }
            }, index, index + click.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvHint.setText(spanableInfo);
            // Without LinkMovementMethod the clickable span would not receive taps.
            tvHint.setMovementMethod(LinkMovementMethod.getInstance());
        }

        //显示
        showLoadingView(getString(R.string.dialog_requesting));
        // Usage request carries the app's version code; its reply is handled by the first observer
        // in onObserve.
        mViewModel.requestTeamSize(new RequestByVersion(SystemUtils.getVersionCode(getContext())));
    }

    @OnClick({R.id.tv_add, R.id.tv_sub, R.id.btn_confirm})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // At size 1 the decrement reaches 0, which is restored to 1, and the method returns
            // without touching the field.
            case R.id.tv_sub:
                size--;
                if (size == 0) {
                    size = 1;
                    return;
                }
                // setText fires the count watcher, which stores the same size and sends the price
                // request.
                etCount.setText(String.valueOf(size));
                break;
            case R.id.tv_add:
                size++;
                etCount.setText(String.valueOf(size));
                break;
            case R.id.btn_confirm:
                showPayPopwindow();
                break;
        }
    }

    private void showPayPopwindow() {
        // Ignored until the first price reply has arrived.
        if (benefits == null) {
            return;
        }
        String txt = String.valueOf(benefits.getActual_total_price());
        PopTeamPay mPop = new PopTeamPay(getContext());
        mPop.setPopupGravity(Gravity.BOTTOM);    //设置popupWindow的位置为底部
        mPop.setText(R.id.tv_title, getString(R.string.obtain_team_storage));
        // Uses the same actual total price that the page shows.
        mPop.setText(R.id.tv_pay, String.format(getString(R.string.team_pay_money), txt));
        mPop.setText(R.id.tv_money, String.format("￥%s", txt));

        mPop.setOnPayListener(new PopTeamPay.OnPayListener() {
            @Override
            public void pay(boolean isAlipay) {
                // Stored before the order request so the order observer can choose the payment
                // path.
                isAlipays = isAlipay;
                showLoadingView(getString(R.string.pay_request));
                mViewModel.requestCreateVipOrderStorage(AuthUtils.getIMEI(getContext()), size, isAlipay);
            }
        });
        mPop.showPopupWindow();
    }

    /**
     * Created in onInitView, so it runs on that thread's looper; it carries the Alipay result back
     * from the worker thread and drives order polling.
     */
    class MainHandler extends Handler {
        public static final int MSG_SDK_PAY_FLAG = 0x02;
        public static final int MSG_CHECK_ORDER_FLAG = 0x03;

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Messages arriving after the fragment has detached are dropped.
            if (getContext() == null) return;
            switch (msg.what) {
                case MSG_SDK_PAY_FLAG: {   //支付宝支付相关处理
                    // Passes the raw status, result and memo to AliPayEntryActivity; nothing here
                    // checks whether the payment succeeded.
                    PayResult payResult = (PayResult) msg.obj;
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Intent alipayEntryActivity = new Intent(getContext(), AliPayEntryActivity.class);
                    alipayEntryActivity.putExtra("status", resultStatus);
                    alipayEntryActivity.putExtra("result", resultInfo);
                    alipayEntryActivity.putExtra("memo", payResult.getMemo());
                    startActivity(alipayEntryActivity);
                    break;
                }
                case MSG_CHECK_ORDER_FLAG:
                    // Trace: the success event sends the first message, which becomes check 1;
                    // each unpaid reply schedules another, and the message after check 5 ends
                    // polling with pay_fail.
                    if (requestOrderNum < CHECK_MAX_NUM) {
                        requestOrderNum++;
                        mViewModel.requestCheckOrder(new CheckOrderRequest(UserManager.getInstance(getContext()).getOrderNumber()));
                    } else {
                        dismissLoadingView();
                        showToast(R.string.pay_fail);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    void payAlibaba(CreateVipOrderRespBody body) {
        final String orderInfo = body.getAliPayParams(); // 订单信息
        // Missing Alipay parameters end the flow with a pay_err toast.
        if (null != orderInfo) {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 blocks until the payment UI returns; the result reaches the views only
                    // through handler.sendMessage.
                    PayTask alipay = new PayTask(getLifecycleActivity());
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    PayResult payResult = new PayResult(result);
                    Message msg = new Message();
                    msg.what = MainHandler.MSG_SDK_PAY_FLAG;
                    msg.obj = payResult;
                    handler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            showToast(R.string.pay_err);
        }
    }

    void payWechat(CreateVipOrderRespBody body) {
        // Copies the server's signing fields into PayReq and hands it to the WeChat API; no result
        // comes back here, and polling starts only when a PayStatusEvent arrives.
        CreateVipOrderRespBody.WxPayParamsBean bean = body.getWxPayParams();
        if (null != bean) {
            PayReq payReq = new PayReq();
            payReq.appId = "YOUR_WX_APP_ID";
            payReq.partnerId = bean.getPartnerid();
            payReq.prepayId = bean.getPrepayid();
            payReq.packageValue = bean.getPackageX();
            payReq.nonceStr = bean.getNoncestr();
            payReq.timeStamp = bean.getTimestamp();
            payReq.sign = bean.getSign();
            msgApi.sendReq(payReq);
        } else {
            showToast(R.string.pay_err);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PayStatusEvent event) {
        if (event.isSuccess()) {
            showLoadingView(getString(R.string.pay_check_order));
            handler.sendEmptyMessage(MainHandler.MSG_CHECK_ORDER_FLAG);
        } else {
            showToast(R.string.pay_fail);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending order checks and pay results so nothing runs after the view is gone.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        // Layout that contains every view bound by the view binding.
        return R.layout.fragment_team_storage_obtain;
    }
}
