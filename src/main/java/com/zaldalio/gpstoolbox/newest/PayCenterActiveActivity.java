/*
 * Runs the VIP activation checkout: it shows a fixed unit price and total, lets the user pick
 * Alipay or WeChat Pay from a list, creates an order on the server, and hands the returned
 * parameters to the chosen payment SDK. onCreate binds the views, creates the main-thread handler,
 * and builds the pay-way list and the WeChat API. onStart refreshes the price, and the order
 * button drives createVipOrder, whose success branch calls payAlibaba or payWechat. The Alipay
 * result comes back through MainHandler and is forwarded to a separate result screen, while a
 * PaySuccessEvent closes this screen.
 */
package com.zaldalio.gpstoolbox.newest;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.zaldalio.gpstoolbox.newest.net.req.CreateVip0OrderReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.CreateVipOrderRespBody;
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

public class PayCenterActiveActivity extends BaseActivity {
    PayWayRecyAdapter adapter;

    @BindView(R.id.toolbar_top_guideline)
    Guideline toolbarTopGuideline;
    @BindView(R.id.layout_status_bar_title)
    TextView layoutStatusBarTitle;
    @BindView(R.id.layout_status_bar_back)
    ImageView layoutStatusBarBack;
    @BindView(R.id.layout_status_bar_right_menu_tv)
    TextView layoutStatusBarRightMenuTv;
    @BindView(R.id.layout_status_bar_right_menu_iv)
    ImageView layoutStatusBarRightMenuIv;
    @BindView(R.id.layout_status_bar_root)
    ConstraintLayout layoutStatusBarRoot;
    @BindView(R.id.layout_status_bar_bottom_line)
    View layoutStatusBarBottomLine;
    @BindView(R.id.tv_goods_lable)
    TextView tvGoodsLable;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_univalent_lable)
    TextView tvUnivalentLable;
    @BindView(R.id.tv_univalent)
    TextView tvUnivalent;
    @BindView(R.id.tv_time_lable)
    TextView tvGoodsTimeLable;
    @BindView(R.id.tv_time_reduce)
    TextView tvTimeReduce;
    @BindView(R.id.tv_time)
    TextView tvGoodsTime;
    @BindView(R.id.tv_time_add)
    TextView tvTimeAdd;
    @BindView(R.id.tv_discount_amount_lable)
    TextView tvDiscountAmountLable;
    @BindView(R.id.tv_discount_amount)
    TextView tvDiscountAmount;
    @BindView(R.id.tv_amount_lable)
    TextView tvAmountLable;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_pay_way_lable)
    TextView tvPayWayLable;
    @BindView(R.id.cl_top_bar)
    ConstraintLayout clTopBar;
    @BindView(R.id.cl_buy_time_bar)
    ConstraintLayout clBuyTimeBar;
    @BindView(R.id.cl_discount_bar)
    ConstraintLayout clDiscountBar;
    @BindView(R.id.rcyl_pay_ways)
    RecyclerView rcylPayWays;
    @BindView(R.id.btn_create_order_and_pay)
    Button btnCreateOrderAndPay;
    @BindView(R.id.tv_univalent_lable1)
    TextView tvUnivalentLable1;
    @BindView(R.id.tv_amount_lable1)
    TextView tvAmountLable1;
    @BindView(R.id.tv_discount_amount_lable1)
    TextView tvDiscountAmountLable1;

    /**
     * Price state that freshData fills in and createVipOrder sends with the order; after each
     * refresh, amount equals univalent times years.
     */
    float univalent = 10;
    float univalent_mouth = 0;
    float discount_amount = 0;
    float amount = 0;
    /**
     * Kept within 1 to 5 by onViewClicked1.
     */
    int years = 1;

    /**
     * Stored as a field because the asynchronous order callback must branch on the pay way chosen
     * when the order was sent, not on whatever is selected when the reply arrives.
     */
    PayWayRecyAdapter.PayWay finalPayWay;

    /**
     * Delivered on the main thread by EventBus, so finishing the activity here is allowed whatever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PaySuccessEvent event) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); //当onCreate()方法执行结束后，Activity就处于被创建状态

        setContentView(R.layout.activity_pay_center);
        // Created on the main thread, so the no-argument Handler constructor ties it to the main
        // looper, and messages sent from the Alipay worker thread are handled there.
        handler = new MainHandler();

        // Must come before initView, which reads the bound fields.
        ButterKnife.bind(this);

        initView();

    }
    @Override
    protected void onStart() {
        super.onStart();
      // Recomputes the price every time the screen becomes visible, including on return from a
      // payment app.
      freshData();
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

    /**
     * Created and registered in initView; payWechat sends through it, so it is usable only after
     * onCreate.
     */
    IWXAPI msgApi;
    private MainHandler handler;

    ProgressMsgDialog progressDialog;

    private void initView() {
        progressDialog = new ProgressMsgDialog(this);

        layoutStatusBarTitle.setText("订单支付");
        rcylPayWays.setItemAnimator(new DefaultItemAnimator());
        rcylPayWays.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcylPayWays.setHasFixedSize(true);
        ColorItemDecoration decoration = new ColorItemDecoration();
        decoration.setColor(getResources().getColor(R.color.background_color));
        decoration.setDrawTop(false);
        decoration.setDrawBottom(false);
        rcylPayWays.addItemDecoration(decoration);
        adapter = new PayWayRecyAdapter();
        rcylPayWays.setAdapter(adapter);

        // The first constructor argument is the pay-way id that createVipOrder sends as pay_type
        // and branches on: 1 leads to payAlibaba and 2 to payWechat.
        PayWayRecyAdapter.PayWay alibaba = new PayWayRecyAdapter.PayWay(1, "支付宝", "数亿用户都在用，安全可托付", R.drawable.pay_alipay_logo, true);
        adapter.add(alibaba);
        PayWayRecyAdapter.PayWay wechat = new PayWayRecyAdapter.PayWay(2, "微信支付", "亿万用户的选择，更快更安全", R.drawable.pay_wechat_logo, true);
        adapter.add(wechat);

        // The same app id literal is reused as req.appId in payWechat, so changing one means
        // changing both.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        msgApi.registerApp("WECHAT_APP_ID");
    }

    void freshData() {
        tvGoods.setText("激活会员");
        clBuyTimeBar.setVisibility(View.VISIBLE);
        // With univalent 10, this shows "10.00 /长期有效".
        tvUnivalent.setText(String.format("%.2f /长期有效", univalent));

        // For example, univalent 10 and years 3 give an amount of 30.00. The total is computed
        // before the buy-time bar is hidden, so years still affects the price even though its
        // controls end up gone.
        amount = univalent * years;
        tvAmount.setText(String.format("%.2f", amount)); //需要根据购买的年数来计算

        // Both bars end up hidden; the VISIBLE set earlier in this call is overridden before it
        // returns.
        clDiscountBar.setVisibility(View.GONE);
        clBuyTimeBar.setVisibility(View.GONE);

    }


    void createVipOrder() {
        finalPayWay = adapter.getSelectedPayWay();

        // The request carries user id, token and device id for identification, plus the discount,
        // unit price and total last computed by freshData.
        CreateVip0OrderReqBody body = new CreateVip0OrderReqBody();
        body.setUser_id(UserManager.getInstance(PayCenterActiveActivity.this).getUserId());
        body.setToken(UserManager.getInstance(PayCenterActiveActivity.this).getUserToken());
        body.setVip_id(0);
        body.setVip_type(1);
        body.setVip_pay_type(0);
        body.setPay_type(finalPayWay.getPayWay());
        body.setDevice_id(AuthUtils.getIMEI(getApplicationContext()));
        body.setDiscount_amount(discount_amount);
        body.setUnivalent(univalent);
        body.setAmount(amount);
        progressDialog.show("正在下单..");
        // The request runs on the io scheduler and both callbacks run on the main thread, so they
        // can update the dialog and start the SDK calls directly.
        HttpServiceManager.getInstance().getGpsToolServer().createVip0Order(body.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<CreateVipOrderRespBody>>() {
                    @Override
                    public void accept(BaseRespBody<CreateVipOrderRespBody> baseRespBody) throws Exception {
                        // Only code 200 counts as success; the server's trade number is saved
                        // through UserManager before either SDK is invoked.
                        if (baseRespBody.getCode() == 200) {
                            CreateVipOrderRespBody data = baseRespBody.getData();
                            UserManager.getInstance(getApplicationContext()).setOrderNumber(data.getOut_trade_no());
                            progressDialog.show("正在支付");

                            if (finalPayWay.getPayWay() == 1) {
                                payAlibaba(data);
                            } else if (finalPayWay.getPayWay() == 2) {
                                payWechat(data);
                            } else {
                                // A pay-way id other than 1 or 2 shows a failure message and then
                                // calls cancel(3000) on the dialog.
                                progressDialog.fail("未支持的支付方式");
                                progressDialog.cancel(3000);
                            }
                        } else {

                            progressDialog.fail("下单失败！" + baseRespBody.getMsg());
                            progressDialog.cancel(3000);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.wtf("wgg", throwable);
                        progressDialog.fail("下单失败");
                        progressDialog.cancel(3000);
                    }
                }, new Action() {
                    // The completion action is empty; the success and failure paths are handled
                    // entirely in the two consumers.
                    @Override
                    public void run() throws Exception {

                    }
                });

    }

    void payAlibaba(CreateVipOrderRespBody aliPayParams) {
        final String orderInfo = aliPayParams.getAliPayParams();   // 订单信息

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread; the result map is
        // wrapped in PayResult and posted to handler to get back to the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayCenterActiveActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                PayResult payResult = new PayResult(result);
                Message msg = new Message();
                msg.what = MainHandler.MSG_SDK_PAY_FLAG;
                msg.obj = payResult;
                handler.sendMessage(msg);
            }
        };

        // 在后台线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        // The dialog is dismissed right after the thread starts, not when the payment finishes.
        progressDialog.cancel();

    }

    /**
     * An inner handler that uses the activity's startActivity; it acts only on MSG_SDK_PAY_FLAG
     * and ignores every other message code.
     */
    class MainHandler extends Handler {

        public static final int MSG_SDK_PAY_FLAG = 2;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case MSG_SDK_PAY_FLAG: {
                    PayResult payResult = (PayResult) msg.obj;
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Passes the Alipay status, result text and memo unchanged to
                    // AliPayEntryActivity; this handler does not inspect them.
                    Intent intent = new Intent(getApplicationContext(), AliPayEntryActivity.class);
                    intent.putExtra("status", resultStatus);
                    intent.putExtra("result", resultInfo);
                    intent.putExtra("memo", payResult.getMemo());
                    startActivity(intent);

                    break;
                }

                default:
                    break;
            }

        }
    }

    void payWechat(CreateVipOrderRespBody createVipOrderRespBody) {
        // Every field of the request except the app id is copied from the server's wxPayParams,
        // including the signature, so no signing happens here.
        CreateVipOrderRespBody.WxPayParamsBean wxPayParams = createVipOrderRespBody.getWxPayParams();

        PayReq req = new PayReq();
        req.appId = "WECHAT_APP_ID";
        req.partnerId = wxPayParams.getPartnerid();
        req.prepayId = wxPayParams.getPrepayid();
        req.packageValue = wxPayParams.getPackageX();
        req.nonceStr = wxPayParams.getNoncestr();
        req.timeStamp = wxPayParams.getTimestamp();
        req.sign = wxPayParams.getSign();
        msgApi.sendReq(req);
        // sendReq only hands the request to WeChat; the dialog closes at once without waiting for
        // the payment outcome.
        progressDialog.cancel();
    }

    @OnClick({R.id.layout_status_bar_back, R.id.btn_create_order_and_pay})
    public void onViewClicked(View view) {
        // Back finishes the screen; the order button starts the order-and-pay flow, and each tap
        // sends a new order request.
        switch (view.getId()) {
            case R.id.layout_status_bar_back:
                finish();
                break;

            case R.id.btn_create_order_and_pay:
                createVipOrder();
                break;
        }
    }
    @OnClick({R.id.tv_time_reduce, R.id.tv_time_add})
    public void onViewClicked1(View view) {
        // Each tap moves years by one and clamps it to the range 1 to 5 before refreshing: from 5,
        // add stays at 5, and from 1, reduce stays at 1.
        switch (view.getId()) {
            case R.id.tv_time_reduce:
                years--;
                if (years < 1) {
                    years = 1;
                }
                freshData();
                break;

            case R.id.tv_time_add:
                years++;
                if (years > 5) {
                    years = 5;
                }
                freshData();
                break;
        }
    }
}
