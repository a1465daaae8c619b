/*
 * Supplies the data for the super VIP page: the main page info through PageViewModel's request
 * hook, plus three trigger/result pairs for the plan list, creating a payment order and checking
 * an order's status. Each public trigger method writes a request object into a MutableLiveData,
 * and switchMap turns every new value into a repository call whose LiveData it exposes. Because
 * switchMap swaps sources, observers only see results from the latest request of each kind. The
 * repository call runs only while the result LiveData has an active observer, and the triggers use
 * setValue, so they must be called on the main thread.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.svip;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.newest.net.resp.CreateVipOrderRespBody;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.svip.CheckOrderRequest;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.svip.VersionRequest;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.svip.OrderStatusInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.svip.SuperVipBenefits;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.svip.SuperVipInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.team.beans.CreatePayRequest;
import com.lib.commui.nova.network.vo.Resource;

import java.util.List;

public class SuperVipViewModel extends PageViewModel<VersionRequest, SuperVipInfo, Object> {
    @Override
    public LiveData<Resource<SuperVipInfo>> onRequestDataService(VersionRequest requestBody) {
        return mAppRepository.requestSuperVipInfo(requestBody);
    }

    @Override
    protected VersionRequest onGetRequestParams() {
        return null;
    }

    private final MutableLiveData<VersionRequest> requestSuperVipList = new MutableLiveData<>();
    /**
     * Observe this to get plan-list results; each new trigger value replaces the previous
     * repository source.
     */
    public LiveData<Resource<List<SuperVipBenefits>>> requestSuperVipListResponseDataLiveData = Transformations.switchMap(requestSuperVipList,
            new Function<VersionRequest, LiveData<Resource<List<SuperVipBenefits>>>>() {
                @Override
                public LiveData<Resource<List<SuperVipBenefits>>> apply(VersionRequest input) {
                    return mAppRepository.requestSuperVipList(input);
                }
            });

    /**
     * Every call builds a new request, so asking again for the same version still starts a fresh
     * list request.
     */
    public void getVipList(int version) {
        requestSuperVipList.setValue(new VersionRequest(version));
    }

    private final MutableLiveData<CreatePayRequest> requestCreatePay = new MutableLiveData<>();
    /**
     * Observe this for the order created from the latest requestCreatePay call.
     */
    public LiveData<Resource<CreateVipOrderRespBody>> requestCreatePayResponseDataLiveData = Transformations.switchMap(requestCreatePay,
            new Function<CreatePayRequest, LiveData<Resource<CreateVipOrderRespBody>>>() {
                @Override
                public LiveData<Resource<CreateVipOrderRespBody>> apply(CreatePayRequest input) {
                    return mAppRepository.requestCreateSuperVipPay(input);
                }
            });

    public void requestCreatePay(CreatePayRequest request) {
        requestCreatePay.setValue(request);
    }

    private final MutableLiveData<CheckOrderRequest> requestCheckOrder = new MutableLiveData<>();
    /**
     * Observe this for the status of the order named by the latest requestCheckOrder call.
     */
    public LiveData<Resource<OrderStatusInfo>> requestCheckOrderResponseDataLiveData = Transformations.switchMap(requestCheckOrder,
            new Function<CheckOrderRequest, LiveData<Resource<OrderStatusInfo>>>() {
                @Override
                public LiveData<Resource<OrderStatusInfo>> apply(CheckOrderRequest input) {
                    return mAppRepository.requestSuperVipOrderStatus(input);
                }
            });

    /**
     * Calling this repeatedly polls again, because each setValue makes switchMap issue a new
     * status request.
     */
    public void requestCheckOrder(CheckOrderRequest request) {
        requestCheckOrder.setValue(request);
    }
}
