/*
 * Runs the team-membership purchase screen: it shows the signed-in user's profile and current team
 * status, lists the purchasable tiers, and takes the user through payment by Alipay or WeChat.
 * Startup submits a base request, and its result triggers the tier-list request that fills the
 * horizontal tier list. Picking a tier stores it in benefitsBody and rewrites the benefits grid.
 * Confirming opens a pay sheet that creates an order, then hands it to the chosen payment SDK.
 * When a payment status event has arrived and the screen resumes, MainHandler polls the order
 * status until it is paid or the retry limit is hit.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import circletextimage.viviant.com.circletextimagelib.view.CircleTextImage;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.frmt.MainActivityViewModel;
import com.zaldalio.gpstoolbox.newest.WebViewActivity;
import com.zaldalio.gpstoolbox.newest.beans.PayResult;
import com.zaldalio.gpstoolbox.newest.event.PayStatusEvent;
import com.zaldalio.gpstoolbox.newest.event.PaySuccessEvent;
import com.zaldalio.gpstoolbox.newest.net.resp.CreateVipOrderRespBody;
import com.zaldalio.gpstoolbox.newest.user.User;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.SystemUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.svip.CheckOrderRequest;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.svip.OrderStatusInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.svip.SuperVipInterestsInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.nova.ui.user.XMeFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.svip.SuperVipInterestsViewHolder;
import com.zaldalio.gpstoolbox.team.adapter.HorizontalItemDecoration;
import com.zaldalio.gpstoolbox.team.beans.CreatePayRequest;
import com.zaldalio.gpstoolbox.team.beans.TeamVipBenefitsBody;
import com.zaldalio.gpstoolbox.team.beans.TeamVipBody;
import com.zaldalio.gpstoolbox.team.viewmodel.TeamVipViewModel;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.ImageUtil;
import com.zaldalio.gpstoolbox.view.PopTeamPay;
import com.zaldalio.gpstoolbox.wxapi.AliPayEntryActivity;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pages of RequestBase in and TeamVipBody out come through PageFragment, and the view model's
 * base-page result arrives in onShowSuccessView.
 */
public class TeamVipFragment extends PageFragment<RequestBase, TeamVipBody, Object> {

    private TeamVipViewModel viewModel;
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.iv_head_text)
    CircleTextImage ivHeadText;
    @BindView(R.id.rv_vip)
    RecyclerView rvVip;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_vip_desc)
    TextView tvVipDesc;
    @BindView(R.id.tv_storage)
    TextView tvStorage;
    @BindView(R.id.pb_size)
    ProgressBar pbSize;
    @BindView(R.id.tv_storage_size)
    TextView tvStorageSize;
    @BindView(R.id.cl_storage)
    ConstraintLayout clStorage;
    @BindView(R.id.tv_storage_obtain)
    TextView tvStorageObtain;
    @BindView(R.id.tv_vip_validity)
    TextView tvVipValidity;
    @BindView(R.id.rv_interests)
    RecyclerView rvInterests;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.cl_vip_info)
    ConstraintLayout clVipInfo;
    @BindView(R.id.iv_vip_bg)
    ImageView ivVipBg;
    @BindView(R.id.iv_vip_level)
    ImageView ivVipLevel;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.cl_vip_interests)
    ConstraintLayout clVipInterests;

    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;

    // 团队会员基本信息
    private TeamVipBody vipBody;
    /**
     * Created in onInitView on the main thread, so its messages, including the Alipay result
     * posted from a worker thread, are handled on the main thread.
     */
    private MainHandler handler;
    /**
     * Last payment status delivered over EventBus; onResume reads it once and then clears it.
     */
    private PayStatusEvent mStatusEvent;
    /**
     * isCreateOrder is set only after an order is handed to a payment SDK, so onResume polls only
     * after a real payment attempt; isAlipays remembers which method the pay sheet chose.
     */
    private boolean isCreateOrder, isAlipays;
    private final int PAY_TYPE_ALIPAY = 1, PAY_TYPE_WEIXIN = 2;//1-支付宝,2-微信
    /**
     * Upper bound on check-order requests per polling run; each request raises requestOrderNum by
     * one.
     */
    private final int CHECK_MAX_NUM = 5;
    private int requestOrderNum = 0;
    private TeamVipBenefitsBody benefitsBody;// 支付选择的会员信息

    /**
     * WeChat API handle, created and registered in onInitView; payWechat sends its requests
     * through it.
     */
    IWXAPI msgApi;

    /**
     * Benefits grid backed by the fixed eight-entry list from getInterestsList; the tier callback
     * edits entries 0, 1 and 3 by index.
     */
    private BusinessBaseAdapter<SuperVipInterestsInfo, SuperVipInterestsViewHolder> mDataAdapter;
    private BusinessBaseAdapter<TeamVipBenefitsBody, TeamVipViewHolder> mVipAdapter;

    @Override
    protected PageViewModel<RequestBase, TeamVipBody, Object> getViewModel() {
        return viewModel;
    }

    @Override
    protected void onShowErrorView(String message) {
        showToast(message);
    }

    @Override
    protected void onShowSuccessView(Resource<TeamVipBody> resp) {
        // ERROR shows the message; SUCCESS stores the team info, switches the UI between member
        // and non-member states, and only then asks for the tier list, so a null body means no
        // tier request is made.
        switch (resp.getStatus()) {
            case ERROR:
                showToast(resp.getMessage());
                break;
            case SUCCESS:
                vipBody = resp.getData();
                if (vipBody != null) {
                    tvTotal.setVisibility(View.VISIBLE);
                    if (vipBody.isVip()) {
                        ivVip.setImageResource(R.drawable.ic_super_vip_item);
                        ivVip.setVisibility(View.VISIBLE);
                        // Members see the expiry date, a current/maximum member count and the
                        // member button text; non-members see only the current count.
                        tvVipValidity.setText(String.format(getString(R.string.team_vip_val), vipBody.getExpire_at()));
                        btnConfirm.setText(R.string.team_vip_btn);
                        tvVipValidity.setVisibility(View.VISIBLE);
                        tvTotal.setText(String.format(getString(R.string.team_total_member_curr), vipBody.getCurrent_num(), vipBody.getNum()));
                    } else {
                        btnConfirm.setText(R.string.team_vip_open);
                        tvVipValidity.setVisibility(View.GONE);
                        tvTotal.setText(String.format(getString(R.string.team_total_member), vipBody.getCurrent_num()));
                    }
                    final int versions = SystemUtils.getVersionCode(getContext());
                    // The version sent is never below 269: a version code of 250 sends 269, and
                    // 300 sends 300.
                    int listVersion = versions < 269 ? 269 : versions;
                    viewModel.getVipList(listVersion);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_svip_layout;
    }

    @Override
    public void onDependencyInject() {
        viewModel = new ViewModelProvider(this).get(TeamVipViewModel.class);
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // Registered here and unregistered in onDestroyView, so PayStatusEvent is received only
        // while the view exists.
        EventBus.getDefault().register(this);

        msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        handler = new MainHandler();
        titleView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonActivity.startPageByVipInterestsExplain(getContext());
            }
        });

        Drawable drawable = ImageUtil.getDrawable(getContext(), R.drawable.cbx_pay_selector, 15);
        cbProtocol.setCompoundDrawables(drawable, null, null, null);

        User user = UserManager.getInstance(getContext()).getUser();
        // Without an avatar the circle shows text from the nickname. A nickname longer than two
        // characters shows its last two, so "abcd" gives "cd". An empty nickname shows "1".
        if (TextUtils.isEmpty(user.getAvatar())) {
            String nickname = user.getNick_name();
            if (!TextUtils.isEmpty(nickname)) {
                String text;
                if (nickname.length() > 2) {//顶多显示两个字
                    text = nickname.substring(nickname.length() - 2);
                } else {
                    text = nickname;
                }
                ivHeadText.setText4CircleImage(text);
            } else {
                ivHeadText.setText4CircleImage("1");
            }
        } else {
            // Sets the fallback text first, then Glide loads the avatar into the same view, with
            // loading and failure placeholders.
            ivHeadText.setText4CircleImage("1");
            Glide.with(getContext())
                    .load(user.getAvatar())
                    .placeholder(R.drawable.ic_img_loading)
                    .error(R.drawable.ic_picture_loadfailed)
                    .into(ivHeadText);
        }

        // The phone number is preferred as the display name; the user name is used only when the
        // phone number is empty.
        if (TextUtils.isEmpty(user.getPhonenumber())) {
            tvNickname.setText(user.getUser_name());
        } else {
            tvNickname.setText(user.getPhonenumber());
        }

        tvVipDesc.setText(R.string.team_vip_desc);

        clVipInfo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_user_info_vip, null));

        // One arrow drawable is shared as the right-hand icon of both the help and storage links.
        Drawable right = ImageUtil.getDrawable(getContext(), R.drawable.icon_arrow_right, 9, 14);
        tvHelp.setCompoundDrawables(null, null, right, null);
        tvStorageObtain.setCompoundDrawables(null, null, right, null);
        tvStorageObtain.setVisibility(View.VISIBLE);

        // The grid adapter must exist before any tier is picked, because the tier callback writes
        // into mDataAdapter's list.
        initVipInterestsRecyclerView();
        initVipListRecyclerView();

        // This loading dialog is dismissed by the tier-list observer, which runs after the base
        // request succeeds.
        showLoadingView(getString(R.string.dialog_requesting));
        viewModel.commitPageData(new RequestBase());

    }

    @Override
    public void onResume() {
        super.onResume();
        // The payment app returns the user here, so the order check starts on resume. It needs
        // both a received status event and a pending order, and it clears both so a later resume
        // does not poll again.
        if (mStatusEvent != null && isCreateOrder) {
            isCreateOrder = false;
            if (mStatusEvent.isSuccess()) {
                showLoadingView(getString(R.string.pay_check_order));
                // A successful client-side status is only a hint, so the server is polled through
                // MainHandler to confirm that the order was paid.
                handler.sendEmptyMessage(MainHandler.MSG_CHECK_ORDER_FLAG);
            } else {
                showToast(R.string.pay_fail);
            }
            mStatusEvent = null;
        }
    }

    @Override
    public void onObserve() {
        super.onObserve();
        viewModel.requestTeamVipListResponseDataLiveData.observe(this, new Observer<Resource<List<TeamVipBenefitsBody>>>() {
            @Override
            public void onChanged(Resource<List<TeamVipBenefitsBody>> listResource) {
                dismissLoadingView();
                switch (listResource.getStatus()) {
                    case ERROR:
                        ToastUtils.showToast(listResource.getMessage());
                        break;
                    case SUCCESS:
                        // A null or empty tier list leaves the adapter unchanged instead of
                        // clearing it.
                        if (listResource.getData() != null && listResource.getData().size() > 0) {
                            mVipAdapter.setListData(listResource.getData());
                        }
                        break;
                }
            }
        });

        viewModel.requestCreatePayResponseDataLiveData.observe(this, new Observer<Resource<CreateVipOrderRespBody>>() {
            @Override
            public void onChanged(Resource<CreateVipOrderRespBody> createVipOrderRespBodyResource) {
                dismissLoadingView();
                switch (createVipOrderRespBodyResource.getStatus()) {
                    case ERROR:
                        showToast(createVipOrderRespBodyResource.getMessage());
                        break;
                    case SUCCESS:
                        // Drops any status event left over from an earlier attempt, so onResume
                        // reacts only to this order.
                        mStatusEvent = null;
                        CreateVipOrderRespBody respBody = createVipOrderRespBodyResource.getData();
                        if (respBody != null) {
                            // The trade number is saved in UserManager because MainHandler reads
                            // it from there for each check-order request.
                            UserManager.getInstance(getContext()).setOrderNumber(respBody.getOut_trade_no());
                            UserManager.getInstance(getContext()).setIsVipPay(false);
                            // isAlipays was set in the pay sheet callback before the create-order
                            // request went out, so it matches this response.
                            if (isAlipays) {
                                payAlibaba(respBody);
                            } else {
                                payWechat(respBody);
                            }
                        } else {
                            showToast(R.string.pay_err);
                        }
                        break;
                }
            }
        });

        viewModel.requestCheckOrderResponseDataLiveData.observe(this, new Observer<Resource<OrderStatusInfo>>() {
            @Override
            public void onChanged(Resource<OrderStatusInfo> orderStatusInfoResource) {
                // Both an error and a not-yet-paid status re-queue a check after 1500 ms;
                // MainHandler's counter, not this observer, ends the loop.
                switch (orderStatusInfoResource.getStatus()) {
                    case ERROR:
                        handler.sendEmptyMessageDelayed(MainHandler.MSG_CHECK_ORDER_FLAG, 1500);
                        break;
                    case SUCCESS:
                        try {
                            // A pay_status of 1 counts as paid. A null body or data throws
                            // NullPointerException, which is caught and treated like an unpaid
                            // reply.
                            if (orderStatusInfoResource.getData().getPay_status() == 1) {
                                dismissLoadingView();
                                showToast(R.string.pay_success);
                                // On success the user view is switched, a PaySuccessEvent is
                                // posted for other subscribers, and the hosting activity is
                                // closed.
                                refreshUser();
                                EventBus.getDefault().post(new PaySuccessEvent());
                                getLifecycleActivity().finish();
                            } else {
                                handler.sendEmptyMessageDelayed(MainHandler.MSG_CHECK_ORDER_FLAG, 1500);
                            }
                        } catch (NullPointerException e) {
                            handler.sendEmptyMessageDelayed(MainHandler.MSG_CHECK_ORDER_FLAG, 1500);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 刷新用户信息
     */
    private void refreshUser() {
        // Uses the activity-scoped MainActivityViewModel, shared with the host, and posts
        // XMeFragment's simple class name as the fragment to show; postValue delivers it on the
        // main thread.
        new ViewModelProvider(getLifecycleActivity(),
                new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication()))
                .get(MainActivityViewModel.class).getShowedFragmentClassName().postValue(XMeFragment.class.getSimpleName());
    }

    /**
     * Adapter for the benefits grid; every row uses SuperVipInterestsViewHolder.
     */
    private BusinessBaseAdapter<SuperVipInterestsInfo, SuperVipInterestsViewHolder> getInterestsListAdapter() {
        return new BusinessBaseAdapter<SuperVipInterestsInfo, SuperVipInterestsViewHolder>() {
            @Override
            public SuperVipInterestsViewHolder onCreateContentViewHolder() {
                return new SuperVipInterestsViewHolder(this);
            }

        };
    }

    /**
     * Adapter for the tier list. Each holder reports a selection through the callback: a negative
     * position shows the tier-limit toast, and any other position becomes the tier to buy.
     */
    private BusinessBaseAdapter<TeamVipBenefitsBody, TeamVipViewHolder> getVipListAdapter() {
        return new BusinessBaseAdapter<TeamVipBenefitsBody, TeamVipViewHolder>() {
            @Override
            public TeamVipViewHolder onCreateContentViewHolder() {
                return new TeamVipViewHolder(this, new ResultListener<TeamVipBenefitsBody>() {
                    @Override
                    public void onCallback(int position, TeamVipBenefitsBody data) {
                        if (position < 0) {
                            ToastUtils.showToast(R.string.team_vip_pay_limit);
                        } else {
                            benefitsBody = data;
                            // Indices follow the order of getInterestsList: 0 gets the tier's
                            // member count, 1 its login count and 3 its storage size, which fills
                            // their placeholders before the grid is redrawn.
                            mDataAdapter.getListData().get(0).setDescPlaceholder(String.valueOf(data.getNum()));
                            mDataAdapter.getListData().get(1).setDescPlaceholder(String.valueOf(data.getLogin_num()));
                            mDataAdapter.getListData().get(3).setTitlePlaceholder(String.valueOf(data.getSize()));
                            mDataAdapter.notifyDataSetChanged();
                            showPayHint();
                        }
                    }
                });
            }
        };
    }

    private void initVipInterestsRecyclerView() {
        rvInterests.setHasFixedSize(true);
        // Four columns, so the eight benefit entries appear as two rows of four.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false);
        rvInterests.setLayoutManager(manager);
        mDataAdapter = getInterestsListAdapter();
        mDataAdapter.setListData(getInterestsList());
        rvInterests.setAdapter(mDataAdapter);
    }

    /**
     * 加载会员列表
     */
    private void initVipListRecyclerView() {
        rvVip.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.HORIZONTAL, false));
        rvVip.setHasFixedSize(true);
        // A 5 dp gap between tier cards, converted to pixels for the current screen density.
        HorizontalItemDecoration decoration = new HorizontalItemDecoration(DensityUtil.dip2px(getContext(), 5));
        rvVip.addItemDecoration(decoration);
        mVipAdapter = getVipListAdapter();
        rvVip.setAdapter(mVipAdapter);
    }

    /**
     * Order matters: the tier callback updates entries 0, 1 and 3 by position, so new entries must
     * be added after them or the indices changed there too.
     */
    private List<SuperVipInterestsInfo> getInterestsList() {
        List<SuperVipInterestsInfo> list = new ArrayList<>();
        list.add(new SuperVipInterestsInfo(R.drawable.icon_team_vip_member, getString(R.string.team_vip_limit), getString(R.string.team_vip_member_limit)));
        list.add(new SuperVipInterestsInfo(R.drawable.icon_team_vip_online, getString(R.string.team_vip_online), getString(R.string.team_vip_online_hint)));
        list.add(new SuperVipInterestsInfo(R.drawable.icon_team_vip_point, getString(R.string.team_vip_point_hint), getString(R.string.team_vip_point_limit)));
        list.add(new SuperVipInterestsInfo(R.drawable.icon_team_vip_storage, getString(R.string.team_vip_storage_hint), getString(R.string.team_vip_storage_limit)));
        list.add(new SuperVipInterestsInfo(R.drawable.icon_team_vip_invoice, getString(R.string.team_vip_invoice), getString(R.string.team_vip_invoice_hint)));
        list.add(new SuperVipInterestsInfo(R.drawable.icon_team_vip_ad, getString(R.string.team_vip_ad), getString(R.string.team_vip_ad_hint)));
        list.add(new SuperVipInterestsInfo(R.drawable.icon_team_vip_backup, getString(R.string.team_vip_backup), getString(R.string.team_vip_backup_hint)));
        list.add(new SuperVipInterestsInfo(R.drawable.icon_team_vip_give, getString(R.string.team_vip_map), getString(R.string.team_vip_map_hint)));
        return list;
    }

    /**
     * 显示团队付费提示信息
     */
    private void showPayHint() {
        // The hint is hidden first, so it shows only while an upgrade case applies. It appears
        // only for a current member who picks a tier with more members than the current plan. With
        // a current num of 10, picking 20 shows it, and picking 10 hides it.
        tvHint.setVisibility(View.GONE);
        if (!vipBody.isVip()) {
            return;
        }
        if (benefitsBody.getNum() <= vipBody.getNum()) {
            return;
        }
        // The remaining period is worked out from the current expiry date and shown together with
        // the tier's actual total price.
        String time = DateUtils.getTeamTimeLimit(vipBody.getExpire_at());
        tvHint.setVisibility(View.VISIBLE);
        tvHint.setText(String.format(getString(R.string.team_vip_hint), time, benefitsBody.getActual_total_price()));
    }

    /**
     * 支付宝支付
     */
    void payAlibaba(CreateVipOrderRespBody respBody) {
        final String orderInfo = respBody.getAliPayParams(); // 订单信息
        if (orderInfo != null) {
            // Marked before the pay thread starts, so the check in onResume can follow this
            // attempt.
            isCreateOrder = true;
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its
                    // result is posted to the main-thread handler.
                    PayTask alipay = new PayTask(getLifecycleActivity());
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    PayResult payResult = new PayResult(result);
                    Message msg = new Message();
                    msg.what = MainHandler.MSG_SDK_PAY_FLAG;
                    msg.obj = payResult;
                    handler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            showToast(R.string.pay_err);
        }
    }

    /**
     * 微信支付
     */
    void payWechat(CreateVipOrderRespBody respBody) {
        // Without WeChat pay parameters no request is sent and isCreateOrder stays unchanged, so
        // no polling follows.
        CreateVipOrderRespBody.WxPayParamsBean wxPayParams = respBody.getWxPayParams();
        if (wxPayParams != null) {
            isCreateOrder = true;
            // The request fields are copied one by one from the server's prepay parameters,
            // including its signature; the app id matches the one registered in onInitView.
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
     * 显示支付弹窗
     */
    private void showPayPopwindow() {
        // A tier must be picked first; the pay sheet shows and charges benefitsBody's actual total
        // price.
        if (benefitsBody == null) {
            ToastUtils.showToast(R.string.please_pay_item);
            return;
        }
        String money = String.valueOf(benefitsBody.getActual_total_price());
        PopTeamPay pay = new PopTeamPay(getContext());
        pay.setPopupGravity(Gravity.BOTTOM);
        pay.setText(R.id.tv_pay, String.format(getString(R.string.team_pay_money), money));
        pay.setText(R.id.tv_money, String.format("￥%s", money));
        pay.setOnPayListener(new PopTeamPay.OnPayListener() {
            @Override
            public void pay(boolean isAlipay) {
                // The chosen method is stored before the order request, because the create-order
                // observer reads it to pick the SDK.
                isAlipays = isAlipay;
                showLoadingView(getString(R.string.pay_request));
                // The order request sends the tier id, the device IMEI from AuthUtils and pay type
                // 1 for Alipay or 2 for WeChat.
                viewModel.requestCreatePay(new CreatePayRequest(benefitsBody.getId(), AuthUtils.getIMEI(getContext()), isAlipay ? PAY_TYPE_ALIPAY : PAY_TYPE_WEIXIN));
            }
        });
        pay.showPopupWindow();
    }

    /**
     * Delivered on the main thread; the event is only stored here and is acted on in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PayStatusEvent event) {
        mStatusEvent = event;
    }

    @OnClick({R.id.tv_help, R.id.tv_protocol, R.id.tv_storage_obtain, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_help:
                CommonActivity.startPageByHelpCenter(getContext());
                break;
            case R.id.tv_storage_obtain:
                // The storage page opens only for group members, judged by the cached user rather
                // than the fetched team info.
                if (UserManager.getInstance(getContext()).getUser().isGroupVip()) {
                    CommonActivity.startPageByStorageObtain(getContext());
                } else {
                    ToastUtils.showToast(R.string.team_vip_n);
                }
                break;
            case R.id.btn_confirm:
                // The agreement box must be ticked before the pay sheet opens.
                if (!cbProtocol.isChecked()) {
                    showToast(R.string.argee_protocol);
                    return;
                }
                showPayPopwindow();
                break;

            case R.id.tv_protocol:
                // Opens the membership agreement in the in-app WebView, passing a title and a URL.
                Intent intent = new Intent();
                intent.setClass(getContext(), WebViewActivity.class);
                intent.putExtra("TITLE", getString(R.string.team_vip_protocol));
                intent.putExtra("URL", "http://service.example/use/%E6%88%91%E7%9A%84%E5%9B%A2%E9%98%9F-%E4%BC%9A%E5%91%98%E5%8D%8F%E8%AE%AE.html");
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Removing all queued messages stops delayed order checks from firing once the view is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Inner handler that uses the fragment's fields: one message turns an Alipay result into a
     * screen, the other sends one check-order request or gives up.
     */
    class MainHandler extends Handler {

        public static final int MSG_SDK_PAY_FLAG = 2;

        public static final int MSG_CHECK_ORDER_FLAG = 3;

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the fragment has detached are ignored.
            if (getContext() == null) {
                return;
            }
            switch (msg.what) {
                case MSG_SDK_PAY_FLAG:
                    PayResult payResult = (PayResult) msg.obj;
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // The Alipay result is passed on as status, result and memo extras to
                    // AliPayEntryActivity.
                    Intent intent = new Intent(getContext(), AliPayEntryActivity.class);
                    intent.putExtra("status", resultStatus);
                    intent.putExtra("result", resultInfo);
                    intent.putExtra("memo", payResult.getMemo());
                    startActivity(intent);
                    break;
                case MSG_CHECK_ORDER_FLAG:
                    // At most five check requests are sent. The first goes out at once, and each
                    // unpaid or failed reply re-queues after 1500 ms, so after the fifth unpaid
                    // reply the next message shows the failure toast.
                    if (requestOrderNum < CHECK_MAX_NUM) {
                        requestOrderNum = requestOrderNum + 1;
                        // Each check uses the trade number saved in UserManager when the order was
                        // created.
                        viewModel.requestCheckOrder(new CheckOrderRequest(UserManager.getInstance(getContext()).getOrderNumber()));
                    } else {
                        dismissLoadingView();
                        showToast(R.string.pay_fail);
                    }
                    break;
            }
        }
    }
}
