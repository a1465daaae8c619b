/*
 * Serves the fragment's two network calls through the repository. Publishing goes through
 * onRequestDataService, which PageViewModel runs for commitPageData. Loading details is driven by
 * requestWorkOrderDetails pushing a request into a LiveData. switchMap turns that request into a
 * repository call whose result the fragment observes.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.publish;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestInspectDetail;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestPublishInspect;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.inspection.InspectionInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;

public class InspectionPublishVieModel extends PageViewModel<RequestPublishInspect, Object, Object> {

    private final MutableLiveData<RequestInspectDetail> requestInspectDetailsLiveData = new MutableLiveData<>();
    /**
     * Each new request value starts a fresh repository call, and observers follow only the latest
     * one. The call runs only while the result is observed.
     */
    public LiveData<Resource<InspectionInfo>> inspectDetailsResponseDataLiveData = Transformations.switchMap(requestInspectDetailsLiveData, new Function<RequestInspectDetail, LiveData<Resource<InspectionInfo>>>() {
        @Override
        public LiveData<Resource<InspectionInfo>> apply(RequestInspectDetail input) {
            return mAppRepository.requestInspectDetails(input);
        }
    });

    @Override
    public LiveData<Resource<Object>> onRequestDataService(RequestPublishInspect biz) {
        return mAppRepository.requestPublishInspect(biz);
    }

    public void requestWorkOrderDetails(int inspectionId) {
        // setValue must be called on the main thread.
        requestInspectDetailsLiveData.setValue(RequestInspectDetail.buildBody(inspectionId));
    }

    @Override
    protected RequestPublishInspect onGetRequestParams() {
        return null;
    }
}
