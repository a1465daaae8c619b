/*
 * Pages the work orders of one team, filtered by status, and deletes single orders. initData
 * stores the team id and setRequestWorkOrderStatus chooses the filter; both are read each time
 * ListViewModel asks onRequestDataService for a page. Deletion uses a switchMap trigger, so each
 * order id set on it becomes one repository call whose Resource is emitted on
 * deleteWorkOrderResponseDataLiveData.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.work;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestDeleteWorkOrder;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestWorkOrder;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.work.WorkOrderItemInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.lib.commui.nova.network.vo.Resource;

import java.util.List;

public class WorkOrderViewModel extends ListViewModel<WorkOrderItemInfo, Integer> {
    private int mTeamId;
    /**
     * The list fragment sets 0 for all, 1 for in progress and 2 for completed.
     */
    int mWorkOrderStatus = 0;

    @Override
    public void initData(Integer teamId) {
        // A null id is ignored completely: the base class is not initialised and the stored team
        // id keeps its previous value.
        if (teamId == null) {
            return;
        }
        super.initData(teamId);
        mTeamId = teamId;
    }

    /**
     * This only changes the filter for later page requests; the caller must trigger a reload to
     * see it.
     */
    public void setRequestWorkOrderStatus(int status) {
        mWorkOrderStatus = status;
    }

    @Override
    protected LiveData<Resource<List<WorkOrderItemInfo>>> onRequestDataService(int requestRangeStart, int requestCount) {
            // The base class supplies the range start and count; the team id and status filter
            // come from the fields.
            RequestWorkOrder body = RequestWorkOrder.buildBody(requestRangeStart, requestCount, mTeamId, mWorkOrderStatus);
            return mAppRepository.requestGetWorkOrder(body);

    }

    private final MutableLiveData<RequestDeleteWorkOrder> requestDeleteWorkOrderLiveData = new MutableLiveData<>();

    public LiveData<Resource<Object>> deleteWorkOrderResponseDataLiveData = Transformations
            .switchMap(requestDeleteWorkOrderLiveData, new Function<RequestDeleteWorkOrder, LiveData<Resource<Object>>>() {
                @Override
                public LiveData<Resource<Object>> apply(RequestDeleteWorkOrder params) {
                    return mAppRepository.requestDeleteWorkOrder(params);
                }
            });


    /**
     * Builds the delete body from the order id alone. The result appears on
     * deleteWorkOrderResponseDataLiveData only while that LiveData is observed.
     */
    public void requestDeleteWorkOrder(int orderid) {
        requestDeleteWorkOrderLiveData.setValue(RequestDeleteWorkOrder.buildBody(orderid));
    }
}
