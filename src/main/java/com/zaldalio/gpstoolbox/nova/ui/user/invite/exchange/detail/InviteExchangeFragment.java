/*
 * Shows the details of one exchangeable item and lets the user confirm the exchange. The item
 * arrives as the hosting activity's intent extra "data" and is kept in exchangeInfo. onInitView
 * reads that item, fills the header views and builds the summary list, and getMenuList and the
 * confirm dialog both read from it. A confirm tap opens a dialog whose positive action shows a
 * loading view and commits a RequestExchange through the view model. The PageFragment base then
 * hands the outcome to onShowSuccessView or onShowErrorView.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.invite.exchange.detail;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.invite.RequestExchange;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invite.InviteExchangeInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.nova.ui.common.label.LabelInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.label.LabelItemViewHolder;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class InviteExchangeFragment extends PageFragment<RequestExchange, Object, Object> {

    /**
     * Adapter for the summary rows. It is created and filled once in initMenuRecyclerView.
     */
    public BusinessBaseAdapter mDataAdapter;

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private InviteExchangeViewModel mViewModel;

    /**
     * Item being exchanged, read from the intent in onInitView. If the extra is missing it stays
     * null and onInitView stops before filling any view.
     */
    private InviteExchangeInfo exchangeInfo;

    @Override
    protected PageViewModel<RequestExchange, Object, Object> getViewModel() {
        return mViewModel;
    }

    @Override
    protected void onShowErrorView(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    protected void onShowSuccessView(Resource<Object> resp) {

        // Only ERROR and SUCCESS are handled; any other status falls into default and does
        // nothing.
        switch (resp.getStatus()) {
            default:
                break;
            case ERROR:
                ToastUtils.showToast(resp.getMessage());
                break;
            case SUCCESS:
                ToastUtils.showToast(R.string.ex_success);
                // RESULT_OK tells the screen that opened this activity that the exchange went
                // through, and then the activity closes.
                getLifecycleActivity().setResult(Activity.RESULT_OK);
                getLifecycleActivity().finish();
                break;
        }

    }

    @Override
    public void onDependencyInject() {
        mViewModel = new ViewModelProvider(this).get(InviteExchangeViewModel.class);
    }

    /**
     * Builds four rows in a fixed order: quantity (always "x 1"), price, account and points cost.
     * Price and points are prefixed with "￥" and coloured txt_yellow.
     */
    private List<LabelInfo> getMenuList() {

        List<LabelInfo> list = new ArrayList<>();

        list.add(new LabelInfo(StringUtils.getString(R.string.ex_count), "x 1"));
        list.add(new LabelInfo(-1, StringUtils.getString(R.string.ex_amount), "￥" + exchangeInfo.getGoods_exchange_vale(), getResources().getColor(R.color.txt_yellow), true, null, true));
        String account = UserManager.getInstance(getContext()).getPhoneNumber();
        // Users without a phone number see their user id instead, so an empty phone with id 42
        // shows "ID：42".
        if (TextUtils.isEmpty(account)) {
            account = "ID：" + UserManager.getInstance(getContext()).getUserId();
        }
        list.add(new LabelInfo(-1, StringUtils.getString(R.string.ex_account), account, -1, true, null, true));
        list.add(new LabelInfo(-1, StringUtils.getString(R.string.ex_integral), "￥" + exchangeInfo.getGoods_exchange_integral(), getResources().getColor(R.color.txt_yellow), true, null, true));

        return list;
    }

    private BusinessBaseAdapter<LabelInfo, LabelItemViewHolder> getListAdapter() {
        return new BusinessBaseAdapter<LabelInfo, LabelItemViewHolder>() {
            @Override
            public LabelItemViewHolder onCreateContentViewHolder() {
                return new LabelItemViewHolder(this);
            }
        };
    }

    @Override
    public void onInitView() {
        super.onInitView();

        exchangeInfo = getLifecycleActivity().getIntent().getParcelableExtra("data");
        if (null == exchangeInfo) {
            ToastUtils.showToast(R.string.show_detail_fail);
            return;
        }

        String icon = exchangeInfo.getGoods_icon();
        // A relative icon path gets the service base URL put in front, so "goods/a.png" becomes
        // that base plus "goods/a.png". A value starting with "http", which also covers "https",
        // and an empty value are passed to Glide unchanged.
        if (!TextUtils.isEmpty(icon) && !icon.startsWith("http")) {
            icon = "https://service.gpstool.com/" + icon;
        }

        Glide.with(getContext())
                .load(icon)
                .error(R.drawable.ic_picture_loadfailed)
                .into(ivIcon);

        tvContent.setText(exchangeInfo.getGoods_title());

        // setFlags replaces the paint's existing flags with strike-through plus anti-alias, so the
        // original price is drawn crossed out.
        tvAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvAmount.setText(StringUtils.format(StringUtils.getString(R.string.ex_original), exchangeInfo.getGoods_exchange_vale()));

        // This runs only after exchangeInfo is known to be non-null, because getMenuList reads its
        // fields.
        initMenuRecyclerView();
    }

    private void initMenuRecyclerView() {
        rvList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(layoutManager);
        mDataAdapter = getListAdapter();
        mDataAdapter.setListData(getMenuList());
        rvList.setAdapter(mDataAdapter);
    }

    @OnClick(R.id.tv_confirm)
    public void onClick() {

        // The exchange is submitted only from the dialog's positive listener. The request carries
        // just the item id, and the loading view stays up until one of the result callbacks runs.
        mDialog.showOperationDialog(StringUtils.getString(R.string.exchange),
                StringUtils.format(StringUtils.getString(R.string.dialog_ex_msg), exchangeInfo.getGoods_title()),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingView(StringUtils.getString(R.string.ex_img));
                        mViewModel.commitPageData(new RequestExchange(exchangeInfo.getId()));
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exchange_detail;
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }
}
