/*
 * A VIP purchase screen that lists plans from the view model and shows the signed-in user's
 * profile, VIP expiry, storage and points usage. Each plan row has three price buttons that open a
 * bottom pay popup; picking Alipay or WeChat asks the view model to create an order. Once the
 * order exists, its number is stored in UserManager and the chosen payment SDK is launched. A
 * PayStatusEvent received over EventBus is kept until the next onResume; if it reports success,
 * the order status is polled through MainHandler until the order reads as paid or the retry limit
 * is hit.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.vip.neww;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import circletextimage.viviant.com.circletextimagelib.view.CircleTextImage;

import com.alipay.sdk.app.PayTask;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.beans.PayResult;
import com.zaldalio.gpstoolbox.newest.event.PayStatusEvent;
import com.zaldalio.gpstoolbox.newest.event.PaySuccessEvent;
import com.zaldalio.gpstoolbox.newest.net.resp.CreateVipOrderRespBody;
import com.zaldalio.gpstoolbox.newest.user.User;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.newest.utils.SystemUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.svip.CheckOrderRequest;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.vip.RequestCreateVipPay;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.svip.OrderStatusInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.vip.NewVipInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListPageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.zaldalio.gpstoolbox.view.PopTeamPay;
import com.zaldalio.gpstoolbox.wxapi.AliPayEntryActivity;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.CalcUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.XLog;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A list page of NewVipInfo rows drawn by NewVipItemViewHolder; the first and third type arguments
 * are left as Object.
 */
public class NewVipFragment extends
        ListPageFragment<Object, NewVipInfo, Object, NewVipItemViewHolder> {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    /**
     * Together with tvHint, v2 and v3, this forms an overlay that is shown only in SVIP-hint mode
     * after the list loads, and hidden when any of the four is tapped.
     */
    @BindView(R.id.v1)
    CardView v1;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;

    @BindView(R.id.iv_head_text)
    CircleTextImage ivHeadText;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_user_account)
    TextView tvUserAccount;

    @BindView(R.id.iv_vip_level)
    ImageView ivVipLevel;
    @BindView(R.id.tv_vip_validity)
    TextView tvVipValidity;

    @BindView(R.id.card_view_capacity)
    ConstraintLayout cardViewCapacity;
    @BindView(R.id.card_view_points)
    ConstraintLayout cardViewPoints;
    @BindView(R.id.cl_info)
    ConstraintLayout clInfo;

    /**
     * Made visible only when the signed-in user is a VIP, because it holds the capacity and points
     * cards.
     */
    @BindView(R.id.group_card_view)
    Group groupCardView;

    @BindView(R.id.tv_capacity_ratio)
    TextView tvCapacityRatio;
    @BindView(R.id.tv_capacity)
    TextView tvCapacity;

    @BindView(R.id.progress_bar_capacity)
    ProgressBar progressBarCapacity;
    @BindView(R.id.progress_bar_points)
    ProgressBar progressBarPoints;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_points_ratio)
    TextView tvPointsRatio;

    @BindView(R.id.v2)
    RelativeLayout v2;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.tv_register_hint)
    TextView tvRegisterHint;
    @BindView(R.id.recycler_view)
    RecyclerView rvList;

    /**
     * Created in onInitView and used for two jobs: passing Alipay results back from the worker
     * thread and scheduling order-status checks. Its pending messages are dropped in
     * onDestroyView.
     */
    private MainHandler handler;
    private NewVipViewModel mViewModel;
    /**
     * True once user info has been requested for the current sign-in, so updateView skips the
     * fetch. updateView resets it to false when the user is signed out.
     */
    private boolean isInit;

    /**
     * Pay channel codes placed in RequestCreateVipPay; the server decides which signed parameters
     * to return from them.
     */
    private final int PAY_TYPE_ALIPAY = 1;
    private final int PAY_TYPE_WEIXIN = 2;
    /**
     * Holds the channel picked in the popup until the order-creation response arrives, so that
     * observer knows which SDK to start.
     */
    private boolean isAlipays;

    /**
     * Set when an order is created; the next onResume clears it and reloads the plan list.
     */
    private boolean flagRefreshData;
    /**
     * Latest PayStatusEvent from EventBus, acted on once in onResume and then cleared. It is also
     * cleared when a new order is created, so an older result cannot be acted on against the new
     * order.
     */
    private PayStatusEvent mStatusEvent;
    /**
     * With a limit of 5, polling sends at most five check requests per order; the sixth check
     * message shows the failure toast instead. requestOrderNum is reset to 0 for each new order.
     */
    private final int CHECK_MAX_NUM = 5;
    private int requestOrderNum = 0;

    /**
     * WeChat API handle, created and registered in onInitView; payWechat uses it to send the pay
     * request.
     */
    IWXAPI msgApi;

    @Override
    protected BusinessBaseAdapter<NewVipInfo, NewVipItemViewHolder> getListAdapter() {
        // Every row gets three listeners, one per price button: type 0 pays the annual amount,
        // type 1 the monthly amount and type 2 the season amount. Each listener repeats the same
        // login and SVIP checks before opening the popup.
        return new BusinessBaseAdapter<NewVipInfo, NewVipItemViewHolder>() {

            @Override
            public NewVipItemViewHolder onCreateContentViewHolder() {
                return new NewVipItemViewHolder(this, new ResultListener<NewVipInfo>() {
                    @Override
                    public void onCallback(int position, NewVipInfo data) {
                        // Signed-out users get the login prompt, and no popup opens.
                        if (isNotLogin()) {
                            mDialog.showTipsLoginDialog(getContext());
                            return;
                        }
                        // When the screen was opened with PAY_SHOW_SVIP_HINT, plans whose vip_id
                        // is below 5 are refused with a hint toast.
                        if (isShowGoteleSvip && (data.getVip_id() < 5)) {
                            showToast(R.string.gotele_svip_hint);
                            return;
                        }
                        showPayPopwindow(data.getVip_id(), 0, data.getAmount());
                    }
                }, new ResultListener<NewVipInfo>() {
                    @Override
                    public void onCallback(int position, NewVipInfo data) {
                        if (isNotLogin()) {
                            mDialog.showTipsLoginDialog(getContext());
                            return;
                        }
                        if (isShowGoteleSvip && (data.getVip_id() < 5)) {
                            showToast(R.string.gotele_svip_hint);
                            return;
                        }
                        showPayPopwindow(data.getVip_id(), 1, data.getMonthly_amount());
                    }
                }, new ResultListener<NewVipInfo>() {
                    @Override
                    public void onCallback(int position, NewVipInfo data) {
                        if (isNotLogin()) {
                            mDialog.showTipsLoginDialog(getContext());
                            return;
                        }
                        if (isShowGoteleSvip && (data.getVip_id() < 5)) {
                            showToast(R.string.gotele_svip_hint);
                            return;
                        }
                        showPayPopwindow(data.getVip_id(), 2, data.getSeason_amount());
                    }
                });

            }
        };
    }

    @Override
    public void onDependencyInject() {
        // Scoped to this fragment; it also serves as the list view model returned by
        // getListViewModel.
        mViewModel = new ViewModelProvider(this).get(NewVipViewModel.class);
    }

    @Override
    public void onObserve() {
        super.onObserve();
        // The loading view is dismissed whatever the status. On SUCCESS with data, the order
        // number is saved in UserManager, because the polling in MainHandler reads it back from
        // there. The retry counter is reset, the list is flagged for refresh, and the SDK matching
        // isAlipays is launched. Missing data shows the generic pay error.
        mViewModel.requestCreatePayResponseDataLiveData.observe(this,
                new Observer<Resource<CreateVipOrderRespBody>>() {
                    @Override
                    public void onChanged(Resource<CreateVipOrderRespBody> createVipOrderRespBodyResource) {
                        dismissLoadingView();
                        switch (createVipOrderRespBodyResource.getStatus()) {
                            case ERROR:
                                showToast(createVipOrderRespBodyResource.getMessage());
                                break;
                            case SUCCESS:
                                mStatusEvent = null;
                                CreateVipOrderRespBody data = createVipOrderRespBodyResource.getData();
                                if (data != null) {
                                    flagRefreshData = true;
                                    UserManager.getInstance(getContext()).setOrderNumber(data.getOut_trade_no());
                                    UserManager.getInstance(getContext()).setIsVipPay(false);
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
                        }
                    }
                });

        // Any outcome other than a confirmed payment schedules another MSG_CHECK_ORDER_FLAG (3)
        // after 1500 ms. That covers ERROR, a pay_status other than 1, and null data. The attempt
        // limit is enforced in MainHandler, not here.
        mViewModel.requestCheckOrderResponseDataLiveData.observe(this,
                new Observer<Resource<OrderStatusInfo>>() {
                    @Override
                    public void onChanged(Resource<OrderStatusInfo> orderStatusInfoResource) {
                        switch (orderStatusInfoResource.getStatus()) {
                            case ERROR:
                                handler.sendEmptyMessageDelayed(3, 1500);
                                break;
                            case SUCCESS:
                                // A null resource body or status object throws here, is swallowed,
                                // and falls through to the retry below.
                                try {
                                    // Only pay_status 1 counts as paid. In that case the screen
                                    // posts PaySuccessEvent, finishes its activity and returns so
                                    // no further check is scheduled.
                                    if (orderStatusInfoResource.getData().getPay_status() == 1) {
                                        dismissLoadingView();
                                        showToast(R.string.pay_success);
                                        EventBus.getDefault().post(new PaySuccessEvent());
                                        getLifecycleActivity().finish();
                                        return;
                                    }
                                } catch (NullPointerException e) {
                                }
                                handler.sendEmptyMessageDelayed(3, 1500);
                                break;
                        }
                    }
                });

    }

    @Override
    public void onSuccessByRefreshView(List<NewVipInfo> data) {
        super.onSuccessByRefreshView(data);
        // In SVIP-hint mode, after a 150 ms delay on the main looper, the list is stacked from the
        // end and scrolled to its last plan. The hint overlay is then shown. The overlay appears
        // even when the list is empty.
        if (isShowGoteleSvip) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (data != null && data.size() > 0) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) rvList.getLayoutManager();
                        if (layoutManager != null) {
                            layoutManager.setStackFromEnd(true);
                            rvList.setLayoutManager(layoutManager);
                            layoutManager.scrollToPositionWithOffset(data.size() - 1,
                                    Integer.MIN_VALUE);
                        }
                    }
                    tvHint.setVisibility(View.VISIBLE);
                    v1.setVisibility(View.VISIBLE);
                    v2.setVisibility(View.VISIBLE);
                    v3.setVisibility(View.VISIBLE);
                }
            }, 150);
        }
    }

    @Override
    protected ListViewModel<NewVipInfo, Object> getListViewModel() {
        return mViewModel;
    }

    /**
     * Read from the host activity's intent in onInitData; it defaults to false when the extra is
     * absent.
     */
    private boolean isShowGoteleSvip = false;

    @Override
    public void onInitData() {
        super.onInitData();
        isShowGoteleSvip = getLifecycleActivity().getIntent().getBooleanExtra("PAY_SHOW_SVIP_HINT", false);
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // Registration is paired with the unregister in onDestroyView, so events are only received
        // while the view exists.
        EventBus.getDefault().register(this);
        msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        // The same app id string is placed in PayReq.appId in payWechat.
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        handler = new MainHandler();

        // The plan list request carries the installed app's version code.
        mViewModel.setVipListRequest(SystemUtils.getVersionCode(getContext()));

        titleView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.startPageByVipInterestsExplain(getContext());
            }
        });

        // Set true when the screen opens and set false once an order is created.
        UserManager.getInstance(getContext()).setIsVipPay(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A signed-out user sees a login dialog whose button finishes the activity. Returning
        // early leaves any pending status event and the refresh flag untouched for a later resume.
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            mDialog.showTipsLoginDialog(getContext(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getLifecycleActivity().finish();
                }
            });
            return;
        }

        // Runs before updateView and sets isInit. As a result, the resume right after an order
        // only reloads the list and does not fetch user info again.
        if (flagRefreshData) {
            flagRefreshData = false;
            isInit = true;
            autoRefresh();
        }
        updateView();

        // The stored event is consumed once. Success shows a loading view and sends the first
        // order check immediately, without a delay; any other result just shows the failure toast.
        if (mStatusEvent != null) {
            if (mStatusEvent.isSuccess()) {
                showLoadingView(getString(R.string.pay_check_order));
                handler.sendEmptyMessage(MainHandler.MSG_CHECK_ORDER_FLAG);
            } else {
                showToast(R.string.pay_fail);
            }
            mStatusEvent = null;
        }
    }

    /**
     * Signed out, the profile fields are hidden, the login/register link is shown and isInit is
     * cleared so the next sign-in fetches again. Signed in, user info is fetched at most once
     * while isInit stays true. The callback then fills the header and, for VIPs, the usage cards.
     */
    private void updateView() {
        final UserManager userManager = UserManager.getInstance(getContext());
        if (!userManager.isSignIn()) {
            tvNickname.setVisibility(View.GONE);
            tvUserAccount.setVisibility(View.GONE);
            ivVipLevel.setVisibility(View.GONE);
            tvVipValidity.setVisibility(View.GONE);

            tvLoginRegister.setVisibility(View.VISIBLE);

            ivHeadText.setText4CircleImage(StringUtils.getString(R.string.not_login));
            isInit = false;
            return;
        }
        tvNickname.setVisibility(View.VISIBLE);
        tvUserAccount.setVisibility(View.VISIBLE);

        tvLoginRegister.setVisibility(View.GONE);
        if (isInit) {
            return;
        }
        isInit = true;
        userManager.getUserInfo(new com.zaldalio.gpstoolbox.newest.user.Callback() {
            @Override
            public void onSuccess() {
                User user = userManager.getUser();
                ivHeadText.setText4CircleImage(user.getUser_name());
                tvNickname.setText(user.getNick_name());
                tvUserAccount.setText(StringUtils.format(StringUtils.getString(R.string.user_account_desc),
                        user.getPhonenumber()));
                XLog.d(TAG, "updateView getUserInfo onSuccess isSelfVip = " + userManager.isSelfVip());
                if (userManager.isSelfVip()) {
                    clInfo.setBackgroundResource(R.drawable.bg_vip_info);
                    tvVipValidity.setVisibility(View.VISIBLE);
                    ivVipLevel.setVisibility(View.VISIBLE);
                    tvVipValidity.setText(StringUtils.format(StringUtils.getString(R.string.vip_validity_desc),
                            user.getVip_expire_date()));
                    ivVipLevel.setImageResource(userManager.getSelfVipLevelIcon());

                    groupCardView.setVisibility(View.VISIBLE);

                    // The total is used plus remaining. For example, fileSize 300 and lastFileSize
                    // 700 give a bar max of 1000 and a progress of 300. The casts to int drop any
                    // fraction.
                    double totalCapacity = userManager.getFileSize() + userManager.getLastFileSize();
                    double fileSize = userManager.getFileSize();
                    tvCapacityRatio.setText(StringUtils.format(StringUtils.getString(R.string.capacity_ratio_desc),
                            CalcUtils.calcStorage(fileSize), CalcUtils.calcStorage(totalCapacity)));
                    progressBarCapacity.setMax((int) totalCapacity);
                    progressBarCapacity.setProgress((int) fileSize);

                    // Points follow the same used-plus-remaining rule. For example, 40 used and 60
                    // left show 40 of 100.
                    double totalPoints = userManager.getPointCount() + userManager.getLastPointCount();
                    double usedPoints = userManager.getPointCount();
                    tvPointsRatio.setText(StringUtils.format(StringUtils.getString(R.string.points_ratio_desc),
                            usedPoints, totalPoints));
                    progressBarPoints.setMax((int) totalPoints);
                    progressBarPoints.setProgress((int) usedPoints);
                } else {
                    clInfo.setBackgroundColor(getResources().getColor(R.color.bg_eee));
                    tvVipValidity.setVisibility(View.GONE);
                    ivVipLevel.setVisibility(View.GONE);
                    groupCardView.setVisibility(View.GONE);
                }
            }

            // A failed fetch changes no views, and isInit stays true, so this screen does not
            // retry while the user remains signed in.
            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /**
     * Builds and shows the bottom pay popup for one plan. The title is set only for a non-zero id:
     * type 0 is yearly, 1 monthly and 2 season. The price is printed with String.valueOf, so 98.0
     * shows as "￥98.0".
     */
    private void showPayPopwindow(int id, int type, double price) {
        String priceText = String.valueOf(price);
        PopTeamPay pay = new PopTeamPay(getContext());
        pay.setPopupGravity(Gravity.BOTTOM);
        if (id != 0) {
            if (type == 0) {
                pay.setText(R.id.tv_title, getString(R.string.vip_pay_time_year));
            } else if (type == 1) {
                pay.setText(R.id.tv_title, getString(R.string.vip_pay_time_month));
            } else if (type == 2) {
                pay.setText(R.id.tv_title, getString(R.string.vip_pay_time_season));
            }
        }
        pay.setText(R.id.tv_pay, String.format(getString(R.string.team_pay_money), priceText));
        pay.setText(R.id.tv_money, String.format("￥%s", priceText));
        pay.setOnPayListener(new PopTeamPay.OnPayListener() {
            @Override
            public void pay(boolean isAlipay) {
                isAlipays = isAlipay;
                showLoadingView(getString(R.string.pay_request));
                // The third argument is 1 only for the yearly type. For example, a monthly WeChat
                // purchase sends (id, IMEI, 0, 1, 2), and a yearly Alipay purchase sends (id,
                // IMEI, 1, 0, 1).
                mViewModel.requestCreatePay(new RequestCreateVipPay(id, AuthUtils.getIMEI(getContext()),
                        type == 0 ? 1 : 0, type, isAlipay ? PAY_TYPE_ALIPAY : PAY_TYPE_WEIXIN));
            }
        });
        pay.showPopupWindow();
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    /**
     * Starts the Alipay SDK with the server-built order string, or shows the pay error if the
     * string is missing.
     */
    private void payAlibaba(CreateVipOrderRespBody respBody) {
        final String orderInfo = respBody.getAliPayParams();
        if (orderInfo != null) {
            // The Alipay SDK call blocks, so it runs off the main thread
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(getLifecycleActivity());
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    PayResult payResult = new PayResult(result);
                    // The result goes through the main-looper handler because the views and
                    // startActivity must not be touched from this worker thread.
                    Message msg = new Message();
                    msg.what = MainHandler.MSG_SDK_PAY_FLAG;
                    msg.obj = payResult;
                    handler.sendMessage(msg);
                }
            };
            new Thread(payRunnable).start();
        } else {
            showToast(R.string.pay_err);
        }
    }

    /**
     * Copies the server-signed WeChat fields into a PayReq and sends it through msgApi. No result
     * is returned here, and missing parameters show the pay error.
     */
    private void payWechat(CreateVipOrderRespBody respBody) {
        CreateVipOrderRespBody.WxPayParamsBean wxPayParams = respBody.getWxPayParams();
        if (wxPayParams != null) {
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = wxPayParams.getPartnerid();
            req.prepayId = wxPayParams.getPrepayid();
            req.packageValue = wxPayParams.getPackageX();
            req.nonceStr = wxPayParams.getNoncestr();
            req.timeStamp = wxPayParams.getTimestamp();
            req.sign = wxPayParams.getSign();
            msgApi.sendReq(req);
        } else {
            showToast(R.string.pay_err);
        }
    }

    /**
     * Only stores the event, delivered on the main thread. The status is acted on in the next
     * onResume, after the user returns from the payment app.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PayStatusEvent event) {
        this.mStatusEvent = event;
    }

    /**
     * Created on the main thread in onInitView, so it uses the main looper. Messages arriving
     * after the fragment's view is gone are ignored.
     */
    class MainHandler extends Handler {
        public static final int MSG_SDK_PAY_FLAG = 2;
        public static final int MSG_CHECK_ORDER_FLAG = 3;

        @Override
        public void handleMessage(Message msg) {
            if (getView() == null) {
                return;
            }
            switch (msg.what) {
                // Forwards the Alipay status, result and memo to AliPayEntryActivity instead of
                // interpreting them here.
                case MSG_SDK_PAY_FLAG:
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
                    // Each check message sends one status request for the stored order number
                    // until CHECK_MAX_NUM is reached. After that the loading view is dismissed and
                    // a failure toast is shown.
                    if (requestOrderNum < CHECK_MAX_NUM) {
                        requestOrderNum++;
                        mViewModel.requestCheckOrder(new CheckOrderRequest(
                                UserManager.getInstance(getContext()).getOrderNumber()));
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

    /**
     * A tap on any part of the hint overlay hides all four of its views.
     */
    @OnClick({R.id.tv_hint, R.id.v1, R.id.v2, R.id.v3})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_hint:
            case R.id.v1:
            case R.id.v2:
            case R.id.v3:
                tvHint.setVisibility(View.GONE);
                v1.setVisibility(View.GONE);
                v2.setVisibility(View.GONE);
                v3.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Unregistering from EventBus and clearing the handler's queue stops stored events, pending
     * order checks and Alipay results from touching a view that no longer exists.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_fragment_vip;
    }

}
