/*
 * Shows one inspection task's items as a paged, pull-to-refresh list in which the user can tick
 * items, then either preview the ticked items on a map or resubmit the ticked points. onInitData
 * reads the task id from the host activity's intent and takes the current team id. onInitView
 * builds the list and starts a refresh. Each refresh or load-more goes through load, which
 * advances the page counter and hands a request body to the view model. Results come back through
 * onShowSuccessView or onShowErrorView, which replace or append adapter data depending on
 * isRefresh, and a successful resubmission observed in onObserve reloads from the first page.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.task;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestInspectionTaskData;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestRepublishInspection;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.inspection.InspectionInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.inspection.TaskDataEntity;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.beans.TeamDataBody;
import com.zaldalio.gpstoolbox.team.ui.TeamMapActivity;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.ArrayList;
import java.util.List;

public class InspectionTaskFragment extends PageFragment<RequestInspectionTaskData, TeamDataBody, Object> {

    @BindView(R.id.title_view) TitleView titleView;
    @BindView(R.id.tv_see) TextView tvSee;
    @BindView(R.id.recycler_view) LRecyclerView recyclerView;

    private InspectionTaskListViewModel viewModel;
    private int teamId;
    private int taskId;
    private BusinessBaseAdapter<TaskDataEntity, InspectionTaskListViewHolder> dataAdapter;

    /**
     * Number of the last page requested; load increments it before building the request, so
     * resetting it to 0 makes the next request ask for page 1.
     */
    private int page;
    /**
     * A response with fewer entities than this is treated as the last page.
     */
    private int pageSize = 20;
    /**
     * Set true by the refresh paths and false by load-more; decides whether the next successful
     * response replaces the list or appends to it.
     */
    private boolean isRefresh;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    @Override
    protected PageViewModel<RequestInspectionTaskData, TeamDataBody, Object> getViewModel() {
        return viewModel;
    }

    @Override
    protected void onShowErrorView(String errorMsg) {
        showToast(errorMsg);
        // Undoes the increment made by load so the next load-more asks for the same page again.
        page--;
        recyclerView.refreshComplete(0);
    }

    @Override
    protected void onShowSuccessView(Resource<TeamDataBody> response) {
        TeamDataBody resp;
        switch (response.getStatus()) {
            case SUCCESS:
                resp = response.getData();
                // Only a refresh clears the old rows; a load-more response is appended below them.
                if (isRefresh) {
                    dataAdapter.clearData();
                }
                if (resp != null) {
                    List<TaskDataEntity> entities = new ArrayList<>();
                    // A null or empty point list gives an empty page, which still reaches
                    // refreshComplete(0) and marks the end of data below.
                    if (resp.getPoint() != null && resp.getPoint().size() > 0) {
                        for (PointRespBody b : resp.getPoint()) {
                            entities.add(new TaskDataEntity(b));
                        }
                    }
                    dataAdapter.addListData(entities);
                    recyclerView.refreshComplete(entities.size());
                    mLRecyclerViewAdapter.notifyDataSetChanged();

                    // With pageSize 20, a page of 20 entities keeps load-more enabled, while a
                    // page of 13 stops further paging.
                    if (entities.size() < pageSize) {
                        recyclerView.setNoMore(true);
                    } else {
                        recyclerView.setNoMore(false);
                    }
                } else {
                    // A missing body is treated as having no more data.
                    recyclerView.refreshComplete(0);
                    recyclerView.setNoMore(true);
                }
                break;
            case ERROR:
                // Unlike onShowErrorView, this branch leaves page advanced.
                recyclerView.refreshComplete(0);
                break;
        }
    }

    @Override
    public void onDependencyInject() {
        viewModel = new ViewModelProvider(this).get(InspectionTaskListViewModel.class);
    }

    @Override
    public void onObserve() {
        super.onObserve();
        // The loading view shown on submit is dismissed in both outcomes; on success the list
        // reloads from page 1 as a refresh.
        viewModel.requestRepublishInspectionResponseDataLiveData.observe(this, response -> {
            dismissLoadingView();
            switch (response.getStatus()) {
                case SUCCESS:
                    isRefresh = true;
                    page = 0;
                    load();
                    break;
                case ERROR:
                    showToast(response.getMessage());
                    break;
            }
        });
    }

    private BusinessBaseAdapter<TaskDataEntity, InspectionTaskListViewHolder> getAdapter() {
        return new BusinessBaseAdapter<TaskDataEntity, InspectionTaskListViewHolder>() {
            @Override
            public InspectionTaskListViewHolder onCreateContentViewHolder() {
                return new InspectionTaskListViewHolder(this, new ResultListener<TaskDataEntity>() {
                    @Override
                    public void onCallback(int position, TaskDataEntity data) {
                        // Only type 2 entries, whose point uuid is read here, open the detail
                        // page; taps on other types do nothing.
                        if (data.getType() == 2) {
                            CommonActivity.startPageByInspectionDataDetail(getContext(), teamId, taskId, data.getPoint().getUuid());
                        }
                    }
                });
            }
        };
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // If the intent is null, the host activity is closed and the ids stay unset.
        Intent intent = getLifecycleActivity().getIntent();
        if (intent == null) {
            getLifecycleActivity().finish();
            return;
        }
        // The task id comes from the InspectionInfo passed in the "DATA" extra.
        InspectionInfo info = intent.getParcelableExtra("DATA");
        taskId = info.getId();
        teamId = TeamManager.getInstance(getContext()).getCurTeamId();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        initDataRecyclerView();
        // This starts the first load through the refresh listener set below; nothing else in this
        // class starts the initial load.
        recyclerView.refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_inspection_task;
    }

    private void initDataRecyclerView() {
        //设置头部加载颜色
        recyclerView.setHeaderViewColor(R.color.colorAccent, R.color.text_black, android.R.color.white);
        //设置底部加载颜色
        recyclerView.setFooterViewColor(R.color.colorAccent, R.color.text_black, android.R.color.white);
        dataAdapter = getAdapter();
        // dataAdapter is wrapped so the list can show its loading header and footer, which is why
        // the wrapper is notified after data changes.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(dataAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mLRecyclerViewAdapter);
        ColorItemDecoration decoration = new ColorItemDecoration();
        decoration.setColor(getResources().getColor(R.color.color_gray));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setHasFixedSize(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // page is not reset here, so load asks for the page after the last one.
                isRefresh = false;
                load();
            }
        });
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 0;
                load();
            }
        });
    }

    private void load() {
        // After a refresh page goes from 0 to 1; each later load-more asks for 2, 3 and so on.
        page++;
        viewModel.commitPageData(RequestInspectionTaskData.buildBody(teamId, taskId, page, pageSize));
    }

    @OnClick({R.id.tv_see, R.id.tv_confirm})
    public void onClick(View view) {
        // Rapid repeated taps are ignored.
        if (UIUtils.isDoubleClick()) return;
        List<TaskDataEntity> entities = dataAdapter.getListData();
        List<CloudDataEntity> dataEntities = new ArrayList<>();
        List<String> pointUuids = new ArrayList<>();
        // Ticked entries are gathered by type: 2 is built from the entry's point, 3 from its line
        // and 4 from its area; entries of any other type are skipped. Only points add a uuid for
        // resubmission.
        for (TaskDataEntity e : entities) {
            if (e.isSelected()) {
                switch (e.getType()) {
                    case 2:
                        dataEntities.add(new CloudDataEntity(e.getPoint()));
                        pointUuids.add(e.getPoint().getUuid());
                        break;
                    case 4:
                        dataEntities.add(new CloudDataEntity(e.getArea()));
                        break;
                    case 3:
                        dataEntities.add(new CloudDataEntity(e.getLine()));
                        break;
                }
            }
        }
        // With nothing usable ticked, both buttons stop here after a toast.
        if (dataEntities.size() == 0) {
            ToastUtils.showToast("请选择标记点");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_see:
                // The earlier selection is cleared first so the map screen gets only the current
                // one; it is opened with type 3.
                LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
                LargeServerDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(dataEntities);
                Intent intent = new Intent(getContext(), TeamMapActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.tv_confirm:
                showLoadingView(StringUtils.getString(R.string.submit_ing));
                // Only point uuids are sent; ticked lines and areas are left out of this request.
                viewModel.requestRepublishInspection(new RequestRepublishInspection(taskId, pointUuids));
                break;
        }
    }
}
