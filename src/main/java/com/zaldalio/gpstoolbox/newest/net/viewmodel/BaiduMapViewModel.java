/*
 * Runs a route-plan search through the app repository and exposes the outcome as LiveData of
 * Resource. Each request given to searchPlanLine enters a private MutableLiveData, and switchMap
 * swaps in the repository's result stream for it.
 */
package com.zaldalio.gpstoolbox.newest.net.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.newest.net.resp.BaiduPlanResultBody;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.baidu.RequestSearchPlanLine;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;

public class BaiduMapViewModel extends PageViewModel<Object, Object, Object> {

    @Override
    protected Object onGetRequestParams() {
        return null;
    }

    @Override
    public LiveData<Resource<Object>> onRequestDataService(Object requestParams) {
        return null;
    }

    private final MutableLiveData<RequestSearchPlanLine> searchPlanLineLiveData = new MutableLiveData<>();

    /**
     * switchMap stops forwarding the previous request's stream when a new request arrives, and the
     * repository is queried only while this LiveData has an active observer.
     */
    public LiveData<Resource<BaiduPlanResultBody>> searchPlanLineResponseDataLiveData = Transformations.switchMap(searchPlanLineLiveData,
            new Function<RequestSearchPlanLine, LiveData<Resource<BaiduPlanResultBody>>>() {
                @Override
                public LiveData<Resource<BaiduPlanResultBody>> apply(RequestSearchPlanLine input) {
                    return mAppRepository.requestSearchPlanLine(input);
                }
            }
    );


    public void searchPlanLine(RequestSearchPlanLine requestSearchPlanLine) {
        // setValue must run on the main thread, and each call, even with an equal request, starts
        // a new repository call.
        searchPlanLineLiveData.setValue(requestSearchPlanLine);
    }
}
