/*
 * Loads the task points of one work order and sends two follow-up actions: republishing chosen
 * points and committing a task. initData stores the WorkOrderItemInfo as mArgData. The list
 * request and the republish request both read mArgData, so initData must run before either. Each
 * action method sets a request body on a private MutableLiveData, and a switchMap over it calls
 * the repository and exposes the Resource result.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.work.task;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.google.gson.JsonArray;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestCommitWorkOrderTask;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestRepublishWorkOrderTask;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestWorkOrderTask;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.work.WorkOrderItemInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.work.WorkOrderPoint;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.lib.commui.nova.network.vo.Resource;

import java.util.List;

public class WorkOrderTaskListViewModel extends ListViewModel<WorkOrderPoint, WorkOrderItemInfo> {

    /**
     * 重新下发
     */
    private final MutableLiveData<RequestRepublishWorkOrderTask> requestRepublishWorkOrderTaskLiveData = new MutableLiveData<>();
    public LiveData<Resource<Object>> republishWorkOrderTaskResponseDataLiveData =
            Transformations.switchMap(requestRepublishWorkOrderTaskLiveData, body -> {
                return mAppRepository.requestRepublishWorkOrderTask(body);
            });

    /**
     * 任务提交
     */
    private final MutableLiveData<RequestCommitWorkOrderTask> requestCommitWorkOrderTaskLiveData = new MutableLiveData<>();
    public LiveData<Resource<Object>> commitWorkOrderTaskResponseDataLiveData =
            Transformations.switchMap(requestCommitWorkOrderTaskLiveData, body -> {
                return mAppRepository.requestCommitWorkOrderTask(body);
            });

    @Override
    public void initData(WorkOrderItemInfo argData) {
        super.initData(argData);
    }

    /**
     * pageIndex and pageDataSize are not used. Every call builds the same request from the group
     * and folder ids, so one request returns the whole list; this matches the fragment turning
     * load-more off after each refresh.
     */
    @Override
    protected LiveData<Resource<List<WorkOrderPoint>>> onRequestDataService(int pageIndex, int pageDataSize) {
        RequestWorkOrderTask requestWorkOrderTask = RequestWorkOrderTask.buildBody(mArgData.getGroupId(), mArgData.getFolderId());
        return mAppRepository.requestGetWorkOrderTask(requestWorkOrderTask);
    }


    /**
     * 重新下发任务点
     */
    public void requestRepublishWorkOrderTask(List<Long> pointIds) {
        // Copies the ids into a Gson JsonArray in list order, keeping duplicates; for example, [3,
        // 8] becomes [3,8], and an empty list gives an empty array.
        JsonArray jsonElements = new JsonArray();
        for (Long pointId : pointIds) {
            jsonElements.add(pointId);
        }
        // Unlike the list request, this body identifies the order by mArgData.getId(), with the
        // same folder id.
        requestRepublishWorkOrderTaskLiveData.setValue(RequestRepublishWorkOrderTask.buildBody(mArgData.getId(), mArgData.getFolderId(), jsonElements));
    }

    /**
     * Passes folderId and ids straight into the body without reading mArgData.
     */
    public void requestCommitWorkOrderTask(String folderId, int ids) {
        requestCommitWorkOrderTaskLiveData.setValue(RequestCommitWorkOrderTask.buildBody(folderId, ids));
    }
}
