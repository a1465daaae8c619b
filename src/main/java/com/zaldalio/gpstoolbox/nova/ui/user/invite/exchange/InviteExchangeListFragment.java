/*
 * Shows the goods that can be exchanged for integral in a two-column grid, with the user's current
 * integral in the header. onInitView builds the grid and adapter, then commits a RequestBase to
 * the view model. Results come back to onShowSuccessView, which fills the adapter, or to
 * onShowErrorView, which shows a toast. Tapping an item opens the exchange detail page with
 * request code 1001. When that page returns RESULT_OK, onActivityResult reloads the user info and
 * refreshes the integral shown.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.invite.exchange;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.adapters.GridSpacingItemDecoration;
import com.zaldalio.gpstoolbox.newest.user.Callback;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invite.InviteExchangeInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.List;

public class InviteExchangeListFragment extends PageFragment<RequestBase, List<InviteExchangeInfo>, Object> {

    /**
     * Assigned in onDependencyInject, and read by getViewModel and onInitView.
     */
    private InviteExchangeListViewModel mViewModel;

    private BusinessBaseAdapter<InviteExchangeInfo, InviteExchangeListViewHolder> mAdapter;

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_integral_title)
    TextView tvIntegralTitle;
    @BindView(R.id.tv_integral_count)
    TextView tvIntegralCount;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    /**
     * Builds a new adapter on each call, and every holder gets a listener that opens the detail
     * page for the tapped item.
     */
    private BusinessBaseAdapter<InviteExchangeInfo, InviteExchangeListViewHolder> getAdapter() {
        return new BusinessBaseAdapter<InviteExchangeInfo, InviteExchangeListViewHolder>() {
            @Override
            public InviteExchangeListViewHolder onCreateContentViewHolder() {
                return new InviteExchangeListViewHolder(this, new ResultListener<InviteExchangeInfo>() {
                    @Override
                    public void onCallback(int pos, InviteExchangeInfo data) {
                        // This request code has to match the 1001 checked in onActivityResult for
                        // the integral refresh to happen.
                        CommonActivity.startPageByInviteExchangeDetail(getLifecycleActivity(), data, 1001);
                    }
                });
            }
        };
    }


    @Override
    protected PageViewModel<RequestBase, List<InviteExchangeInfo>, Object> getViewModel() {
        return mViewModel;
    }

    @Override
    protected void onShowErrorView(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    @Override
    protected void onShowSuccessView(Resource<List<InviteExchangeInfo>> listResource) {
        // Only SUCCESS and ERROR are handled, and a successful result with null data leaves the
        // current list unchanged.
        switch (listResource.getStatus()) {
            case SUCCESS:
                List<InviteExchangeInfo> list = listResource.getData();
                if (list != null) {
                    mAdapter.setListData(list);
                }
                break;
            case ERROR:
                ToastUtils.showToast(listResource.getMessage());
                break;
        }
    }


    @Override
    public void onDependencyInject() {
        mViewModel = new ViewModelProvider(this).get(InviteExchangeListViewModel.class);
    }

    @Override
    public void onObserve() {
        super.onObserve();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite_exchange_list;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // The title's right-hand text opens the invite list page.
        titleView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonActivity.startPageByInviteList(getLifecycleActivity());
            }
        });
        // Reads the integral from the user cached in UserManager at setup, and it is refreshed
        // later only through onActivityResult.
        tvIntegralCount.setText(String.valueOf(UserManager.getInstance(getContext()).getUser().getIntegral()));

        rvList.setHasFixedSize(true);
        // The grid has 2 columns, and the decoration gets the same column count with 5 dp spacing
        // converted to pixels.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rvList.setLayoutManager(gridLayoutManager);
        int spacingInPixels = DensityUtil.dip2px(getContext(), 5);
        rvList.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, false));
        // The adapter has to exist before commitPageData below, because results are written into
        // mAdapter.
        mAdapter = getAdapter();
        rvList.setAdapter(mAdapter);

        mViewModel.commitPageData(new RequestBase());
    }

    /**
     * ButterKnife routes clicks from both the share image and the detail text here, and the view
     * id picks which page opens.
     */
    @OnClick({R.id.iv_share, R.id.tv_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_detail:
                CommonActivity.startPageByIntegralDetail(getContext());
                break;
            case R.id.iv_share:
                CommonActivity.startPageByInviteShare(getContext());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base handling, other request codes and results that are not OK are ignored.
        if (1001 == requestCode && resultCode == Activity.RESULT_OK) {
            UserManager.getInstance(getContext()).getUserInfo(new Callback() {
                @Override
                public void onSuccess() {
                    tvIntegralCount.setText(String.valueOf(UserManager.getInstance(getContext()).getUser().getIntegral()));
                }

                @Override
                public void onFailed(int i, String s) {

                }
            });
        }
    }
}
