/*
 * Backs a team VIP purchase page. The page request loads team VIP info from the repository, while
 * three trigger LiveData values drive separate calls: the benefit list of a package, creating a
 * payment order, and checking an order's status. Each public method only sets its trigger, and a
 * switchMap on it runs the repository call and exposes the result. No call order is enforced here,
 * so a caller checking an order must build that request itself.
 */
package com.zaldalio.gpstoolbox.team.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.newest.net.resp.CreateVipOrderRespBody;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.svip.CheckOrderRequest;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.svip.OrderStatusInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.team.beans.CreatePayRequest;
import com.zaldalio.gpstoolbox.team.beans.TeamVipBenefitsBody;
import com.zaldalio.gpstoolbox.team.beans.TeamVipBody;
import com.zaldalio.gpstoolbox.team.beans.TeamVipInfoRequest;
import com.lib.commui.nova.network.vo.Resource;

import java.util.List;

public class TeamVipViewModel extends PageViewModel<RequestBase, TeamVipBody, Object> {

    @Override
    protected RequestBase onGetRequestParams() {
        return null;
    }

    @Override
    public LiveData<Resource<TeamVipBody>> onRequestDataService(RequestBase requestBase) {
        return mAppRepository.requestTeamVipInfo(requestBase);
    }


    /**
     * Holds the latest benefit list request. A newer value makes switchMap drop results of the
     * earlier call for observers.
     */
    private final MutableLiveData<TeamVipInfoRequest> requestTeamVipList = new MutableLiveData<>();
    public LiveData<Resource<List<TeamVipBenefitsBody>>> requestTeamVipListResponseDataLiveData = Transformations.switchMap(requestTeamVipList, new Function<TeamVipInfoRequest, LiveData<Resource<List<TeamVipBenefitsBody>>>>() {
        @Override
        public LiveData<Resource<List<TeamVipBenefitsBody>>> apply(TeamVipInfoRequest input) {
            return mAppRepository.requestTeamVipList(input);
        }
    });

    private final MutableLiveData<CreatePayRequest> requestCreatePay = new MutableLiveData<>();
    public LiveData<Resource<CreateVipOrderRespBody>> requestCreatePayResponseDataLiveData = Transformations.switchMap(requestCreatePay, new Function<CreatePayRequest, LiveData<Resource<CreateVipOrderRespBody>>>() {
        @Override
        public LiveData<Resource<CreateVipOrderRespBody>> apply(CreatePayRequest input) {
            return mAppRepository.requestCreateTeamPay(input);
        }
    });

    private final MutableLiveData<CheckOrderRequest> requestCheckOrder = new MutableLiveData<>();
    public LiveData<Resource<OrderStatusInfo>> requestCheckOrderResponseDataLiveData = Transformations.switchMap(requestCheckOrder, new Function<CheckOrderRequest, LiveData<Resource<OrderStatusInfo>>>() {
        @Override
        public LiveData<Resource<OrderStatusInfo>> apply(CheckOrderRequest input) {
            return mAppRepository.requestTeamVipOrderStatus(input);
        }
    });

    /**
     * Wraps the package code in a request and triggers the benefit list. The call runs only once
     * requestTeamVipListResponseDataLiveData has an active observer.
     */
    public void getVipList(int package_code){
        TeamVipInfoRequest teamVipInfoRequest = new TeamVipInfoRequest(package_code);
        requestTeamVipList.setValue(teamVipInfoRequest);
    }


    /**
     * Passes the caller's request unchanged. Setting it again before the previous order call ends
     * replaces that call's results on the output.
     */
    public void requestCreatePay(CreatePayRequest createPayRequest){
        requestCreatePay.setValue(createPayRequest);
    }

    /**
     * Each call sends a new status query with the given request, so repeating it re-queries rather
     * than reusing an earlier result.
     */
    public void requestCheckOrder(CheckOrderRequest checkOrderRequest){
        requestCheckOrder.setValue(checkOrderRequest);
    }


}
