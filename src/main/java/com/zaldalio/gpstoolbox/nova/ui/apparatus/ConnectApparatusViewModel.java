/*
 * Supplies banner and pay-link data for the device-connection page. requestBannerList pushes a new
 * RequestBase into a trigger LiveData. switchMap turns each trigger into a call to
 * mAppRepository.requestBannerApparatus and exposes the result as responseBannerDataLiveData. The
 * base page request hooks return null, so only this banner stream carries data.
 */
package com.zaldalio.gpstoolbox.nova.ui.apparatus;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.apparatus.ApparatusInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;

public class ConnectApparatusViewModel extends PageViewModel<Object,Object,Object> {

    @Override
    protected Object onGetRequestParams() {
        return null;
    }

    @Override
    public LiveData<Resource<Object>> onRequestDataService(Object requestBody) {
        return null;
    }

    private final MutableLiveData<RequestBase> requestBannerDataLiveData = new MutableLiveData<>();
    /**
     * switchMap only runs the repository call while the result has an active observer, and each
     * new trigger drops the previous repository LiveData.
     */
    public LiveData<Resource<ApparatusInfo>> responseBannerDataLiveData =
            Transformations.switchMap(requestBannerDataLiveData, new Function<RequestBase, LiveData<Resource<ApparatusInfo>>>() {
                @Override
                public LiveData<Resource<ApparatusInfo>> apply(RequestBase input) {
                    return mAppRepository.requestBannerApparatus(input);
                }
            });

    public void requestBannerList(){
        // setValue must be called on the main thread. Each call creates a new RequestBase, so
        // every repeated call starts a new request.
        requestBannerDataLiveData.setValue(new RequestBase());
    }
}
