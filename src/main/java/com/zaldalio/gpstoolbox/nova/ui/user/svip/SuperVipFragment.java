/*
 * Shows the super VIP membership page and runs its purchase flow. On start it fills the user
 * header from the locally stored user and builds two lists: a fixed grid of benefits and a
 * horizontal list of plans from the server. It also loads storage usage as page data. Confirming
 * with the protocol box checked opens a payment sheet, which creates a server order and hands it
 * to the Alipay or WeChat SDK. The payment result comes back as a PayStatusEvent, and onResume
 * then polls the order status through MainHandler until the order is paid or the retry limit is
 * reached.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.svip;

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

import androidx.annotation.NonNull;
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
import com.zaldalio.gpstoolbox.nova.model.pojo.request.svip.CheckOrderRequest;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.svip.VersionRequest;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.svip.OrderStatusInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.svip.SuperVipBenefits;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.svip.SuperVipInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.svip.SuperVipInterestsInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.nova.ui.user.XMeFragment;
import com.zaldalio.gpstoolbox.team.adapter.HorizontalItemDecoration;
import com.zaldalio.gpstoolbox.team.beans.CreatePayRequest;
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
 * 会员相关页面
 */

public class SuperVipFragment extends PageFragment<VersionRequest, SuperVipInfo, Object> {

    /**
     * Views injected by ButterKnife from fragment_svip_layout; none of them can be used before the
     * base class has bound the layout, so all view work starts in onInitView.
     */
    @BindView(R.id.cl_storage)
    ConstraintLayout clStorage;
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.iv_head_text)
    CircleTextImage ivHeadText;
    @BindView(R.id.iv_vip_level)
    ImageView ivVipLevel;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_vip_desc)
    TextView tvVipDesc;
    @BindView(R.id.iv_vip_bg)
    ImageView ivVipBg;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.cl_vip_info)
    ConstraintLayout clVipInfo;
    @BindView(R.id.tv_vip_validity)
    TextView tvVipValidity;
    @BindView(R.id.pb_size)
    ProgressBar pbSize;
    @BindView(R.id.tv_storage_size)
    TextView tvStorageSize;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.rv_interests)
    RecyclerView rvInterests;
    @BindView(R.id.rv_vip)
    RecyclerView rvVip;
    @BindView(R.id.cl_vip_interests)
    ConstraintLayout clVipInterests;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.tv_storage)
    TextView tvStorage;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    /**
     * Created in onDependencyInject and scoped to this fragment; it holds the page data, plan
     * list, order creation and order check LiveData observed in onObserve.
     */
    private SuperVipViewModel viewModel;
    /**
     * Grid adapter for the fixed benefit tiles; the plan-selection callback edits its items at
     * positions 1 and 2 by index.
     */
    private BusinessBaseAdapter<SuperVipInterestsInfo, SuperVipInterestsViewHolder> mDataAdapter;
    private BusinessBaseAdapter<SuperVipBenefits, SuperVipViewHolder> mVipAdapter;
    /**
     * Runs Alipay results and order-status polling on the thread that created it in onInitView;
     * messages are dropped once the view is gone.
     */
    private MainHandler handler;

    /**
     * Sent as the pay-type field of CreatePayRequest, chosen by the isAlipay flag from the payment
     * sheet.
     */
    private final int PAY_TYPE_ALIPAY = 1;
    private final int PAY_TYPE_WEIXIN = 2;
    /**
     * Upper bound on order-status requests per order; requestOrderNum counts against it and is
     * reset to 0 when a new order is created.
     */
    private final int CHECK_MAX_NUM = 5;
    IWXAPI msgApi;

    /**
     * Plan last chosen in the plan list; it stays null until the user picks one, and
     * showPayPopwindow does nothing while it is null.
     */
    private SuperVipBenefits benefitsBody;
    /**
     * Remembers the sheet's choice so the create-order observer knows which SDK to launch once the
     * server replies.
     */
    private boolean isAlipays;
    /**
     * Latest payment outcome from EventBus, kept until onResume acts on it or a new order clears
     * it, so an old result cannot start polling for a new order.
     */
    private PayStatusEvent mStatusEvent;
    private int requestOrderNum = 0;

    /**
     * Storage and membership data from the page load; showPayHint needs it for current super VIP
     * members and shows no hint while it is null.
     */
    private SuperVipInfo vipInfo;


    /**
     * Hands the base class the instance from onDependencyInject, so injection must have run before
     * the base class asks for it.
     */
    @Override
    protected PageViewModel<VersionRequest, SuperVipInfo, Object> getViewModel() {
        return viewModel;
    }

    @Override
    protected void onShowErrorView(String errorMsg) {
        dismissLoadingView();
        showToast(errorMsg);
    }

    /**
     * The progress percentage is clamped to 0..100 before use, so a computed 130 shows as 100 and
     * -5 shows as 0; a null result leaves the storage block hidden.
     */
    @Override
    protected void onShowSuccessView(@NonNull Resource<SuperVipInfo> resource) {
        dismissLoadingView();
        switch (resource.getStatus()) {
            case SUCCESS:
                vipInfo = resource.getData();
                if(vipInfo==null) return;

                clStorage.setVisibility(View.VISIBLE);
                tvStorageSize.setText(String.format(getString(R.string.super_storage_size),vipInfo.getFile_size(),vipInfo.getSize()));
                int  value= (int) (vipInfo.getFile_size()/vipInfo.getSize()*100);
                int progress=Math.min(100,Math.max(0,value));
                pbSize.setProgress(progress);


                break;
            case ERROR:
                showToast(resource.getMessage());
                break;
            default:
                break;
        }
    }

    @Override
    public void onObserve() {
        super.onObserve();
        // Plan list result: success replaces the adapter's data but does not select a plan, so
        // benefitsBody stays as it was.
        viewModel.requestSuperVipListResponseDataLiveData.observe(this, new Observer<Resource<List<SuperVipBenefits>>>() {
            @Override
            public void onChanged(Resource<List<SuperVipBenefits>> listResource) {
                dismissLoadingView();
                switch (listResource.getStatus()) {
                    case SUCCESS:
                        List<SuperVipBenefits> body = listResource.getData();
                        mVipAdapter.setListData(body);
                        break;
                    case ERROR:
                        ToastUtils.showToast(listResource.getMessage());
                        break;
                }
            }
        });
        //创建付款返回
        viewModel.requestCreatePayResponseDataLiveData.observe(this, new Observer<Resource<CreateVipOrderRespBody>>() {
            @Override
            public void onChanged(Resource<CreateVipOrderRespBody> createVipOrderRespBodyResource) {
                dismissLoadingView();
                switch (createVipOrderRespBodyResource.getStatus()) {
                    case SUCCESS:
                        mStatusEvent=null;
                        CreateVipOrderRespBody data = createVipOrderRespBodyResource.getData();
                        if(data!=null) {
                            refreshUser();
                            UserManager.getInstance(getContext()).setOrderNumber(data.getOut_trade_no());
                            UserManager.getInstance(getContext()).setIsVipPay(false);
                            requestOrderNum=0;
                            if(isAlipays)payAlibaba(data);
                            else payWechat(data);
                        }else{
                            showToast(R.string.pay_err);
                        }

                        break;
                    case ERROR:
                        showToast(createVipOrderRespBodyResource.getMessage());
                        break;
                    default:
                        break;
                }
            }
        });
        //校验付款结果
        viewModel.requestCheckOrderResponseDataLiveData.observe(this, new Observer<Resource<OrderStatusInfo>>() {
            // Polling step: a paid status (pay_status 1) ends the flow, announces PaySuccessEvent
            // and closes the host activity. Any other status, a null body caught as
            // NullPointerException, or an error schedules another check in 1.5 s, and MainHandler
            // decides whether the limit allows it.
            @Override
            public void onChanged(Resource<OrderStatusInfo> orderStatusInfoResource) {
                switch (orderStatusInfoResource.getStatus()) {
                    case SUCCESS:
                        try {
                            OrderStatusInfo body = orderStatusInfoResource.getData();
                            if (body.getPay_status()==1) {
                                dismissLoadingView();
                                showToast(R.string.pay_success);
                                refreshUser();
                                EventBus.getDefault().post(new PaySuccessEvent());
                                getLifecycleActivity().finish();
                                return;
                            }

                        }catch (NullPointerException e){

                        }
                        handler.sendEmptyMessageDelayed(MainHandler.MSG_CHECK_ORDER_FLAG,1500L);
                        break;
                    case ERROR:
                        handler.sendEmptyMessageDelayed(MainHandler.MSG_CHECK_ORDER_FLAG,1500L);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Gets the activity-scoped MainActivityViewModel through the AndroidViewModelFactory and posts
     * XMeFragment's simple name to its shown-fragment LiveData for that screen's observers.
     */
    private void refreshUser(){
        MainActivityViewModel mainActivityViewModel = new ViewModelProvider(getLifecycleActivity(),
                new ViewModelProvider
                        .AndroidViewModelFactory(requireActivity().getApplication())).get(MainActivityViewModel.class);
        mainActivityViewModel.getShowedFragmentClassName().postValue(XMeFragment.class.getSimpleName());
    }

    @Override
    public void onDependencyInject() {
        // Scoped to this fragment, so a rotation keeps the same view model and its pending
        // LiveData results.
        viewModel = new ViewModelProvider(this).get(SuperVipViewModel.class);
    }

    private BusinessBaseAdapter<SuperVipInterestsInfo, SuperVipInterestsViewHolder> getInterestsListAdapter() {
        return new BusinessBaseAdapter<SuperVipInterestsInfo, SuperVipInterestsViewHolder>() {
            @Override
            public SuperVipInterestsViewHolder onCreateContentViewHolder() {
                return new SuperVipInterestsViewHolder(this);
            }
        };
    }

    /**
     * Each plan holder reports a selection through ResultListener. A negative code means the plan
     * cannot be bought and only shows a toast. Otherwise the plan is stored and its count and size
     * are written into the benefit tiles at indexes 2 and 1, which depend on the order in
     * getInterestsList.
     */
    private BusinessBaseAdapter<SuperVipBenefits, SuperVipViewHolder> getVipListAdapter() {
        return new BusinessBaseAdapter<SuperVipBenefits, SuperVipViewHolder>() {
            @Override
            public SuperVipViewHolder onCreateContentViewHolder() {
                return new SuperVipViewHolder(this, new ResultListener<SuperVipBenefits>() {
                    @Override
                    public void onCallback(int resultCode, SuperVipBenefits result) {
                        if(resultCode<0){
                            showToast(R.string.team_vip_pay_limit);
                        }else {
                            benefitsBody=result;
                            mDataAdapter.getListData().get(2).setDescPlaceholder(String.valueOf(result.getNum()));
                            mDataAdapter.getListData().get(1).setTitlePlaceholder(String.valueOf(result.getSize()));
                            mDataAdapter.notifyDataSetChanged();
                            showPayHint();
                        }
                    }
                });
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_svip_layout;
    }

    /**
     * Setup order matters here. EventBus and the WeChat API are registered first, and the handler
     * exists before any order can be polled. Both adapters are created before the data requests at
     * the end, because the plan callback writes into mDataAdapter.
     */
    @Override
    public void onInitView() {
        super.onInitView();
        EventBus.getDefault().register(this);
        msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        // The same app id string is set on each PayReq in payWechat; the two must match.
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        handler=new MainHandler();
        titleView.setTitleText(getString(R.string.super_vip));
        titleView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.startPageByVipInterestsExplain(getContext());
            }
        });

        Drawable cbDrawable = ImageUtil.getDrawable(getContext(), R.drawable.cbx_pay_selector, 15);
        cbProtocol.setCompoundDrawables(cbDrawable, null, null, null);
        User user = UserManager.getInstance(getContext()).getUser();
        if (TextUtils.isEmpty(user.getAvatar())) {
            String nickName = user.getNick_name();
            // Without an avatar the circle shows text: a nickname longer than two characters is
            // cut to its last two, so "abcde" becomes "de", and shorter or empty names are used as
            // they are.
            if(!TextUtils.isEmpty(nickName)&& nickName.length()>2)nickName=nickName.substring(nickName.length()-2);
            ivHeadText.setText4CircleImage(nickName);
        } else {
            // With an avatar the circle first gets a one-character text, then Glide loads the
            // image over it with loading and failure placeholders.
            ivHeadText.setText4CircleImage("1");
            Glide.with(getContext())
                    .load(user.getAvatar())
                    .placeholder(R.drawable.ic_img_loading)
                    .error(R.drawable.ic_picture_loadfailed)
                    .into(ivHeadText);

        }

        if (TextUtils.isEmpty(user.getPhonenumber())) {
            tvNickname.setText(user.getUser_name());
        } else {
            tvNickname.setText(user.getPhonenumber());
        }
        tvVipDesc.setText(R.string.super_vip_desc);
        clVipInfo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_user_info_vip, null));
        // Only current super VIP members see the badge, background and expiry date; everyone else
        // gets the not-a-member text.
        if(user.isSuperVip()){
            ivVip.setVisibility(View.VISIBLE);
            ivVip.setImageResource(R.drawable.ic_super_vip_item);
            tvVipValidity.setText(String.format(getString(R.string.team_vip_val),user.getSuper_vip_expire_date()));
            ivVipBg.setVisibility(View.VISIBLE);
        }else{
            tvVipValidity.setText(R.string.super_vip_no);
        }


        Drawable helpDrawable = ImageUtil.getDrawable(getContext(), R.drawable.icon_arrow_right, 9,14);
        tvHelp.setCompoundDrawables(null, null, helpDrawable, null);

        initVipInterestsRecyclerView();
        initVipListRecyclerView();

        // Starts the base page load, whose result arrives in onShowSuccessView or onShowErrorView;
        // the plan list is requested separately and arrives in the observer set up in onObserve.
        viewModel.commitPageData(new VersionRequest(SystemUtils.getVersionCode(getContext())));

        viewModel.getVipList(SystemUtils.getVersionCode(getContext()));
    }

    /**
     * Payment apps return control by resuming this fragment, so the stored event is acted on here
     * once and then cleared. Success starts polling right away with the first check; failure only
     * shows a toast.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(mStatusEvent!=null){
            if(mStatusEvent.isSuccess()){

                //订单校验
                showLoadingView(getString(R.string.pay_check_order));

                // First message of the polling chain. With CHECK_MAX_NUM 5 and 1.5 s between
                // replies, an order that never shows as paid gets five checks, and the sixth
                // message shows the failure toast about 7.5 s later plus network time.
                handler.sendEmptyMessage(MainHandler.MSG_CHECK_ORDER_FLAG);

            }else{
                showToast(R.string.pay_fail);
            }
            mStatusEvent=null;

        }
    }

    private void initVipListRecyclerView() {
        rvVip.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.HORIZONTAL, false));
        rvVip.setHasFixedSize(true);
        HorizontalItemDecoration itemDecoration = new HorizontalItemDecoration(DensityUtil.dip2px(getContext(), 5));
        rvVip.addItemDecoration(itemDecoration);

        mVipAdapter = getVipListAdapter();
        rvVip.setAdapter(mVipAdapter);
    }

    private void initVipInterestsRecyclerView() {
        rvInterests.setHasFixedSize(true);
        // Four columns, so the seven fixed benefits lay out as rows of 4 and 3.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false);
        rvInterests.setLayoutManager(layoutManager);
        mDataAdapter = getInterestsListAdapter();
        mDataAdapter.setListData(getInterestsList());

        rvInterests.setAdapter(mDataAdapter);
    }

    /**
     * The order is significant: index 1 (storage) and index 2 (super VIP) are patched by the
     * plan-selection callback with the plan's size and count.
     */
    private List<SuperVipInterestsInfo> getInterestsList() {
        List<SuperVipInterestsInfo> body = new ArrayList<>();
        body.add(new SuperVipInterestsInfo(R.drawable.icon_team_vip_point, getString(R.string.team_vip_point_hint), getString(R.string.team_vip_point_limit)));
        body.add(new SuperVipInterestsInfo(R.drawable.icon_team_vip_storage, getString(R.string.team_vip_storage_hint), getString(R.string.team_vip_storage_limit)));
        body.add(new SuperVipInterestsInfo(R.drawable.icon_super_vip, getString(R.string.super_vip_title), getString(R.string.super_vip_limit)));

        body.add(new SuperVipInterestsInfo(R.drawable.icon_team_vip_invoice, getString(R.string.team_vip_invoice), getString(R.string.team_vip_invoice_hint)));
        body.add(new SuperVipInterestsInfo(R.drawable.icon_team_vip_ad, getString(R.string.team_vip_ad), getString(R.string.team_vip_ad_hint)));
        body.add(new SuperVipInterestsInfo(R.drawable.icon_team_vip_backup, getString(R.string.team_vip_backup), getString(R.string.team_vip_backup_hint)));
        body.add(new SuperVipInterestsInfo(R.drawable.icon_team_vip_give, getString(R.string.team_vip_give), getString(R.string.super_vip_give_hint)));
        return body;
    }

    /**
     * The hint is hidden first and shown again only when it applies. For a super VIP member it
     * appears only if the chosen plan has more units than the current membership, e.g. plan 10 and
     * current 3 give an extra of 7. For an ordinary VIP it shows the VIP expiry and the plan
     * count, and for other users it stays hidden.
     */
    private void showPayHint(){
        tvHint.setVisibility(View.GONE);
        User user= UserManager.getInstance(getContext()).getUser();
        if(user.isSuperVip()) {
            if (vipInfo == null) return;
            if(benefitsBody.getNum()<=vipInfo.getNum()) return;
            String date = DateUtils.getTeamTimeLimit(vipInfo.getExpire_at());
            tvHint.setVisibility(View.VISIBLE);
            int resultNum=benefitsBody.getNum()-vipInfo.getNum();
            tvHint.setText(String.format(getString(R.string.super_vip_hint), date, resultNum, benefitsBody.getActual_total_price()));
        }else if(UserManager.getInstance(getContext()).isSelfVip()){
            String date = DateUtils.getTeamTimeLimit(user.getVip_expire_date());
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText(String.format(getString(R.string.super_vip_hint_v), date,benefitsBody.getNum()));
        }
    }


    /**
     * 使用支付宝进行支付
     *
     * @param body 创建订单返回的数据
     */
    void payAlibaba(CreateVipOrderRespBody body) {
        // Order string signed on the server side; a null value means the order cannot be paid
        // through Alipay, so only a toast is shown.
        String orderInfo = body.getAliPayParams();
        if (orderInfo != null) {
            /**
             * 完整的符合支付宝参数规范的订单信息
             */
            final String payInfo = orderInfo;

            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(getLifecycleActivity());
                    // payV2 blocks until the Alipay flow ends, which is why it runs on a new
                    // thread; the second argument asks the SDK to show its own loading UI.
                    Map<String, String> result = alipay.payV2(payInfo, true);
                    Message msg = new Message();
                    msg.what = MainHandler.MSG_SDK_PAY_FLAG;
                    msg.obj = new PayResult(result);
                    // The result map is wrapped in PayResult and sent to the handler so the
                    // follow-up activity is started from the handler's thread rather than the
                    // worker thread.
                    handler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }else{
            showToast(R.string.pay_err);
        }
    }

    /**
     * 使用微信APP进行支付
     * @param body 创建订单返回的数据
     */
    void payWechat(CreateVipOrderRespBody body) {
        // Each PayReq field is copied from the server's WeChat parameters; sendReq only hands the
        // request to the WeChat app and returns without a payment outcome.
        CreateVipOrderRespBody.WxPayParamsBean wcb = body.getWxPayParams();
        if (wcb != null) {
            PayReq reqApi = new PayReq();
            reqApi.appId = "YOUR_WECHAT_APP_ID";
            reqApi.partnerId = wcb.getPartnerid();
            reqApi.prepayId = wcb.getPrepayid();
            reqApi.packageValue = wcb.getPackageX();
            reqApi.nonceStr = wcb.getNoncestr();
            reqApi.timeStamp = wcb.getTimestamp();
            reqApi.sign = wcb.getSign();
            msgApi.sendReq(reqApi);
        }else{
            showToast(R.string.pay_err);
        }

    }

    /**
     * Takes every PayStatusEvent, failed or successful, on the main thread and only stores it;
     * onResume decides what to do once the fragment is visible again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PayStatusEvent event) {
        mStatusEvent=event;
    }


    @OnClick({R.id.btn_confirm, R.id.tv_protocol,R.id.tv_help})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Payment needs the protocol checkbox ticked; the sheet then still needs a chosen
                // plan.
                if (!cbProtocol.isChecked()) {
                    showToast(R.string.argee_protocol);
                    return;
                }
                showPayPopwindow();
                break;
            case R.id.tv_protocol:
                // Both links open in the in-app WebViewActivity, which gets its title and address
                // through the TITLE and URL extras.
                Intent protocolIntent = new Intent();
                protocolIntent.setClass(getContext(), WebViewActivity.class);
                protocolIntent.putExtra("TITLE", getString(R.string.team_vip_protocol));
                protocolIntent.putExtra("URL", "http://docs.vendor.example/use/%E6%88%91%E7%9A%84%E5%9B%A2%E9%98%9F-%E4%BC%9A%E5%91%98%E5%8D%8F%E8%AE%AE.html");
                startActivity(protocolIntent);
                break;
            case R.id.tv_help:

                Intent helpIntent = new Intent();
                helpIntent.setClass(getContext(), WebViewActivity.class);
                helpIntent.putExtra("TITLE", getString(R.string.team_vip_help));
                helpIntent.putExtra("URL", "http://docs.vendor.example/use/%E6%88%91%E7%9A%84%E5%9B%A2%E9%98%9F-%E4%BC%9A%E5%91%98%E5%B8%AE%E5%8A%A9%E4%B8%AD%E5%BF%83.html");
                startActivity(helpIntent);

        }
    }

    /**
     * The price is shown twice in the sheet, once in a formatted sentence and once with a yuan
     * sign. Choosing a method records it, shows a loading view and requests an order for the plan
     * id and device IMEI.
     */
    private void showPayPopwindow() {
        if(benefitsBody==null) return;
        String money =String.valueOf(benefitsBody.getActual_total_price());

        PopTeamPay pop = new PopTeamPay(getContext());
        pop.setPopupGravity(Gravity.BOTTOM);
        pop.setText(R.id.tv_title, getString(R.string.team_pay_time));
        pop.setText(R.id.tv_pay, String.format(getString(R.string.team_pay_money), money));
        pop.setText(R.id.tv_money, String.format("￥%s", money));

        pop.setOnPayListener(new PopTeamPay.OnPayListener() {
            @Override
            public void pay(boolean isAlipay) {
                isAlipays=isAlipay;
                showLoadingView(getString(R.string.pay_request));
                viewModel.requestCreatePay(new CreatePayRequest(benefitsBody.getId(), AuthUtils.getIMEI(getContext()), isAlipay?PAY_TYPE_ALIPAY:PAY_TYPE_WEIXIN));
            }
        });
        pop.showPopupWindow();
    }

    /**
     * Undoes the registrations from onInitView: EventBus stops sending events, and all queued
     * handler messages, including pending order checks, are removed so none reach a destroyed
     * view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Inner class, so it holds the fragment and reads its fields directly; it handles two message
     * kinds.
     */
    class MainHandler extends Handler {
        public static final int MSG_SDK_PAY_FLAG= 2;
        public static final int MSG_CHECK_ORDER_FLAG = 3;
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Delayed messages can still arrive during teardown, and with no view, starting
            // activities or touching views is skipped.
            if (getView() == null) {
                return;
            }
            switch (msg.what) {
                case MSG_SDK_PAY_FLAG:
                    // Forwards the Alipay result status, result and memo to AliPayEntryActivity as
                    // extras.
                    PayResult payResult = (PayResult) msg.obj;
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Intent intent=new Intent(getContext(),AliPayEntryActivity.class);
                    intent.putExtra("status",resultStatus);
                    intent.putExtra("result",resultInfo);
                    intent.putExtra("memo",payResult.getMemo());
                    startActivity(intent);
                    break;
                case MSG_CHECK_ORDER_FLAG:
                    // Each check sends the order number stored in UserManager when the order was
                    // created; the counter grows only when a request is sent, so the limit bounds
                    // network calls, not messages.
                    if(requestOrderNum< CHECK_MAX_NUM){
                        requestOrderNum++;
                        viewModel.requestCheckOrder(new CheckOrderRequest(UserManager.getInstance(getContext()).getOrderNumber()));
                    }else{
                        dismissLoadingView();
                        showToast(R.string.pay_fail);
                    }

                    break;
                default:
                    break;
            }
        }
    }
}
