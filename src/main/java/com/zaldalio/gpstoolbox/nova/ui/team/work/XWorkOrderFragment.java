/*
 * Shows a team's work orders as a paged list with three filter tabs and lets the user open,
 * publish or delete orders. onInitData reads the team id from the activity intent and gives it to
 * WorkOrderViewModel. Each tab sets the view model's status filter and reloads. Row taps come back
 * through two ResultListeners: the view listener opens the details page, and the delete listener
 * asks for confirmation, shows a loading view and calls the view model. The delete result observer
 * hides the loading view, shows the server message and reloads on success.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.work;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.work.WorkOrderItemInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListPageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class XWorkOrderFragment extends ListPageFragment<Object, WorkOrderItemInfo, Integer, WorkOrderListItemViewHolder> {

    private WorkOrderViewModel mViewModel;

    @Override
    protected BusinessBaseAdapter<WorkOrderItemInfo, WorkOrderListItemViewHolder> getListAdapter() {
        return new BusinessBaseAdapter<WorkOrderItemInfo, WorkOrderListItemViewHolder>() {
            @Override
            public WorkOrderListItemViewHolder onCreateContentViewHolder() {
                // Each row holder gets the fragment's listeners, so both row taps and delete taps
                // are handled in this fragment.
                return new WorkOrderListItemViewHolder(this, mDeleteListener, mViewListener);
            }
        };
    }

    /**
     * Records the position confirmed for deletion; it stays -1 until the first confirmation.
     */
    int mDeleteItemPosition = -1;
    private ResultListener<WorkOrderItemInfo> mDeleteListener =new ResultListener<WorkOrderItemInfo>(){

        @Override
        public void onCallback(final int position, final WorkOrderItemInfo data) {
            // The delete request is sent only from the confirm button of this dialog, so
            // dismissing the dialog leaves the order untouched.
            mDialog.showOperationDialog(StringUtils.getString(
                    R.string.delete_work_order), StringUtils.getString(R.string.delete_this_work_order),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDeleteItemPosition = position;
                            showLoadingView(StringUtils.getString(
                                    R.string.submit_ing));
                            // The loading view shown above is dismissed by the delete observer in
                            // onObserve on either success or error.
                            mViewModel.requestDeleteWorkOrder(data.getId());
                        }
                    });

        }
    };
    private ResultListener<WorkOrderItemInfo> mViewListener =new ResultListener<WorkOrderItemInfo>(){

        @Override
        public void onCallback(int position, final WorkOrderItemInfo data) {
            // The base class's refresh flag is set before the details page opens.
            flagAutoRefresh();
            CommonActivity.startPageByWorkOrderDetails(getContext(), data);
        }
    };




    @Override
    public void onDependencyInject() {
        // The view model is scoped to this fragment, so it is shared only with code that uses this
        // same owner.
        mViewModel = new ViewModelProvider(this).get(WorkOrderViewModel.class);
    }

    @Override
    public void onObserve() {
        super.onObserve();
        // Statuses other than SUCCESS and ERROR fall through the switch, so the loading view stays
        // until a final result arrives. Only a successful delete reloads the list.
        mViewModel.deleteWorkOrderResponseDataLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged( Resource<Object> data) {
                switch (data.getStatus()) {
                    case SUCCESS:
                        dismissLoadingView();
                        ToastUtils.showToast(data.getMessage());
                        autoRefresh();
                        break;
                    case ERROR:
                        dismissLoadingView();
                        ToastUtils.showToast(data.getMessage());
                        break;
                }
            }
        });
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @Override
    protected ListViewModel<WorkOrderItemInfo, Integer> getListViewModel() {
        return mViewModel;
    }

    @Override
    public void onInitData() {
        super.onInitData();
        Intent intent = getLifecycleActivity().getIntent();
        // A missing extra gives 0 rather than null, so the view model's null guard never applies
        // here and 0 is stored as the team id.
        int teamid = intent.getIntExtra("teamid", 0);
        getListViewModel().initData(teamid);

    }

    @Override
    public void onInitView() {
        super.onInitView();
        // The title's right-hand text opens the publish page and first sets the refresh flag.
        titleView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flagAutoRefresh();
                // The argument that initData stored is expected to be the Integer team id.
                CommonActivity.startPageByPublishWorkOrder(getContext(), getListViewModel().getArgData());
            }
        });
        // mCurrentTabView is still null at this point, so this first switch runs fully: it selects
        // the all tab, sets filter 0 and starts the first load.
        switchTabView(tvAll);

    }

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_completed)
    TextView tvCompleted;

    /**
     * The selected tab; switchTabView compares against it to skip repeated taps.
     */
    TextView mCurrentTabView;

    @OnClick({R.id.tv_all, R.id.tv_progress, R.id.tv_completed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                switchTabView(tvAll);
                break;
            case R.id.tv_progress:
                switchTabView(tvProgress);
                break;
            case R.id.tv_completed:
                switchTabView(tvCompleted);
                break;
        }
    }

    private void switchTabView(TextView tvTabView) {
        // Tapping the tab that is already selected returns early without a reload.
        if (mCurrentTabView == tvTabView) {
            return;
        }
        tvAll.setSelected(false);
        tvProgress.setSelected(false);
        tvCompleted.setSelected(false);
        tvTabView.setSelected(true);
        mCurrentTabView = tvTabView;
        // The status codes here match the ones the row holder uses for its badge: 1 is in progress
        // and 2 is completed.
        if (tvTabView == tvAll) {
            mViewModel.setRequestWorkOrderStatus(0);
        } else if (tvTabView == tvProgress) {
            mViewModel.setRequestWorkOrderStatus(1);
        } else if (tvTabView == tvCompleted) {
            mViewModel.setRequestWorkOrderStatus(2);
        }
        autoRefresh();
    }


    @Override
    public int getLayoutId() {
        return R.layout.x_fragment_team_work_order;
    }

}
