/*
 * Shows the price of a VIP plan passed in through the intent, lets the user choose a yearly term
 * of one to five years or a fixed 30-day term, and then creates an order on the server and hands
 * it to the Alipay or WeChat payment SDK. onCreate reads the plan and parses its yearly and
 * monthly prices, initView fills the pay-way list, and freshData recomputes the shown total from
 * the shared fields years, buy30Day and the unit prices whenever one of them changes. onStart asks
 * the server whether the user has paid for VIP before and, if so, sets a discount value and
 * refreshes. The pay button runs createVipOrder, whose success callback dispatches on the chosen
 * pay way. The Alipay path runs on a worker thread and posts its result back through MainHandler,
 * which opens a result screen, while a PaySuccessEvent closes this screen.
 */
package com.zaldalio.gpstoolbox.newest;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.adapters.PayWayRecyAdapter;
import com.zaldalio.gpstoolbox.newest.beans.PayResult;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.event.PaySuccessEvent;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.CreateVipOrderReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.IsPayVipReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.CreateVipOrderRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.GetVipInfoRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.IsPayRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.wxapi.AliPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayCenterActivity extends BaseActivity {
    @BindView(R.id.layout_status_bar_back)
    ImageView layoutStatusBarBack;
    @BindView(R.id.layout_status_bar_title)
    TextView layoutStatusBarTitle;
    @BindView(R.id.layout_status_bar_right_menu_tv)
    TextView layoutStatusBarRightMenuTv;
    @BindView(R.id.layout_status_bar_right_menu_iv)
    ImageView layoutStatusBarRightMenuIv;
    @BindView(R.id.layout_status_bar_bottom_line)
    View layoutStatusBarBottomLine;
    @BindView(R.id.layout_status_bar_root)
    ConstraintLayout layoutStatusBarRoot;
    @BindView(R.id.cl_top_bar)
    ConstraintLayout clTopBar;
    @BindView(R.id.toolbar_top_guideline)
    Guideline toolbarTopGuideline;

    /**
     * EventBus delivers this on the main thread, so finish() runs on the UI thread whichever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PaySuccessEvent event) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_center);
        // Binding must come before the parse steps below, because their catch blocks disable
        // btnCreateOrderAndPay.
        ButterKnife.bind(this);
        // The no-argument Handler binds to the Looper of the thread creating it, here the main
        // thread, so messages sent from the Alipay worker thread are handled on the UI thread.
        handler = new MainHandler();
        // The caller must put a parcelable under "vipBody". It is read without a null check here,
        // in freshData and in createVipOrder.
        vipBody = getIntent().getParcelableExtra("vipBody");
        buy30Day = getIntent().getBooleanExtra("buy30Day", false);
        try {
            // The amount string is the yearly price, for example "128.00" becomes 128.0f. If it is
            // not a number, univalent stays 0 and ordering is disabled in both modes.
            univalent = Float.parseFloat(vipBody.getAmount());
        } catch (NumberFormatException e) {
            btnCreateOrderAndPay.setEnabled(false);
        }
        try {
            // The monthly price is optional: an empty value leaves univalent_mouth at 0 without
            // disabling anything.
            String monthly_amount = vipBody.getMonthly_amount();
            if (!TextUtils.isEmpty(monthly_amount)) {
                univalent_mouth = Float.parseFloat(monthly_amount);
            }
        } catch (NumberFormatException e) {
            // A malformed monthly price only blocks ordering in 30-day mode, since yearly mode
            // never reads univalent_mouth.
            if (buy30Day) {
                btnCreateOrderAndPay.setEnabled(false);
            }
        }
        initView();

        // The API object is created with a null app id and registered afterwards. Registration has
        // to happen before payWechat calls sendReq.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 计算折扣
        calcDiscountAmount();
        // The screen is filled at once with the discount currently held; calcDiscountAmount's
        // callback refreshes it again when the server answers.
        freshData();
    }

    /**
     * Only runs for an active user, sending user id, token and device id. On code 200 it sets
     * discount_amount to 10 when isPayVip is 1, and then refreshes. Other codes and errors leave
     * every field unchanged, and nothing here resets the discount to 0.
     */
    private void calcDiscountAmount() {
        if (UserManager.getInstance(getContext()).isActive()) {
            IsPayVipReqBody isPayVipReqBody = new IsPayVipReqBody();
            isPayVipReqBody.setUser_id(UserManager.getInstance(getBaseContext()).getUserId());
            isPayVipReqBody.setToken(UserManager.getInstance(getBaseContext()).getUserToken());
            isPayVipReqBody.setDevice_id(AuthUtils.getIMEI(getApplicationContext()));

            // The request runs on the io scheduler and is observed on the main thread, so the
            // callback may touch views.
            HttpServiceManager.getInstance().getGpsToolServer()
                    .isPayVip(isPayVipReqBody.buildHttpBody()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new Consumer<BaseRespBody<IsPayRespBody>>() {
                        @Override
                        public void accept(BaseRespBody<IsPayRespBody> isPayRespBodyBaseRespBody) throws Exception {
                            if (isPayRespBodyBaseRespBody != null
                                    && isPayRespBodyBaseRespBody.getCode() == 200) {
                                if (isPayRespBodyBaseRespBody.getData() != null
                                        && isPayRespBodyBaseRespBody.getData().getIsPayVip() == 1) {
                                    discount_amount = 10;
                                }
                                // Refreshes on every 200 response, whether or not a discount was
                                // granted.
                                freshData();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Failures are dropped, so the screen keeps the values from the earlier
                        // freshData call.
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {

                        }
                    }
            );
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @BindView(R.id.tv_univalent)
    TextView tvUnivalent;

    @BindView(R.id.tv_time)
    TextView tvGoodsTime;

    @BindView(R.id.cl_buy_time_bar)
    ConstraintLayout clBuyTimeBar;

    @BindView(R.id.cl_discount_bar)
    ConstraintLayout clDiscountBar;

    @BindView(R.id.tv_goods)
    TextView tvGoods;

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_discount_amount)
    TextView tvDiscountAmount;

    @BindView(R.id.rcyl_pay_ways)
    RecyclerView rcylPayWays;
    @BindView(R.id.tv_pay_way_lable)
    TextView tvPayWayLable;
    /**
     * Created in initView and shared by the order and payment steps to show progress and errors.
     */
    ProgressMsgDialog progressDialog;

    @BindView(R.id.tv_amount_lable)
    TextView tvAmountLable;
    @BindView(R.id.tv_amount_lable1)
    TextView tvAmountLable1;
    @BindView(R.id.tv_discount_amount_lable)
    TextView tvDiscountAmountLable;
    @BindView(R.id.tv_discount_amount_lable1)
    TextView tvDiscountAmountLable1;
    @BindView(R.id.tv_goods_lable)
    TextView tvGoodsLable;
    @BindView(R.id.tv_time_lable)
    TextView tvGoodsTimeLable;
    @BindView(R.id.tv_univalent_lable)
    TextView tvUnivalentLable;
    @BindView(R.id.tv_univalent_lable1)
    TextView tvUnivalentLable1;

    @BindView(R.id.btn_create_order_and_pay)
    Button btnCreateOrderAndPay;
    @BindView(R.id.tv_time_reduce)
    TextView tvTimeReduce;
    @BindView(R.id.tv_time_add)
    TextView tvTimeAdd;

    /**
     * Sets up a vertical list of pay ways with a divider drawn only between items, not above the
     * first or below the last.
     */
    private void initView() {
        progressDialog = new ProgressMsgDialog(this);
        layoutStatusBarTitle.setText("订单支付");

        rcylPayWays.setItemAnimator(new DefaultItemAnimator());
        rcylPayWays.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcylPayWays.setHasFixedSize(true);
        ColorItemDecoration colorItemDecoration = new ColorItemDecoration();
        colorItemDecoration.setColor(getResources().getColor(R.color.background_color));
        colorItemDecoration.setDrawTop(false);
        colorItemDecoration.setDrawBottom(false);
        rcylPayWays.addItemDecoration(colorItemDecoration);

        adapter = new PayWayRecyAdapter();

        rcylPayWays.setAdapter(adapter);

        // The numeric ids 1 and 2 are what getPayWay() returns and what createVipOrder's callback
        // compares against to choose Alipay or WeChat.
        PayWayRecyAdapter.PayWay vipPayWayAlibaba = new PayWayRecyAdapter.PayWay(1, "支付宝", "数亿用户都在用，安全可托付", R.drawable.pay_alipay_logo, true);
        adapter.add(vipPayWayAlibaba);
        PayWayRecyAdapter.PayWay vipPayWayWechat = new PayWayRecyAdapter.PayWay(2, "微信支付", "亿万用户的选择，更快更安全", R.drawable.pay_wechat_logo, true);
        adapter.add(vipPayWayWechat);
    }

    /**
     * Recomputes the total from the current mode. For example, univalent 128 and years 3 give
     * amount 384.00, shown as "384.00". In 30-day mode with univalent_mouth 15, amount is 15.00
     * and the term picker is hidden.
     */
    void freshData() {
        tvGoods.setText(vipBody.getVip_name());
        if (buy30Day) {
            clBuyTimeBar.setVisibility(View.GONE);
            tvUnivalent.setText(String.format("%.2f /30天", univalent_mouth));
            amount = univalent_mouth;
        } else {
            clBuyTimeBar.setVisibility(View.VISIBLE);
            tvUnivalent.setText(String.format("%.2f /年", univalent));
            amount = univalent * years;
        }
        // The years text is set in both modes, even though its row is hidden in 30-day mode.
        tvGoodsTime.setText(String.format("%d 年", years));
        tvDiscountAmount.setText(String.format("%.2f", discount_amount));
        tvAmount.setText(String.format("%.2f", amount));
        // Every refresh ends by hiding the discount row, whatever discount_amount holds.
        hideDiscountAmountView();
    }

    void hideDiscountAmountView() {
        clDiscountBar.setVisibility(View.GONE);
    }

    void visiableDiscountAmountView() {
        clDiscountBar.setVisibility(View.VISIBLE);
    }


    /**
     * Shared state read by freshData and createVipOrder. univalent is the yearly price,
     * univalent_mouth the 30-day price, amount the last computed total, and years stays within 1
     * to 5 through onViewClicked1.
     */
    PayWayRecyAdapter adapter;
    GetVipInfoRespBody vipBody;
    float univalent = 0;
    float univalent_mouth = 0;
    float discount_amount = 0;
    float amount = 0;
    int years = 1;
    boolean buy30Day = false;
    /**
     * Captured when the order is created, so the response callback branches on the pay way chosen
     * at that moment, not on any later selection.
     */
    PayWayRecyAdapter.PayWay finalPayWay;

    /**
     * Builds the order request from the shared state and the selected pay way, sends it, and on
     * success stores the trade number and starts the matching SDK payment.
     */
    void createVipOrder() {
        finalPayWay = adapter.getSelectedPayWay();
        CreateVipOrderReqBody createVipOrderReqBody = new CreateVipOrderReqBody();
        createVipOrderReqBody.setUser_id(UserManager.getInstance(this).getUserId());
        createVipOrderReqBody.setToken(UserManager.getInstance(this).getUserToken());
        createVipOrderReqBody.setVip_id(vipBody.getId());
        createVipOrderReqBody.setVip_type(1);
        createVipOrderReqBody.setVip_year(buy30Day ? 0 : years); // 按月计费时为0
        createVipOrderReqBody.setVip_day(buy30Day ? 30 : 0); // 按年计费时为0
        createVipOrderReqBody.setVip_pay_type((buy30Day ? 1 : 0)); // 当前仅年卡与月卡两类
        createVipOrderReqBody.setPay_type(finalPayWay.getPayWay());
        createVipOrderReqBody.setDevice_id(AuthUtils.getIMEI(getApplicationContext()));

        // Only yearly orders carry the discount; 30-day orders send 0.
        createVipOrderReqBody.setDiscount_amount(buy30Day ? 0 : discount_amount);
        createVipOrderReqBody.setUnivalent(buy30Day ? univalent_mouth : univalent);
        // Sends the total last computed by freshData, which is the figure shown in tvAmount.
        createVipOrderReqBody.setAmount(amount);

        // Shown before the request. Each outcome below either shows a failure or is closed by
        // payAlibaba or payWechat.
        progressDialog.show("正在下单..");
        HttpServiceManager.getInstance().getGpsToolServer()
                .createVipOrder(createVipOrderReqBody.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<CreateVipOrderRespBody>>() {
                               @Override
                               public void accept(BaseRespBody<CreateVipOrderRespBody> createVipOrderRespBodyBaseRespBody) throws Exception {
                                   // Only code 200 continues. Any other code shows the server's
                                   // message appended to the failure text.
                                   if (createVipOrderRespBodyBaseRespBody.getCode() == 200 ) {
                                       CreateVipOrderRespBody createVipOrderRespData = createVipOrderRespBodyBaseRespBody
                                               .getData();

                                       // Keeps the server's out_trade_no in UserManager, so the
                                       // order can be looked up after this screen's callbacks have
                                       // finished.
                                       UserManager.getInstance(getApplicationContext()).setOrderNumber(createVipOrderRespData.getOut_trade_no());
                                       // 发起付款
                                       progressDialog.show("正在支付");
                                       if (finalPayWay.getPayWay() == 1){
                                           payAlibaba(createVipOrderRespData);
                                       } else if ( finalPayWay.getPayWay() == 2){
                                           payWechat(createVipOrderRespData);
                                       } else {
                                           progressDialog.fail("未支持的支付方式");
                                           progressDialog.cancel(3000L);
                                       }
                                   }else {
                                       progressDialog.fail("下单失败！" + createVipOrderRespBodyBaseRespBody.getMsg());
                                       progressDialog.cancel(3000L);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Logs the throwable under the tag "wgg" before showing the
                                // generic failure.
                                Log.wtf("wgg", throwable);
                                progressDialog.fail("下单失败");
                                progressDialog.cancel(3000L);
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        }
                );
    }

    private  MainHandler handler;
    /**
     * An inner, non-static class, so it can start activities through PayCenterActivity.this.
     */
    class MainHandler extends Handler {
        /**
         * The message code that payAlibaba's worker thread uses to post its PayResult.
         */
        public static final int MSG_SDK_PAY_FLAG = 2;
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_SDK_PAY_FLAG: {
                    PayResult payResult = (PayResult) msg.obj;
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // This screen does not interpret the status. It forwards status, result and
                    // memo to AliPayEntryActivity as string extras.
                    Intent intent = new Intent(getApplicationContext(), AliPayEntryActivity.class);
                    intent.putExtra("status", resultStatus);
                    intent.putExtra("result", resultInfo);
                    intent.putExtra("memo", payResult.getMemo());
                    PayCenterActivity.this.startActivity(intent);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * PayTask.payV2 blocks until the payment flow ends, so it runs on a new thread. The resulting
     * map is wrapped in PayResult and handed to the main thread through handler.
     */
    void payAlibaba(CreateVipOrderRespBody createVipOrderRespData) {
        final String orderInfo = createVipOrderRespData.getAliPayParams();   // 订单信息
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayCenterActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                PayResult resultBody = new PayResult(result);
                Message msg = new Message();
                msg.what = MainHandler.MSG_SDK_PAY_FLAG;
                msg.obj = resultBody;
                // Posting through handler moves the result from the worker thread back to the main
                // thread before any activity is started.
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
        // The dialog is closed as soon as the thread starts, not when the payment result arrives.
        progressDialog.cancel();
    }

    IWXAPI msgApi;

    /**
     * Copies the server-signed WeChat parameters into a PayReq and hands it to the registered
     * IWXAPI. The method returns without waiting for any payment result.
     */
    void payWechat(CreateVipOrderRespBody createVipOrderRespData) {
        // 微信付款
        CreateVipOrderRespBody.WxPayParamsBean body = createVipOrderRespData.getWxPayParams();

        PayReq req = new PayReq();
        // Must be the same app id that onCreate passes to registerApp.
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = body.getPartnerid();
        req.prepayId = body.getPrepayid();
        req.packageValue = body.getPackageX();
        req.nonceStr = body.getNoncestr();
        req.timeStamp = body.getTimestamp();
        req.sign = body.getSign();
        msgApi.sendReq(req);
        progressDialog.cancel();
    }

    /**
     * The pay button starts the order-and-pay flow, and the back arrow closes the screen.
     */
    @OnClick(value = {R.id.btn_create_order_and_pay, R.id.layout_status_bar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_create_order_and_pay:
                // 创建订单并拉起支付
                createVipOrder();
                break;
            case R.id.layout_status_bar_back:
                finish();
                break;
        }
    }

    /**
     * Changes the yearly term and clamps it to 1 to 5. For example, with years at 5, add makes it
     * 6 and it is set back to 5; with years at 1, reduce makes it 0 and it is set back to 1. Each
     * change refreshes the total.
     */
    @OnClick(value = {R.id.tv_time_add, R.id.tv_time_reduce})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.tv_time_add:
                if (++years > 5) {
                    years = 5;
                }
                freshData();
                break;
            case R.id.tv_time_reduce:
                if (--years < 1) {
                    years = 1;
                }
                freshData();
                break;
        }
    }
}
