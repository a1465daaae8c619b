/*
 * Loads one inspection data record's detail and, separately, its edit history. The detail request
 * goes through onRequestDataService and the paging base class's request flow. The history load
 * starts when a request body is pushed into a private LiveData, which switchMap turns into a
 * repository call whose results reach observers of dataHistoryInfoLiveData.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.detail;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestInspectionDataDetail;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestInspectionDataHistory;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.inspection.EditHistoryInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;

import java.util.List;

public class DataDetailViewModel extends PageViewModel<RequestInspectionDataDetail, PointRespBody, Object> {

    /**
     * Trigger for history loads; each value set here starts one repository request through the
     * switchMap below.
     */
    private final MutableLiveData<RequestInspectionDataHistory> requestDataHistoryInfoLiveData = new MutableLiveData<>();

    /**
     * switchMap drops the previous request's LiveData when a new body arrives, so observers only
     * see results for the latest request.
     */
    public LiveData<Resource<List<EditHistoryInfo>>> dataHistoryInfoLiveData = Transformations.switchMap(requestDataHistoryInfoLiveData, new Function<RequestInspectionDataHistory, LiveData<Resource<List<EditHistoryInfo>>>>() {
        @Override
        public LiveData<Resource<List<EditHistoryInfo>>> apply(RequestInspectionDataHistory input) {
            // mAppRepository is inherited from the base class; the LiveData it returns becomes the
            // current source.
            return mAppRepository.requestDataHistoryInfo(input);
        }
    });

    @Override
    protected RequestInspectionDataDetail onGetRequestParams() {
        return null;
    }

    @Override
    public LiveData<Resource<PointRespBody>> onRequestDataService(RequestInspectionDataDetail input) {
        return mAppRepository.requestInspectionDataDetail(input);
    }

    public void requestDataHistoryInfo(RequestInspectionDataHistory body) {
        // setValue must be called on the main thread, so this is meant to be called from UI code.
        requestDataHistoryInfoLiveData.setValue(body);
    }
}
