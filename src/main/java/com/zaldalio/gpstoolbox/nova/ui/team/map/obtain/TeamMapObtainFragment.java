/*
 * Lets the user pick how many team map entitlements to buy, shows the server-computed price for
 * that count, pays through Alipay or WeChat, and then polls the order until it reports paid. Every
 * count change, from the buttons or typed into the field, passes through the text watcher, which
 * clamps it to 1..payNum and commits a RequestObtainMap. The resulting benefits reach
 * onShowSuccessView, which fills the price labels and recomputes payNum. Confirm opens the pay
 * popup, which creates an order; the order observer stores the trade number and starts the chosen
 * SDK. A successful PayStatusEvent starts polling through MainHandler, capped at CHECK_MAX_NUM
 * attempts, until pay_status is 1.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.map.obtain;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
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
import com.zaldalio.gpstoolbox.nova.model.pojo.request.svip.CheckOrderRequest;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestObtainMap;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.svip.OrderStatusInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.map.TeamMapBenefits;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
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

public class TeamMapObtainFragment extends PageFragment<RequestObtainMap, TeamMapBenefits, Object> {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_sub)
    TextView tvSub;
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
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;

    private TeamMapObtainViewModel mapObtainViewModel;

    /**
     * Currently selected quantity; starts at 1 and is kept between 1 and payNum by the watcher and
     * the +/- buttons.
     */
    private int number = 1;
    /**
     * Upper bound for number, recomputed on each benefits result as team_count minus obtain_count
     * and floored at 1.
     */
    private int payNum = 1;
    /**
     * Payment channel chosen in the popup; read later, when the order response arrives, to pick
     * payAlibaba or payWechat.
     */
    private boolean isAlipays;
    /**
     * Latest successful benefits; while null, confirm shows pay_err instead of opening the popup.
     */
    private TeamMapBenefits benefits;
    private MainHandler handler;
    IWXAPI msgApi;

    /**
     * Polling cap: the handler issues at most this many status checks per order before giving up
     * with pay_fail.
     */
    private final int CHECK_MAX_NUM = 5;
    /**
     * Counts status checks for the current order; reset to 0 whenever a new order is created.
     */
    private int requestOrderNum = 0;

    @Override
    protected PageViewModel<RequestObtainMap, TeamMapBenefits, Object> getViewModel() {
        return mapObtainViewModel;
    }

    @Override
    protected void onShowErrorView(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    protected void onShowSuccessView(Resource<TeamMapBenefits> resp) {
        switch (resp.getStatus()) {
            case SUCCESS:
                benefits = resp.getData();
                if (benefits != null) {
                    if (benefits.isDiscount()) {
                        tvDiscount.setVisibility(View.VISIBLE);
                        tvDiscount.setText(benefits.getDiscount_text());
                        tvOriginalPrice.setVisibility(View.VISIBLE);
                        // Assigning both flags replaces any paint flags already on the view rather
                        // than adding to them.
                        tvOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        tvOriginalPrice.setText(StringUtils.format(StringUtils.getString(R.string.original_price), benefits.getOriginal_price()));
                    } else {
                        tvOriginalPrice.setVisibility(View.GONE);
                        tvDiscount.setVisibility(View.GONE);
                    }
                    tvTotalCount.setText(StringUtils.format(StringUtils.getString(R.string.map_total_count), number));

                    String total = String.valueOf(benefits.getActual_total_price());
                    // The colour span covers only the amount after the label, e.g. a 7-character
                    // label and total 29.9 give a span from 7 to 11.
                    SpannableString totalSpan = new SpannableString(StringUtils.getString(R.string.map_total_money) + total);
                    int start = StringUtils.getString(R.string.map_total_money).length();
                    int end = start + total.length();
                    totalSpan.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.txt_yellow)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTotalPrice.setText(totalSpan);

                    tvCurrentPrice.setText(StringUtils.format(StringUtils.getString(R.string.cur_price), benefits.getCurrent_price()));

                    String count = String.valueOf(benefits.getObtain_count());
                    // Only the obtained count is coloured: for "3/10", count is "3", so the span
                    // is 0..1.
                    String total_number = StringUtils.format("%d/%d", benefits.getObtain_count(), benefits.getTeam_count());
                    SpannableString countSpan = new SpannableString(total_number);
                    countSpan.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.txt_yellow)), 0, count.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTotalNumber.setText(countSpan);

                    // Whether the server allows buying is taken from isAction; the button is
                    // disabled otherwise.
                    btnConfirm.setEnabled(benefits.isAction());
                    // E.g. team 10 with 7 obtained gives 3; team 5 with 5 obtained gives 0, raised
                    // to 1 so the count can never be clamped below 1.
                    payNum = benefits.getTeam_count() - benefits.getObtain_count();
                    if (payNum <= 0) payNum = 1;
                }
                break;
            case ERROR:
                ToastUtils.showToast(resp.getMessage());
                break;
        }
    }

    @Override
    public void onDependencyInject() {
        mapObtainViewModel = new ViewModelProvider(this).get(TeamMapObtainViewModel.class);
    }

    @Override
    public void onObserve() {
        super.onObserve();
        mapObtainViewModel.requestCreateVipOrderMapDataLiveData.observe(this, new Observer<Resource<CreateVipOrderRespBody>>() {
            @Override
            public void onChanged(Resource<CreateVipOrderRespBody> createVipOrderRespBodyResource) {
                // Loading was shown by the popup's pay callback, so it is dismissed for both
                // success and error.
                dismissLoadingView();
                switch (createVipOrderRespBodyResource.getStatus()) {
                    case SUCCESS:
                        CreateVipOrderRespBody data = createVipOrderRespBodyResource.getData();
                        if (data != null) {
                            // The trade number is stored in UserManager because the polling
                            // handler reads it back from there to build each CheckOrderRequest.
                            UserManager.getInstance(getContext()).setOrderNumber(data.getOut_trade_no());
                            UserManager.getInstance(getContext()).setIsVipPay(false);
                            // Resetting gives each new order the full CHECK_MAX_NUM status checks.
                            requestOrderNum = 0;
                            if (isAlipays) {
                                payAlibaba(data);
                            } else {
                                payWechat(data);
                            }

                        } else {
                            showToast(R.string.pay_err);
                        }
                        break;
                    case ERROR:
                        showToast(createVipOrderRespBodyResource.getMessage());
                        break;
                }
            }
        });

        /*
        轮询订单状态
         */
        mapObtainViewModel.requestCheckOrderResponseDataLiveData.observe(this, new Observer<Resource<OrderStatusInfo>>() {
            @Override
            public void onChanged(Resource<OrderStatusInfo> orderStatusInfoResource) {
                switch (orderStatusInfoResource.getStatus()) {
                    case SUCCESS:
                        try {
                            // getData may be null; the caught NullPointerException falls through
                            // to scheduling another check.
                            int pay_status = orderStatusInfoResource.getData().getPay_status();
                            // Status 1 counts as paid: returning here skips the reschedule below,
                            // which ends the polling loop.
                            if (pay_status == 1) {
                                dismissLoadingView();
                                //支付成功
                                showToast(R.string.pay_success);
                                getLifecycleActivity().finish();
                                return;
                            }

                        } catch (NullPointerException e) {//防止空指针
                        }
                        //继续轮询
                        handler.sendEmptyMessageDelayed(MainHandler.MSG_CHECK_ORDER_FLAG, 1500);
                        break;
                    case ERROR:
                        handler.sendEmptyMessageDelayed(MainHandler.MSG_CHECK_ORDER_FLAG, 1500);
                        break;
                }
            }
        });
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // Paired with the unregister in onDestroyView so events stop reaching a destroyed view.
        EventBus.getDefault().register(this);
        msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // The handler must exist before any order or status response, since the observers and the
        // Alipay thread post to it; being created here, it handles messages on this thread's
        // looper.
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
                // An empty field is rewritten to "1", which re-enters the watcher and commits 1.
                String num = s.toString();
                if (TextUtils.isEmpty(num)) {
                    etCount.setText("1");
                } else {
                    number = Integer.parseInt(num);
                    if (number < 1) {
                        // Counts below 1 are raised to 1; the rewrite re-enters the watcher.
                        number = 1;
                        etCount.setText(String.valueOf(number));
                    } else if (number > payNum) {
                        number = payNum;
                        etCount.setText(String.valueOf(number));
                    } else
                        mapObtainViewModel.commitPageData(new RequestObtainMap(number));

                }
            }
        });
        // Loads the benefits for the initial count of 1 before the user edits anything.
        mapObtainViewModel.commitPageData(new RequestObtainMap(number));

        // The hint appears only when a time limit can be derived from the group VIP expiry date.
        String teamTimeLimit = DateUtils.getTeamTimeLimit(UserManager.getInstance(getContext()).getUser().getGroup_vip_expire_date());
        if (!TextUtils.isEmpty(teamTimeLimit)) {
            String hint = StringUtils.format(StringUtils.getString(R.string.obtain_map_time_hint), teamTimeLimit);

            String more = StringUtils.getString(R.string.more_go);
            SpannableString span = new SpannableString(hint + more);
            // The clickable span covers only the appended "more" text, not the hint itself.
            int start = hint.length();
            int end = hint.length() + more.length();
            span.setSpan(new TextClickableSpan(ColorUtils.getColor(R.color.text_orange_b), true) {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), WebViewActivity.class);
                    intent.putExtra("TITLE", getString(R.string.team_vip_help));
                    intent.putExtra("URL",
                            "http://help.example/use/%E6%88%91%E7%9A%84%E5%9B%A2%E9%98%9F-%E4%BC%9A%E5%91%98%E5%B8%AE%E5%8A%A9%E4%B8%AD%E5%BF%83.html");
                    startActivity(intent);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvHint.setText(span);
            // Without LinkMovementMethod the TextView would not deliver clicks to the span.
            tvHint.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @OnClick({R.id.tv_sub, R.id.tv_add, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sub:
                // From 1, number drops to 0, is put back to 1 and returns without touching the
                // text, so no new request is made.
                number--;
                if (number == 0) {
                    number = 1;
                    return;
                }
                // Changing the text triggers the watcher, which commits the new count.
                etCount.setText(String.valueOf(number));
                break;
            case R.id.tv_add:
                number++;
                // At payNum the increment is undone and the method returns, so no request is made.
                if (number > payNum) {
                    number = payNum;
                    return;
                }
                etCount.setText(String.valueOf(number));
                break;
            case R.id.btn_confirm:
                if (benefits != null) {
                    showPayPopwindow();
                } else {
                    showToast(R.string.pay_err);
                }
                break;
        }
    }

    /**
     * Shows the actual_total_price from the last benefits result, which matches the last committed
     * count; the pay callback records the channel and requests an order for the current number.
     */
    private void showPayPopwindow() {
        String actualPrice = String.valueOf(benefits.getActual_total_price());
        PopTeamPay popTeamPay = new PopTeamPay(getContext());
        popTeamPay.setPopupGravity(Gravity.BOTTOM);
        popTeamPay.setText(R.id.tv_title, getString(R.string.obtain_map_hint));
        popTeamPay.setText(R.id.tv_pay, String.format(getString(R.string.team_pay_money), actualPrice));
        popTeamPay.setText(R.id.tv_money, String.format("￥%s", actualPrice));

        popTeamPay.setOnPayListener(new PopTeamPay.OnPayListener() {
            @Override
            public void pay(boolean isAlipay) {
                isAlipays = isAlipay;
                showLoadingView(getString(R.string.pay_request));
                mapObtainViewModel.requestCreateVipOrderMap(AuthUtils.getIMEI(getContext()), number, isAlipay);
            }
        });
        popTeamPay.showPopupWindow();
    }

    /**
     * payV2 runs on a separate thread because the call is synchronous; its result is posted to the
     * handler so that the activity launch happens on the handler's looper.
     */
    void payAlibaba(CreateVipOrderRespBody respBody) {
        final String orderInfo = respBody.getAliPayParams();
        if (orderInfo != null) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(getLifecycleActivity());
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    PayResult payResult = new PayResult(result);
                    Message message = new Message();
                    message.what = MainHandler.MSG_SDK_PAY_FLAG;
                    message.obj = payResult;
                    handler.sendMessage(message);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            showToast(R.string.pay_err);
        }
    }

    /**
     * Fills a PayReq from the server-supplied parameters and hands it to the WeChat API; no result
     * is returned here.
     */
    void payWechat(CreateVipOrderRespBody respBody) {
        final CreateVipOrderRespBody.WxPayParamsBean wxPayParams = respBody.getWxPayParams();
        if (wxPayParams != null) {
            PayReq request = new PayReq();
            //微信开放平台审核通过的应用APPID
            request.appId = "YOUR_WECHAT_APP_ID";
            //微信支付分配的商户号
            request.partnerId = wxPayParams.getPartnerid();
            // 微信返回的支付交易会话ID
            request.prepayId = wxPayParams.getPrepayid();
            request.packageValue = wxPayParams.getPackageX();
            // 随机字符串
            request.nonceStr = wxPayParams.getNoncestr();
            // 时间戳
            request.timeStamp = wxPayParams.getTimestamp();
            // 签名
            request.sign = wxPayParams.getSign();
            msgApi.sendReq(request);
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
        EventBus.getDefault().unregister(this);
        // Dropping pending messages stops polling once the view is gone; handleMessage also
        // returns early when there is no context.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Handles two message kinds: the Alipay SDK result and the order-status polling tick.
     */
    class MainHandler extends Handler {
        public static final int MSG_SDK_PAY_FLAG = 2;
        public static final int MSG_CHECK_ORDER_FLAG = 3;

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (getContext() == null) {
                return;
            }
            switch (msg.what) {
                case MSG_SDK_PAY_FLAG:
                    // The Alipay result is forwarded to AliPayEntryActivity as status, result and
                    // memo extras.
                    PayResult payResult = (PayResult) msg.obj;
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    Intent intent = new Intent(getContext(), AliPayEntryActivity.class);
                    intent.putExtra("status", resultStatus);
                    intent.putExtra("result", resultInfo);
                    intent.putExtra("memo", payResult.getMemo());

                    startActivity(intent);
                    break;
                case MSG_CHECK_ORDER_FLAG:
                    // Each tick before the cap fires one status request using the stored trade
                    // number; past the cap, loading closes and pay_fail is shown.
                    if (requestOrderNum < CHECK_MAX_NUM) {
                        requestOrderNum++;
                        mapObtainViewModel.requestCheckOrder(new CheckOrderRequest(UserManager.getInstance(getContext()).getOrderNumber()));
                    } else {
                        dismissLoadingView();
                        showToast(R.string.pay_fail);
                    }
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_map_obtain;
    }
}
