/*
 * Supplies the data for the move screen. The folder listing comes from onRequestDataService, which
 * passes the request to the repository's requestInspectionDataList. Moves are driven by a request
 * LiveData: moveData stores a request body, and switchMap turns each new body into a repository
 * call whose result the fragment observes.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.move;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestInspectionDataList;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestMoveInspectionData;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.team.beans.TeamDataBody;
import com.lib.commui.nova.network.vo.Resource;

public class InspectionMoveViewModel extends PageViewModel<RequestInspectionDataList, TeamDataBody, Object> {

    private final MutableLiveData<RequestMoveInspectionData> requestMoveDataLiveData = new MutableLiveData<>();

    @Override
    public LiveData<Resource<TeamDataBody>> onRequestDataService(RequestInspectionDataList input) {
        return mAppRepository.requestInspectionDataList(input);
    }


    /**
     * switchMap starts one repository call each time the request value changes and forwards only
     * the most recent call's results, so the result of an older move request stops being delivered
     * once a newer one is set.
     */
    public LiveData<Resource<Object>> moveInspectDataResponseDataLiveData =
            Transformations.switchMap(requestMoveDataLiveData, new Function<RequestMoveInspectionData, LiveData<Resource<Object>>>() {
                @Override
                public LiveData<Resource<Object>> apply(RequestMoveInspectionData new_param) {
                    return mAppRepository.requestMoveInspectionData(new_param);
                }
            });

    public void moveData(RequestMoveInspectionData body){
        // setValue has to be called on the main thread, which is where the fragment's click
        // handler runs.
        requestMoveDataLiveData.setValue(body);
    }


    @Override
    protected RequestInspectionDataList onGetRequestParams() {
        return null;
    }

}
