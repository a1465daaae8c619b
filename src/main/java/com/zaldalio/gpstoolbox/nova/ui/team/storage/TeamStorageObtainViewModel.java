/*
 * Exposes three request pipelines for team storage and inherits page loading of storage benefits
 * from PageViewModel. For each pipeline, a public method puts a request body into a private
 * MutableLiveData, and a public LiveData built with Transformations.switchMap turns each new body
 * into a repository call. switchMap only subscribes to the repository LiveData it returned most
 * recently, so a newer request replaces the result stream of an older one. The repository function
 * runs only while the result LiveData has an active observer, so a screen must observe it to
 * receive the outcome.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.storage;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.newest.net.resp.CreateVipOrderRespBody;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.svip.CheckOrderRequest;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestByVersion;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestObtainStorage;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestObtainStoragePay;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.svip.OrderStatusInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.map.TeamMapBenefits;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.team.beans.CloudSizeBody;
import com.lib.commui.nova.network.vo.Resource;

public class TeamStorageObtainViewModel extends PageViewModel<RequestObtainStorage, TeamMapBenefits, Object> {
        @Override
        public LiveData<Resource<TeamMapBenefits>> onRequestDataService(RequestObtainStorage request) {
            // Page-loading hook that PageViewModel calls; it passes the request through to the
            // repository unchanged.
            return mAppRepository.requestObtainTeamStorageBenefits(request);
        }

        @Override
        protected RequestObtainStorage onGetRequestParams() {
            return null;
        }

    /**
     * Trigger for order creation; only requestCreateVipOrderStorage writes to it.
     */
    private final MutableLiveData<RequestObtainStoragePay> requestCreateVipOrderStorageLiveData = new MutableLiveData<>();

    /**
     * Each body set on the trigger starts a new order-creation call, and observers then see the
     * Resource from that call.
     */
    public LiveData<Resource<CreateVipOrderRespBody>> requestCreateVipOrderStorageDataLiveData = Transformations
            .switchMap(requestCreateVipOrderStorageLiveData, new Function<RequestObtainStoragePay, LiveData<Resource<CreateVipOrderRespBody>>>() {
                @Override
                public LiveData<Resource<CreateVipOrderRespBody>> apply(RequestObtainStoragePay body) {
                    return mAppRepository.requestCreateVipOrderStorage(body);
                }
            });

    /**
     * Chooses the payment body from isAlipay. For example, ("12", 3, true) builds an Alipay body
     * and ("12", 3, false) builds a WeChat Pay body. setValue must be called on the main thread.
     */
    public void requestCreateVipOrderStorage(String teamid, int buy_num, boolean isAlipay) {
        RequestObtainStoragePay body;
        if (isAlipay) {
            body = RequestObtainStoragePay.buildAliPay(teamid, buy_num);
        } else {
            body = RequestObtainStoragePay.buildWXPay(teamid, buy_num);
        }
        requestCreateVipOrderStorageLiveData.setValue(body);
    }

    /**
     * Trigger for order-status checks, written only by requestCheckOrder.
     */
    private final MutableLiveData<CheckOrderRequest> requestCheckOrder = new MutableLiveData<>();

    /**
     * Maps each check request to the team-storage order status lookup in the repository.
     */
    public LiveData<Resource<OrderStatusInfo>> requestCheckOrderResponseDataLiveData = Transformations
            .switchMap(requestCheckOrder, new Function<CheckOrderRequest, LiveData<Resource<OrderStatusInfo>>>() {
                @Override
                public LiveData<Resource<OrderStatusInfo>> apply(CheckOrderRequest requestBody) {
                    return mAppRepository.requestTeamStorageVipOrderStatus(requestBody);
                }
            });

    /**
     * The body is passed on unchanged, so the caller builds the CheckOrderRequest.
     */
    public void requestCheckOrder(CheckOrderRequest requestBody) {
        requestCheckOrder.setValue(requestBody);
    }

    /**
     * Trigger for team storage size lookups, written only by requestTeamSize.
     */
    private final MutableLiveData<RequestByVersion> requestTeamSize = new MutableLiveData<>();

    /**
     * Each RequestByVersion set on the trigger produces a repository size request, and its
     * CloudSizeBody result is emitted here.
     */
    public LiveData<Resource<CloudSizeBody>> requestTeamSizeResponseDataLiveData = Transformations
            .switchMap(requestTeamSize, new Function<RequestByVersion, LiveData<Resource<CloudSizeBody>>>() {
                @Override
                public LiveData<Resource<CloudSizeBody>> apply(RequestByVersion input) {
                    return mAppRepository.requestTeamSize(input);
                }
            });

    /**
     * Must run on the main thread because it uses setValue.
     */
    public void requestTeamSize(RequestByVersion params) {
        requestTeamSize.setValue(params);
    }

}
