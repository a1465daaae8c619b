/*
 * Shows the team membership screen and sells membership plans. On create it fills the user header
 * from UserManager, then fetches the team's VIP status. Only after a 200 reply with data does it
 * fetch the plan list, which feeds a horizontal list. The picked plan is held in benefitsBody and
 * compared with the current status in vipBody to decide on an upgrade hint. Confirm opens a pay
 * sheet, and its choice creates a server order that is handed either to the Alipay SDK on a worker
 * thread or to the WeChat SDK. The Alipay result returns through MainHandler, and a
 * PaySuccessEvent marks the team valid and closes the screen.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.WebViewActivity;
import com.zaldalio.gpstoolbox.newest.beans.PayResult;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.event.PaySuccessEvent;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.SampleReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.CreateVipOrderRespBody;
import com.zaldalio.gpstoolbox.newest.user.User;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.SystemUtils;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.adapter.HorizontalItemDecoration;
import com.zaldalio.gpstoolbox.team.adapter.TeamVipAdapter;
import com.zaldalio.gpstoolbox.team.beans.CreateTeamPayReq;
import com.zaldalio.gpstoolbox.team.beans.TeamVipBenefitsBody;
import com.zaldalio.gpstoolbox.team.beans.TeamVipBody;
import com.zaldalio.gpstoolbox.team.beans.TeamVipInfoReq;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.view.PopTeamPay;
import com.zaldalio.gpstoolbox.wxapi.AliPayEntryActivity;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 团队会员
 */
public class TeamVipActivity extends BaseActivity {

    @BindView(R.id.tv_hint)
    TextView tvHint;
    /**
     * One progress dialog shared by the status, plan and order requests: show() when a request
     * starts, cancel() on success, fail() plus a delayed cancel() on error.
     */
    private ProgressMsgDialog msgDialog;
    /**
     * Plan currently chosen. It is set from the status 1 entry when plans load, or by a list
     * click. showPayHint, showPayPopwindow and requestPay all read it.
     */
    private TeamVipBenefitsBody benefitsBody;

    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_username)
    TextView tvUsername;

    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.rv_vip)
    RecyclerView rvVip;

    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    @BindView(R.id.tv_storage)
    TextView tvStorage;
    @BindView(R.id.tv_member_limit)
    TextView tvMemberLimit;

    /**
     * Plan list adapter; it receives vipBody's member count through setNum before the plan data is
     * set.
     */
    private TeamVipAdapter adapter;
    /**
     * Team status from loadTeamVip; null until that request returns 200 with data, and read by
     * showPayHint.
     */
    private TeamVipBody vipBody;

    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.ll_vip_info)
    LinearLayout llVipInfo;

    /**
     * Created on the main thread in initView, so Alipay results posted from the pay thread are
     * handled on the main thread.
     */
    private MainHandler handler;
    /**
     * WeChat API client registered in initView; payWechat sends the pay request through it.
     */
    IWXAPI msgApi;
    LinearLayout llMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //隐藏标题栏,必须要在setContentView之前
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_team_vip);
        // Binding must follow setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this);
        this.setStatusBarTextBlackColor(true);

        // initView must run first because loadTeamVip immediately uses msgDialog, which initView
        // creates.
        initView();

        loadTeamVip();
    }

    private void initView() {
        // The app id registered here is the same one payWechat puts in PayReq.appId; the two must
        // match.
        msgApi = WXAPIFactory.createWXAPI(this, null);

        msgApi.registerApp("YOUR_WX_APP_ID");

        // Handler built here on the main thread, so its Looper is the main looper.
        handler = new MainHandler();

        User user = UserManager.getInstance(getContext()).getUser();

        tvTitle.setText(R.string.title_team_vip);

        msgDialog = new ProgressMsgDialog(this);

        // setCompoundDrawables uses the drawable's own bounds, so they are set explicitly to a
        // 15dp square.
        Drawable drawable = getResources().getDrawable(R.drawable.cbx_member_selector);
        drawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));
        cbProtocol.setCompoundDrawables(drawable, null, null, null);

        // With no avatar URL, a text badge replaces the image; otherwise Glide loads the avatar
        // with loading and failure placeholders.
        if (TextUtils.isEmpty(user.getAvatar())) {
            //显示呢称后两位
            tvHead.setVisibility(View.VISIBLE);

            // Names longer than two characters are cut to their last two, e.g. "abcde" becomes
            // "de"; shorter or empty names are shown as they are.
            String nick_name = user.getNick_name();
            if (!TextUtils.isEmpty(nick_name) && nick_name.length() > 2) {
                nick_name = nick_name.substring(nick_name.length() - 2);
            }
            tvHead.setText(nick_name);
        } else {
            tvHead.setVisibility(View.GONE);

            Glide.with(getContext())
                    .load(user.getAvatar())
                    .placeholder(R.drawable.ic_img_loading)
                    .error(R.drawable.ic_picture_loadfailed)
                    .into(rivHead);
        }
        tvName.setText(user.getNick_name());

        // The second label shows the phone number in parentheses if one is set, else the user
        // name.
        if (TextUtils.isEmpty(user.getPhonenumber())) {
            tvUsername.setText(String.format("(%s)", user.getUser_name()));
        } else {
            tvUsername.setText(String.format("(%s)", user.getPhonenumber()));
        }

        // Right-hand arrow on the help text, sized 9dp by 14dp.
        Drawable mDrawable = getResources().getDrawable(R.drawable.icon_arrow_right);
        mDrawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 9), DensityUtil.dip2px(getContext(), 14));
        tvHelp.setCompoundDrawables(null, null, mDrawable, null);

        adapter = new TeamVipAdapter();
        rvVip.setItemAnimator(new DefaultItemAnimator());
        // Plans scroll horizontally with 5dp spacing from HorizontalItemDecoration.
        rvVip.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvVip.setHasFixedSize(true);
        HorizontalItemDecoration itemDecoration = new HorizontalItemDecoration(DensityUtil.dip2px(getContext(), 5));
        rvVip.addItemDecoration(itemDecoration);
        rvVip.setAdapter(adapter);

        adapter.setOnItemClickListener(new ResultListener<TeamVipBenefitsBody>() {
            @Override
            public void onCallback(int position, TeamVipBenefitsBody body) {
                // Position -1 from the adapter means the pick was refused. A limit toast is shown,
                // and benefitsBody keeps its previous plan.
                if (position == -1) {
                    ToastUtils.showToast(R.string.team_vip_pay_limit);
                } else {
                    // A valid pick replaces the selected plan and recomputes the upgrade hint for
                    // it.
                    benefitsBody = body;

                    showPayHint();
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.tv_help, R.id.btn_confirm, R.id.tv_protocol})
    public void onViewClicked(View view) {
        // Drops a second tap in quick succession, so a double tap cannot open two pay sheets or
        // two pages.
        if (UIUtils.isDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_confirm:
                // Paying requires the protocol checkbox; without it a toast is shown and nothing
                // else happens.
                if (!cbProtocol.isChecked()) {
                    Toast.makeText(getContext(), R.string.argee_protocol, Toast.LENGTH_SHORT).show();
                    return;
                }

                showPayPopwindow();
                break;

            case R.id.tv_help: {
                // Help and protocol pages both open in WebViewActivity, which takes the title and
                // address as the TITLE and URL extras.
                Intent intent = new Intent();
                intent.setClass(getContext(), WebViewActivity.class);
                intent.putExtra("TITLE", getString(R.string.team_vip_help));
                intent.putExtra("URL",
                        "http://service.example/use/%E6%88%91%E7%9A%84%E5%9B%A2%E9%98%9F-%E4%BC%9A%E5%91%98%E5%B8%AE%E5%8A%A9%E4%B8%AD%E5%BF%83.html");
                startActivity(intent);
                break;
            }

            case R.id.tv_protocol: {
                Intent intent = new Intent();
                intent.setClass(getContext(), WebViewActivity.class);
                intent.putExtra("TITLE", getString(R.string.team_vip_protocol));
                intent.putExtra("URL",
                        "http://service.example/use/%E6%88%91%E7%9A%84%E5%9B%A2%E9%98%9F-%E4%BC%9A%E5%91%98%E5%8D%8F%E8%AE%AE.html");
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * 选择支付方式
     */
    private void showPayPopwindow() {
        // Reads benefitsBody, so a plan must already have been chosen by loadVipBenefits or a list
        // click. The price fills the pay button text and the money label, which is prefixed with
        // ￥.
        String actual_total_price = String.valueOf(benefitsBody.getActual_total_price());
        PopTeamPay popupWindow = new PopTeamPay(this);
        popupWindow.setPopupGravity(Gravity.BOTTOM);

        popupWindow.setText(R.id.tv_title, getString(R.string.team_pay_time));
        popupWindow.setText(R.id.tv_pay, String.format(getString(R.string.team_pay_money), actual_total_price));
        popupWindow.setText(R.id.tv_money, String.format("￥%s", actual_total_price));

        // The sheet reports true for Alipay and false for WeChat; the flag goes straight to
        // requestPay.
        popupWindow.setOnPayListener(new PopTeamPay.OnPayListener() {
            @Override
            public void pay(boolean isAlipay) {
                requestPay(isAlipay);
            }
        });
        popupWindow.showPopupWindow();
    }

    private void loadTeamVip() {
        // This dialog stays up across both chained requests. It is cancelled on the status reply
        // and again when the plans arrive, or it fails with a message.
        msgDialog.show(getString(R.string.dialog_requesting));

        SampleReqBody requestBody = new SampleReqBody();
        requestBody.setToken(UserManager.getInstance(getContext()).getUserToken());
        requestBody.setUser_id(UserManager.getInstance(getContext()).getUserId());

        // Runs the request on the io scheduler and delivers callbacks on the main thread, so they
        // can update views directly.
        HttpServiceManager.getInstance()
                .getGpsToolServer()
                .getTeamVip(requestBody.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<TeamVipBody>>() {
                    @Override
                    public void accept(BaseRespBody<TeamVipBody> teamVipBodyBaseRespBody) throws Exception {

                        // A null response is shown as a request error and the dialog closes after
                        // 1.5s.
                        if (teamVipBodyBaseRespBody == null) {
                            msgDialog.fail(getString(R.string.dialog_request_err));
                            msgDialog.cancel(1500L);
                            return;
                        }

                        // Only code 200 counts as success; any other code shows the server's msg
                        // for 1.5s.
                        if (teamVipBodyBaseRespBody.getCode() == 200) {
                            msgDialog.cancel();

                            vipBody = teamVipBodyBaseRespBody.getData();
                            if (vipBody != null) {
                                // For members: filled icon, expiry date and renew button text. For
                                // non-members: open button text and empty icon.
                                if (vipBody.isVip()) {
                                    ivVip.setImageResource(R.drawable.icon_vip_y);
                                    //会员
                                    tvDeadline.setText(String.format(getString(R.string.team_vip_val), vipBody.getExpire_at()));
                                    btnConfirm.setText(R.string.team_vip_btn);
                                } else {
                                    btnConfirm.setText(R.string.team_vip_open);

                                    ivVip.setImageResource(R.drawable.icon_vip_n);
                                    //非会员 会员未开通或已经到期
                                    String expire_at = teamVipBodyBaseRespBody.getData().getExpire_at();
                                    // DateUtils decides the non-member case. An empty result shows
                                    // the free-version text; otherwise the free period text is
                                    // shown with the expiry date.
                                    String timeLimit = DateUtils.getTeamTimeLimit(expire_at);
                                    if (TextUtils.isEmpty(timeLimit)) {
                                        //免费版
                                        tvDeadline.setText(R.string.team_vip_val_n);
                                    } else {
                                        tvDeadline.setText(String.format(getString(R.string.team_free_val), vipBody.getExpire_at()));
                                    }
                                }

                                // Shows the current member count from the status reply.
                                tvTotal.setText(String.format(getString(R.string.team_total_member), vipBody.getCurrent_num()));

                                // Plans load only after vipBody is set, because adapter.setNum and
                                // showPayHint read it. A 200 reply with null data stops here and
                                // does not load plans.
                                loadVipBenefits();
                            }
                        } else {
                            msgDialog.fail(teamVipBodyBaseRespBody.getMsg());
                            msgDialog.cancel(1500L);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An unknown host is shown as the network error string; any other error
                        // shows its own message for 1.5s.
                        if (throwable instanceof UnknownHostException) {
                            msgDialog.fail(getString(R.string.dialog_net_err));
                        } else {
                            msgDialog.fail(throwable.getMessage());
                        }
                        msgDialog.cancel(1500L);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });

    }

    private void loadVipBenefits() {
        TeamVipInfoReq requestBody = new TeamVipInfoReq();
        requestBody.setToken(UserManager.getInstance(getContext()).getUserToken());
        requestBody.setUser_id(UserManager.getInstance(getContext()).getUserId());
        // Sends the app's version code along with token and user id when asking for plans.
        requestBody.setVersion(SystemUtils.getVersionCode(getContext()));

        HttpServiceManager.getInstance()
                .getGpsToolServer()
                .getTeamVipBenefits(requestBody.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<TeamVipBenefitsBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<TeamVipBenefitsBody>> baseRespBody) throws Exception {

                        // On 200 the confirm button is enabled and the info block shown, even if
                        // the list turns out empty.
                        if (baseRespBody.getCode() == 200) {
                            msgDialog.cancel();

                            btnConfirm.setEnabled(true);

                            llVipInfo.setVisibility(View.VISIBLE);

                            List<TeamVipBenefitsBody> data = baseRespBody.getData();
                            // A null or empty list leaves the adapter, selection and hint
                            // unchanged.
                            if (data != null && data.size() > 0) {

                                // The member count is set before setData, so the adapter has it
                                // when the rows are bound.
                                adapter.setNum(vipBody.getNum());

                                //获取选中的会员类型
                                for (TeamVipBenefitsBody body : data) {
                                    if (body.getStatus() == 1) {
                                        benefitsBody = body;
                                        break;
                                    }
                                }

                                adapter.setData(data);

                                // Recomputes the upgrade hint for the preselected plan.
                                showPayHint();
                            }
                        } else {
                            msgDialog.fail(baseRespBody.getMsg());
                            msgDialog.cancel(1500L);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof UnknownHostException) {
                            msgDialog.fail(getString(R.string.dialog_net_err));
                        } else {
                            msgDialog.fail(throwable.getMessage());
                        }
                        msgDialog.cancel(1500L);

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    private void requestPay(boolean aliPay) {
        msgDialog.show(TeamVipActivity.this.getString(R.string.pay_request));

        CreateTeamPayReq body = new CreateTeamPayReq();
        body.setUser_id(UserManager.getInstance(getContext()).getUserId());
        body.setToken(UserManager.getInstance(getContext()).getUserToken());
        // Device id comes from AuthUtils.getIMEI with the application context.
        body.setDevice_id(AuthUtils.getIMEI(getApplicationContext()));

        // pay_type is 1 for Alipay and 2 for WeChat; the order is for the currently selected
        // plan's id.
        body.setPay_type(aliPay ? 1 : 2);
        body.setId(benefitsBody.getId());

        HttpServiceManager.getInstance()
                .getGpsToolServer()
                .createTeamVipOrder(body.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseRespBody<CreateVipOrderRespBody>>() {
                            @Override
                            public void accept(BaseRespBody<CreateVipOrderRespBody> response) throws Exception {
                                // A 200 reply with null data is still a failure and shows the pay
                                // error for 3s.
                                if (response.getCode() == 200) {
                                    CreateVipOrderRespBody data = response.getData();
                                    if (data == null) {
                                        msgDialog.fail(TeamVipActivity.this.getString(R.string.pay_err));
                                        msgDialog.cancel(3000L);

                                        return;
                                    }

                                    // The order number and a false vip-pay flag are saved in
                                    // UserManager before the pay SDK is started.
                                    UserManager.getInstance(getApplicationContext()).setOrderNumber(data.getOut_trade_no());
                                    UserManager.getInstance(getContext()).setIsVipPay(false);
                                    // Dialog text switches to "paying"; payAlibaba and payWechat
                                    // cancel it once the SDK is started.
                                    msgDialog.show(TeamVipActivity.this.getString(R.string.pay_ing));
                                    if (aliPay) {
                                        payAlibaba(data);
                                    } else {
                                        payWechat(data);
                                    }
                                } else {
                                    msgDialog.fail(response.getMsg());
                                    msgDialog.cancel(1500L);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Every transport failure is logged and shown as the same pay
                                // error for 3s, whatever its cause.
                                Log.wtf("wgg", throwable);

                                msgDialog.fail(TeamVipActivity.this.getString(R.string.pay_err));
                                msgDialog.cancel(3000L);
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {

                            }
                        });
    }

    /**
     * 显示会员支付提醒
     */
    private void showPayHint() {

        // Hidden first, so every early return below leaves the hint hidden.
        tvHint.setVisibility(View.GONE);

        if (!vipBody.isVip()) {
            //非会员不用判断是否需要提醒升级
            return;
        }

        // Example: the team now allows 10 members; a 10-member plan gets no hint, a 20-member plan
        // does.
        if (benefitsBody.getNum() <= vipBody.getNum()) {
            //不需要提醒升级
            return;
        }

        //截至时间
        String expire_at = vipBody.getExpire_at();
        // Remaining membership time, as formatted by DateUtils, goes into the hint text.
        String timeLimit = DateUtils.getTeamTimeLimit(expire_at);

        tvHint.setVisibility(View.VISIBLE);
        // Example: plan num 50 and current num 20 give diffMember 30, shown with the remaining
        // time and the plan's price.
        int diffMember = benefitsBody.getNum() - vipBody.getNum();
        tvHint.setText(String.format(getString(R.string.team_vip_hint), timeLimit, diffMember, benefitsBody.getActual_total_price()));
    }

    void payAlibaba(CreateVipOrderRespBody respBody) {
        // Signed order string from the server, passed unchanged to the Alipay SDK.
        String orderInfo = respBody.getAliPayParams();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(TeamVipActivity.this);
                // payV2 blocks until the Alipay flow returns; the true flag lets the SDK show its
                // own loading view.
                Map<String, String> result = alipay.payV2(orderInfo, true);

                PayResult payResult = new PayResult(result);
                // The result is wrapped and posted to the main-thread handler, because this runs
                // on the worker thread.
                Message msg = new Message();
                msg.what = MainHandler.MSG_SDK_PAY_FLAG;
                msg.obj = payResult;
                TeamVipActivity.this.handler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

        // Closes the dialog right after the thread starts, not when the payment result arrives.
        msgDialog.cancel();
    }

    void payWechat(CreateVipOrderRespBody respBody) {
        CreateVipOrderRespBody.WxPayParamsBean wxPayParams = respBody.getWxPayParams();

        // All pay fields except appId come from the server's wxPayParams; appId is the id
        // registered in initView.
        PayReq request = new PayReq();
        request.appId = "YOUR_WX_APP_ID";
        request.partnerId = wxPayParams.getPartnerid();
        request.prepayId = wxPayParams.getPrepayid();
        request.packageValue = wxPayParams.getPackageX();
        request.nonceStr = wxPayParams.getNoncestr();
        request.timeStamp = wxPayParams.getTimestamp();
        request.sign = wxPayParams.getSign();

        //调用微信支付
        msgApi.sendReq(request);

        // Closes the dialog right after the request is handed to WeChat; the outcome is not
        // handled in this method.
        msgDialog.cancel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PaySuccessEvent event) {
        // Delivered on the main thread; stores the team as valid, then closes this screen.
        TeamManager.getInstance(getContext()).saveValidState(true);

        finish();
    }

    /**
     * Inner handler that starts AliPayEntryActivity with the Alipay result; it is bound to the
     * main looper because initView creates it there.
     */
    class MainHandler extends Handler {

        /**
         * Message code used by payAlibaba to mark an Alipay result.
         */
        public static final int MSG_SDK_PAY_FLAG = 2;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SDK_PAY_FLAG: {
                    PayResult payResult = (PayResult) msg.obj;
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();

                    // Status, result and memo are forwarded unchanged as the "status", "result"
                    // and "memo" extras; AliPayEntryActivity reads the outcome from them.
                    String resultStatus = payResult.getResultStatus();
                    Intent intent = new Intent(getApplicationContext(), AliPayEntryActivity.class);
                    intent.putExtra("status", resultStatus);
                    intent.putExtra("result", resultInfo);
                    intent.putExtra("memo", payResult.getMemo());
                    startActivity(intent);

                    break;
                }
                // Other message codes are ignored.
                default:
                    break;
            }
        }
    }
}
