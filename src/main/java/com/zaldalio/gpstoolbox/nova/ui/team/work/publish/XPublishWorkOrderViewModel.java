/*
 * Serves a work-order publishing page. Publishing goes through the PageViewModel hook
 * onRequestDataService, while details load through a separate LiveData pair.
 * requestWorkOrderDetails pushes a request body into the private trigger, and switchMap turns each
 * body into a repository call whose Resource reaches observers.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.work.publish;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestDetailsWorkOrder;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestPublishWorkOrder;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.work.WorkOrderItemInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;

public class XPublishWorkOrderViewModel extends PageViewModel<RequestPublishWorkOrder, Object,Object> {

    /**
     * 请求工单详情
     */
    private final MutableLiveData<RequestDetailsWorkOrder> requestWorkOrderDetailsLiveData = new MutableLiveData<>();
    /**
     * switchMap only runs while this LiveData has an active observer. A newer request body
     * replaces the previous source, so only the latest result is emitted.
     */
    public LiveData<Resource<WorkOrderItemInfo>> workOrderDetailsResponseDataLiveData =
            Transformations.switchMap(requestWorkOrderDetailsLiveData, body -> {
                return mAppRepository.requestWorkOrderDetails(body);
            });

    @Override
    public LiveData<Resource<Object>> onRequestDataService(RequestPublishWorkOrder requestPublishWorkOrder) {
        return mAppRepository.requestPublishWorkOrder(requestPublishWorkOrder);
    }

    @Override
    protected RequestPublishWorkOrder onGetRequestParams() {
        return null;
    }

    public void requestWorkOrderDetails(int workOrderId) {
        requestWorkOrderDetailsLiveData.setValue(RequestDetailsWorkOrder.buildBody(workOrderId));
    }

}
