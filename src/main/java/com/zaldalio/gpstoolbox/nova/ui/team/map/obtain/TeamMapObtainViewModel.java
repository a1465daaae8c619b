/*
 * Backs the team map purchase screen with three request streams. Benefits for a given count come
 * through PageViewModel's page-data path, served by onRequestDataService. Order creation and
 * order-status checks each use a MutableLiveData trigger switch-mapped to a repository call, so
 * each setValue starts a fresh request and observers see only the newest request's result.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.map.obtain;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.newest.net.resp.CreateVipOrderRespBody;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.svip.CheckOrderRequest;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestObtainMap;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestObtainMapPay;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.svip.OrderStatusInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.map.TeamMapBenefits;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;

public class TeamMapObtainViewModel extends PageViewModel<RequestObtainMap, TeamMapBenefits, Object> {

    private final MutableLiveData<RequestObtainMapPay> requestCreateVipOrderMapLiveData = new MutableLiveData<>();

    /**
     * switchMap detaches from the previous request's LiveData whenever a new pay request is set.
     */
    public LiveData<Resource<CreateVipOrderRespBody>> requestCreateVipOrderMapDataLiveData =
            Transformations.switchMap(requestCreateVipOrderMapLiveData, new Function<RequestObtainMapPay, LiveData<Resource<CreateVipOrderRespBody>>>() {
                @Override
                public LiveData<Resource<CreateVipOrderRespBody>> apply(RequestObtainMapPay input) {
                    return mAppRepository.requestCreateVipOrderMap(input);
                }
            });

    @Override
    protected RequestObtainMap onGetRequestParams() {
        // Returns null; on this screen requests start from the fragment's commitPageData calls.
        return null;
    }

    @Override
    public LiveData<Resource<TeamMapBenefits>> onRequestDataService(RequestObtainMap requestParams) {
        return mAppRepository.requestObtainTeamMapBenefits(requestParams);
    }

    public void requestCreateVipOrderMap(String device_id, int num, boolean isAliPay) {
        // The channel flag selects the Alipay or WeChat builder for the same device id and count.
        requestCreateVipOrderMapLiveData.setValue(isAliPay ? RequestObtainMapPay.buildAliPay(device_id, num) : RequestObtainMapPay.buildWXPay(device_id, num));
    }


    /**
     * 检测
     */
    private final MutableLiveData<CheckOrderRequest> requestCheckOrder = new MutableLiveData<>();
    public LiveData<Resource<OrderStatusInfo>> requestCheckOrderResponseDataLiveData =
            Transformations.switchMap(requestCheckOrder, new Function<CheckOrderRequest, LiveData<Resource<OrderStatusInfo>>>() {
                @Override
                public LiveData<Resource<OrderStatusInfo>> apply(CheckOrderRequest input) {
                    return mAppRepository.requestTeamMapVipOrderStatus(input);
                }
            });

    /**
     * Each call starts a new status request even with the same order number, because setValue
     * always dispatches; the fragment's polling loop depends on this.
     */
    public void requestCheckOrder(CheckOrderRequest request) {
        requestCheckOrder.setValue(request);
    }
}
