/*
 * Shows a device-connection page with a banner carousel loaded from the server, a one-row menu for
 * the RTK device and a pay button. onInitView shows a loading view and asks
 * ConnectApparatusViewModel for banner data. The observer registered in onObserve stores the
 * returned banners in mList, builds the carousel and decides whether the pay button appears. mList
 * is shared by the carousel adapter, the pay button handler and the resume and pause hooks.
 * Tapping the RTK row opens the connect page for a result, and onActivityResult rebuilds the row's
 * on/off text from that result.
 */
package com.zaldalio.gpstoolbox.nova.ui.apparatus;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.WebViewActivity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.apparatus.ApparatusInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.nova.ui.common.label.LabelInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.label.LabelItemViewHolder;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.utils.ShareHelper;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.widget.TitleView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class ConnectApparatusFragment extends PageFragment<Object,Object,Object> {

    @BindView(R.id.title_view)
    TitleView titleView;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    private ConnectApparatusViewModel mViewModel;
    private List<ApparatusInfo.BannerEntity> mList = new ArrayList<>();

    private BusinessBaseAdapter mDataAdapter;
    private String payUrl;
    /**
     * Request code for the connect page, and onActivityResult only handles results tagged with it.
     */
    private final int REQUEST_CODE = 10011;

    /**
     * Returns null because this page takes none of its data from the base page model, and
     * everything it shows comes from mViewModel.
     */
    @Override
    protected PageViewModel<Object, Object, Object> getViewModel() {
        return null;
    }

    /**
     * mViewModel is read by onObserve and onInitView, so this must run before either of them.
     */
    @Override
    public void onDependencyInject() {
        mViewModel = new ViewModelProvider(this).get(ConnectApparatusViewModel.class);
    }

    @Override
    public void onObserve() {
        mViewModel.responseBannerDataLiveData.observe(this, new Observer<Resource<ApparatusInfo>>() {
            @Override
            public void onChanged(Resource<ApparatusInfo> listResource) {
                // Runs on every status, LOADING included, so the loading view opened in onInitView
                // closes on the first emission.
                dismissLoadingView();
                switch (listResource.getStatus()) {
                    case SUCCESS:
                        ApparatusInfo apparatusInfo = listResource.getData();
                        if (apparatusInfo != null){
                            // A missing or empty banner list leaves the earlier banners and the
                            // carousel untouched.
                            if (apparatusInfo.getBanner() != null && apparatusInfo.getBanner().size() > 0){
                                // mList is cleared first, so each SUCCESS replaces the banners
                                // already present.
                                mList.clear();
                                mList.addAll(apparatusInfo.getBanner());
                                initBanner();
                                // Only the first banner decides the pay button. The button is made
                                // visible here, but nothing in this class hides it again.
                                ApparatusInfo.BannerEntity bannerEntity = mList.get(0);
                                if (bannerEntity.isRoute() || bannerEntity.isGoWeixinMini()){
                                    tvPay.setVisibility(View.VISIBLE);
                                }
                            }
                            // An empty h5url keeps the previous payUrl, which the pay button uses
                            // when there are no banners.
                            if (!TextUtils.isEmpty(apparatusInfo.getH5url())) {
                                payUrl = apparatusInfo.getH5url();
                            }
                        }
                        break;
                    case LOADING:
                        break;
                    case ERROR:
                        showToast(listResource.getMessage());
                        break;
                }
            }
        });
    }

    private BusinessBaseAdapter<LabelInfo, LabelItemViewHolder> getListAdapter(){
        return new BusinessBaseAdapter<LabelInfo, LabelItemViewHolder>() {
            @Override
            public LabelItemViewHolder onCreateContentViewHolder(){
                return new LabelItemViewHolder(this,18);
            }
        };
    }

    @Override
    public void onInitData() {

    }

    @Override
    public void onInitView() {
        super.onInitView();

        // The indicator is attached before any data arrives, and initBanner later makes the
        // carousel visible and fills it.
        banner.setIndicator(new CircleIndicator(getContext()));
        initMenuRecyclerView();

        // The loading view opened here is dismissed by the observer when the first result arrives.
        showLoadingView(StringUtils.getString(R.string.loading));
        mViewModel.requestBannerList();
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    /**
     * Creates a fresh adapter over mList on each successful load that has banners, then starts
     * autoplay.
     */
    private void initBanner(){
        banner.setVisibility(View.VISIBLE);
        banner.setAdapter(new BannerImageAdapter<ApparatusInfo.BannerEntity>(mList) {
            @Override
            public void onBindView(BannerImageHolder holder, ApparatusInfo.BannerEntity data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data.getUrl())
                        .error(R.drawable.ic_picture_loadfailed)
                        .into(holder.imageView);

                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A route banner opens a web page whose URL is the banner's route URL with
                        // the user id appended directly, so route URL X and user id 7 give X7. A
                        // mini-program banner builds the same string. Any other banner only shows
                        // a toast.
                        if (data.isRoute()) {
                            Intent intent = new Intent(getContext(), WebViewActivity.class);
                            intent.putExtra("TITLE", data.getName());
                            intent.putExtra("URL", data.getIs_route_url() + UserManager.getInstance(getContext()).getUserId());
                            startActivity(intent);
                        } else if (data.isGoWeixinMini()){
                            String url = data.getIs_route_url()+UserManager.getInstance(getContext()).getUserId();
                            new ShareHelper(getLifecycleActivity()).startWeixinMini(url);
                        } else {
                            ToastUtils.showToast(R.string.banner_update);
                        }
                    }
                });
            }
        });
        banner.start();
    }

    /**
     * The row's first on/off text comes from GpsService.useRTK, and later updates come from
     * onActivityResult.
     */
    private void initMenuRecyclerView(){
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayout);

        mDataAdapter = getListAdapter();
        mDataAdapter.setListData(getMenuList(GpsService.useRTK));
        recyclerView.setAdapter(mDataAdapter);
    }

    private List<LabelInfo> getMenuList(boolean state) {
        List<LabelInfo> list = new ArrayList<>();
        String textOff = StringUtils.getString(R.string.connect_off);
        // When state is false both texts are the off string, so the row shows off. When state is
        // true it shows the on string.
        String textOn = state ? StringUtils.getString(R.string.connect_on) : textOff;

        LabelInfo rtkLabel = new LabelInfo(-1, StringUtils.getString(R.string.rtk_device), textOn, -1,false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who are neither VIP nor under isAuditingClosePay get a dialog whose
                // confirm button opens the VIP page. Everyone else goes to the connect page, whose
                // result comes back through onActivityResult with REQUEST_CODE.
                if (!UserManager.getInstance(getContext()).isVip() && !UserManager.getInstance(getContext()).isAuditingClosePay()) {
                    mDialog.showOperationDialog(getString(R.string.hint_txt), getString(R.string.dialog_menu_need_vip), getString(R.string.cancel), getString(R.string.go_pay_svip), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonActivity.startPageByVip(getContext());
                        }
                    },true);
                } else {
                    CommonActivity.startPageByConnectBlue(getLifecycleActivity(), REQUEST_CODE);
                }
            }
        }, false);
        list.add(rtkLabel);

        return list;
    }

    @Override
    protected void onShowErrorView(String errorMessage) {

    }

    @Override
    protected void onShowSuccessView(Resource<Object> resp) {

    }

    @Override
    public void onResume() {
        // Autoplay is resumed only when there are at least two banners, while initBanner starts it
        // whatever the count.
        super.onResume();
        if (mList.size() > 1)
            banner.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mList.size() > 1)
            banner.stop();
    }

    @OnClick(R.id.tv_pay)
    public void onClick() {
        // When banners exist, the first one decides the action. Unlike the carousel click,
        // mini-program is checked before route here, so a banner flagged as both opens the
        // mini-program from this button but the web page from the carousel.
        if (mList.size() > 0){
            ApparatusInfo.BannerEntity bannerEntity = mList.get(0);
            if (bannerEntity.isGoWeixinMini()){
                String url = bannerEntity.getIs_route_url()+UserManager.getInstance(getContext()).getUserId();
                new ShareHelper(getLifecycleActivity()).startWeixinMini(url);
            } else if (bannerEntity.isRoute()){
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("TITLE",bannerEntity.getName());
                intent.putExtra("URL",bannerEntity.getIs_route_url() + UserManager.getInstance(getContext()).getUserId());
                startActivity(intent);
            } else {
                ToastUtils.showToast(R.string.banner_update);
            }
        } else {
            // With no banners this falls back to payUrl with the user id appended, and payUrl is
            // only ever set from a non-empty h5url.
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("TITLE", StringUtils.getString(R.string.pay_device));
            intent.putExtra("URL", payUrl + UserManager.getInstance(getContext()).getUserId());
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful result from the connect page updates the row, so a cancelled result
        // keeps the previous text.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE){
                List<LabelInfo> mlist;
                // state is false when the extra is missing. The rebuilt one-row list replaces the
                // adapter's data, which gives the row fresh on/off text.
                boolean state = data.getBooleanExtra("state",false);
                if (state) {
                    mlist = getMenuList(true);
                } else {
                    mlist = getMenuList(false);
                }
                mDataAdapter.setListData(mlist);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_connect_apparatus;
    }
}
