/*
 * Shows the result of a payment that arrives through intent extras and, for VIP purchases,
 * confirms that result with the server. handleIntent reads the status extra. On success, a VIP
 * order starts polling through queryOrderStatus, while a non-VIP result is posted as a
 * PayStatusEvent and the screen closes. Each poll runs on an IO thread, and its answer comes back
 * to MainHandler, which either marks the order paid or polls again 1.5 seconds later, until the
 * shared times counter reaches 20.
 */
package com.zaldalio.gpstoolbox.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.event.PayStatusEvent;
import com.zaldalio.gpstoolbox.newest.event.PaySuccessEvent;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.GetVipOrderStatusReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.GetVipOrderStatusRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class AliPayEntryActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.success_icon)
    ImageView successIcon;
    @BindView(R.id.err_icon)
    ImageView errIcon;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_center_bar)
    LinearLayout llCenterBar;

    private ProgressMsgDialog progressDialog;
    private MainHandler handler;

    /**
     * Counts the status queries this activity instance has sent. queryOrderStatus raises it before
     * each request, and MainHandler stops retrying once it reaches 20. A new intent does not reset
     * it.
     */
    int times = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay_entry);
        ButterKnife.bind(this);

        // Built in onCreate on the main thread, so its messages and the retries they start run on
        // the main looper.
        handler = new MainHandler();

        initView();
        // Runs after initView so that progressDialog already exists if a successful VIP result
        // calls queryOrderStatus at once.
        handleIntent(getIntent());
    }

    private void initView() {
        progressDialog = new ProgressMsgDialog(this);

        errIcon.setVisibility(View.GONE);
        successIcon.setVisibility(View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the newest payment result,
        // not the one that first started the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Any status other than the success code, including a missing extra, takes the failure branch
     * and shows the memo text. String.format turns a null memo into the text "null". Non-VIP flows
     * then report the result by event and close, while VIP flows stay open on the error view.
     */
    private void handleIntent(Intent intent) {
        String resultStatus = intent.getStringExtra("status");
        intent.getStringExtra("result");
        String memo = intent.getStringExtra("memo");

        if (TextUtils.equals(resultStatus, "9000")) { //订单支付成功
            tvDesc.setText(String.format("%s", "查询订单状态..."));
            if (UserManager.getInstance(getContext()).isVipPay()) {
                queryOrderStatus();
            } else {
                EventBus.getDefault().post(new PayStatusEvent(true));
                finish();
            }
        } else {
            payFailed(String.format("%s", memo));
            if (!UserManager.getInstance(getContext()).isVipPay()) {
                EventBus.getDefault().post(new PayStatusEvent(false));
                finish();
            }
        }
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    void paySuccess() {
        errIcon.setVisibility(View.GONE);
        successIcon.setVisibility(View.VISIBLE);

        tvDesc.setText(String.format("%s", "支付成功"));
    }

    void payFailed(String info) {
        errIcon.setVisibility(View.VISIBLE);
        successIcon.setVisibility(View.GONE);

        tvDesc.setText(info);
    }

    /**
     * Sends one status request for the stored order number, with the user's id and token. A reply
     * with code 200 and pay_status 1 posts MSG_QUERY_SUCCEESS at once. Any other code or status, a
     * null data part, or a network error posts MSG_QUERY_FAILED 1500 ms later, and the handler
     * then decides whether to poll again.
     */
    void queryOrderStatus() {
        times++;
        progressDialog.show(String.format("正在查询订单状态, 第 %d 次...", times));

        GetVipOrderStatusReqBody reqBody = new GetVipOrderStatusReqBody();
        reqBody.setUser_id(UserManager.getInstance(this).getUserId());
        reqBody.setToken(UserManager.getInstance(this).getUserToken());
        reqBody.setOrder_number(UserManager.getInstance(getApplicationContext()).getOrderNumber());

        HttpServiceManager.getInstance().getGpsToolServer().getVipOrderStatus(reqBody.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<GetVipOrderStatusRespBody>>() {
                    @Override
                    public void accept(BaseRespBody<GetVipOrderStatusRespBody> getVipOrderStatusRespBodyBaseRespBody) throws Exception {
                        try {
                            if (getVipOrderStatusRespBodyBaseRespBody.getCode() == 200) {
                                if (getVipOrderStatusRespBodyBaseRespBody.getData().getPay_status() == 1) { // 状态: 已支付
                                    handler.sendEmptyMessage(MainHandler.MSG_QUERY_SUCCEESS);
                                    return;
                                }
                            }
                        } catch (NullPointerException e) {

                        }

                        // Reached both by an unpaid answer and by a NullPointerException, caught
                        // above, when the reply has no data.
                        handler.sendEmptyMessageDelayed(MainHandler.MSG_QUERY_FAILED, 1500);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        handler.sendEmptyMessageDelayed(MainHandler.MSG_QUERY_FAILED, 1500);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Handles poll outcomes on the main thread. Trace: attempt 1 fails, and 1.5 s later times is
     * 1, so attempt 2 starts. Attempt 20 fails, and 1.5 s later the dialog shows failure and the
     * page shows the fallback text. An order that is never paid therefore costs 20 requests and
     * about 30 s of delays.
     */
    class MainHandler extends Handler {

        public static final int MSG_QUERY_FAILED = 0;
        public static final int MSG_QUERY_SUCCEESS = 1;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_QUERY_FAILED:
                    if (times >= 20) {
                        progressDialog.fail("查询失败");
                        progressDialog.cancel(3000);
                        payFailed("订单确认失败，请稍侯待系统自动完成。如有问题请联系客服");
                    } else {
                        queryOrderStatus();
                    }


                    break;

                case MSG_QUERY_SUCCEESS:
                    progressDialog.success("支付成功");
                    progressDialog.cancel(3000);

                    paySuccess();

                    // Asks for a user-info reload with a null callback, then broadcasts
                    // PaySuccessEvent. Unlike the non-VIP path, the activity does not finish
                    // itself.
                    UserManager.getInstance(getApplicationContext()).getUserInfo(null);

                    EventBus.getDefault().post(new PaySuccessEvent());

                    break;
            }
        }
    }
}
