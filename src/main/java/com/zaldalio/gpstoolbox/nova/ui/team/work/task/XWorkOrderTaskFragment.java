/*
 * Shows the task points of one work order as a single-page list. Its owner can republish selected
 * points, and selected points can be viewed on a map. onDependencyInject creates the
 * WorkOrderTaskListViewModel, and onInitData hands it the WorkOrderItemInfo from the activity's
 * "DATA" extra. onInitView reads that back to decide whether the confirm button appears. Selection
 * lives on the WorkOrderPoint objects, set by the row holders, and onClick collects it from the
 * adapter's list. A successful republish shows the server message and reloads the list.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.work.task;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.work.WorkOrderItemInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.work.WorkOrderPoint;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListPageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.zaldalio.gpstoolbox.team.ui.TeamMapActivity;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单的任务列表
 */
public class XWorkOrderTaskFragment extends
        ListPageFragment<Object, WorkOrderPoint, WorkOrderItemInfo, WorkOrderTaskListItemViewHolder> {

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.title_view)
    TitleView titleView;
    private WorkOrderTaskListViewModel mViewModel;

    @Override
    protected BusinessBaseAdapter<WorkOrderPoint, WorkOrderTaskListItemViewHolder> getListAdapter() {
        // Each holder receives this adapter through its constructor.
        return new BusinessBaseAdapter<WorkOrderPoint, WorkOrderTaskListItemViewHolder>() {
            @Override
            public WorkOrderTaskListItemViewHolder onCreateContentViewHolder() {
                return new WorkOrderTaskListItemViewHolder(this);
            }
        };
    }

    @Override
    public void onSuccessByRefreshView(List<WorkOrderPoint> listData) {
        super.onSuccessByRefreshView(listData);
        // The view model returns every point in one request, so load-more is switched off after
        // each refresh.
        disableLoadMoreView();//关闭加载
    }

    @Override
    public void onDependencyInject() {
        mViewModel = new ViewModelProvider(this).get(WorkOrderTaskListViewModel.class);

    }

    @Override
    public void onObserve() {
        super.onObserve();
        //重新下发
        mViewModel.republishWorkOrderTaskResponseDataLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> respData) {
                // Only ERROR and SUCCESS are handled; any other status leaves the loading view
                // showing.
                switch (respData.getStatus()) {
                    case ERROR:
                        dismissLoadingView();
                        ToastUtils.showToast(respData.getMessage());
                        break;
                    case SUCCESS:
                        dismissLoadingView();
                        ToastUtils.showToast(respData.getMessage());//重新下发成功
                        // Reloads the list so the rows show point states after the republish.
                        autoRefresh();
                        break;
                }
            }
        });
    }

    @Override
    protected ListViewModel<WorkOrderPoint, WorkOrderItemInfo> getListViewModel() {
        return mViewModel;
    }

    @Override
    public void onInitData() {
        super.onInitData();
        //接收工单list传递过来参数
        WorkOrderItemInfo workOrderItemInfo = getLifecycleActivity().getIntent().getParcelableExtra("DATA");
        getListViewModel().initData(workOrderItemInfo);
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // Hidden first so the button stays gone when the work order is absent or belongs to
        // another user.
        tvConfirm.setVisibility(View.GONE);
        WorkOrderItemInfo workOrderItemInfo = getListViewModel().mArgData;
        if (workOrderItemInfo != null) {
            int currentUserId = UserManager.getInstance(getContext()).getUserId();
            int userId = workOrderItemInfo.getUserId();
            // An id of 0 never enables the button. For example, current user 12 with owner 12
            // shows it, while current user 12 with owner 7 does not.
            if(currentUserId!=0&&currentUserId==userId) {
                tvConfirm.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_fragment_team_work_order_task;
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @OnClick({R.id.tv_confirm, R.id.tv_see})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                //确认重新下发
                List<WorkOrderPoint> listData = mDataAdapter.getListData();
                List<Long> pointIds = new ArrayList<>();

                for (WorkOrderPoint point : listData) {
                    if (point.isSelected()) {
                        pointIds.add(point.getId());
                    }
                }

                if (pointIds.size() == 0) {
                    ToastUtils.showToast(R.string.please_select_need_republish_point);
                    return;
                }
                //重新下发
                showLoadingView(StringUtils.getString(R.string.submit_ing));
                mViewModel.requestRepublishWorkOrderTask(pointIds);
                break;
            case R.id.tv_see:
                //在地图查看
                List<WorkOrderPoint> data = mDataAdapter.getListData();
                // Selected points are wrapped as CloudDataEntity and handed to the
                // LargeServerDataSelectHelper singleton rather than the Intent.
                List<CloudDataEntity> waitProcessExportDataEntities = new ArrayList<>();
                for (WorkOrderPoint options : data) {
                    if (options.isSelected()) {
                        waitProcessExportDataEntities.add(new CloudDataEntity(options));
                    }
                }
                if (waitProcessExportDataEntities.size() == 0) {
                    ToastUtils.showToast("请选择标记点");
                    return;
                }

                // The previous set is cleared first so the map does not also show points from an
                // earlier selection.
                LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
                LargeServerDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(waitProcessExportDataEntities);
                Intent intentExport = new Intent(getContext(), TeamMapActivity.class);
                // Opens TeamMapActivity with type 1; the points themselves travel through the
                // helper, not the intent.
                intentExport.putExtra("type", 1);
                startActivity(intentExport);
                break;
        }
    }
}
