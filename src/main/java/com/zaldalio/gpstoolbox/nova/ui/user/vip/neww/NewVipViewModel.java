/*
 * Loads the VIP plan list and drives the two payment requests for the VIP screen. The list load
 * uses the version passed to setVipListRequest, so that call must come before the base class
 * starts loading. Order creation and order status checks each feed a request object into a
 * MutableLiveData, and switchMap turns each new value into a repository call. Callers observe the
 * matching response LiveData fields.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.vip.neww;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.newest.net.resp.CreateVipOrderRespBody;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.svip.CheckOrderRequest;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestByVersion;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.vip.RequestCreateVipPay;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.svip.OrderStatusInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.vip.NewVipInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.lib.commui.nova.network.vo.Resource;

import java.util.List;

public class NewVipViewModel extends ListViewModel<NewVipInfo, Object> {
    /**
     * vip 列表请求的参数
     */
    private RequestByVersion reqVersion;


    /**
     * Replaces the request used by later list loads. The version is kept until the next call.
     */
    public void setVipListRequest(int ver) {
        reqVersion = new RequestByVersion(ver);
    }

    @Override
    protected LiveData<Resource<List<NewVipInfo>>> onRequestDataService(int pageIndex, int pageDataSize) {
        // The page arguments are ignored, so every load requests the whole list with the stored
        // version.
        return mAppRepository.requestGetNewVipList(reqVersion);
    }

    //生成会员订单-----------------------
    private final MutableLiveData<RequestCreateVipPay> requestCreatePay = new MutableLiveData<>();
    /**
     * switchMap calls the repository for each new order request and follows only the latest
     * result, so earlier in-flight responses no longer reach observers. No request is made while
     * this LiveData has no active observer.
     */
    public LiveData<Resource<CreateVipOrderRespBody>> requestCreatePayResponseDataLiveData =
            Transformations
                    .switchMap(requestCreatePay, new Function<RequestCreateVipPay, LiveData<Resource<CreateVipOrderRespBody>>>() {

                        @Override
                        public LiveData<Resource<CreateVipOrderRespBody>> apply(RequestCreateVipPay input) {
                            return mAppRepository.requestCreateNewVipPay(input);
                        }
                    });

    public void requestCreatePay(RequestCreateVipPay bodyCreateOrder) {
        // setValue must be called on the main thread. Every call starts a new order creation
        // request through the switchMap above.
        requestCreatePay.setValue(bodyCreateOrder);
    }

    //查询会费订单是否支付成功-----------------------
    //order status
    private final MutableLiveData<CheckOrderRequest> requestCheckOrder = new MutableLiveData<>();
    /**
     * This works the same way as order creation. Each CheckOrderRequest set below starts a status
     * query, and only the latest query's result is delivered.
     */
    public LiveData<Resource<OrderStatusInfo>> requestCheckOrderResponseDataLiveData =
            Transformations
                    .switchMap(requestCheckOrder, new Function<CheckOrderRequest, LiveData<Resource<OrderStatusInfo>>>() {

                        @Override
                        public LiveData<Resource<OrderStatusInfo>> apply(CheckOrderRequest input) {
                            return mAppRepository.requestNewVipOrderStatus(input);
                        }
                    });

    public void requestCheckOrder(CheckOrderRequest bodyCreateOrder) {
        requestCheckOrder.setValue(bodyCreateOrder);
    }
}
