/*
 * Supplies the paged task-data requests for the inspection task list through the PageViewModel
 * base, plus two one-shot request channels. Calling requestInspectionLog or
 * requestRepublishInspection sets a trigger LiveData, and a switchMap turns each new value into a
 * repository call whose result appears on the matching response LiveData.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.task;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestInspectList;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestInspectionTaskData;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestRepublishInspection;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.inspection.InspectionInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.beans.TeamDataBody;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.Utils;

import java.util.List;

public class InspectionTaskListViewModel extends PageViewModel<RequestInspectionTaskData, TeamDataBody, Object> {

    @Override
    public LiveData<Resource<TeamDataBody>> onRequestDataService(RequestInspectionTaskData input) {
        // Each page request body built by the fragment is passed straight to the repository.
        return mAppRepository.requestInspectionTaskData(input);
    }

    private final MutableLiveData<RequestInspectList> requestInspectionLogLiveData = new MutableLiveData<>();
    /**
     * switchMap starts a new repository call for each value set on the trigger, and observers then
     * follow only the latest call's result.
     */
    public LiveData<Resource<List<InspectionInfo>>> requestInspectionLogResponseDataLiveData = Transformations.switchMap(requestInspectionLogLiveData,
            input -> mAppRepository.requestGetInspectList(input));

    private final MutableLiveData<RequestRepublishInspection> requestRepublishInspectionLiveData = new MutableLiveData<>();
    public LiveData<Resource<Object>> requestRepublishInspectionResponseDataLiveData = Transformations.switchMap(requestRepublishInspectionLiveData,
            input -> mAppRepository.requestRepublishInspection(input));

    public void requestInspectionLog() {
        // The log request is built for the team currently selected in TeamManager.
        int teamId = TeamManager.getInstance(Utils.getApp()).getCurTeamId();
        requestInspectionLogLiveData.setValue(RequestInspectList.buildLogBody(teamId));
    }

    public void requestRepublishInspection(RequestRepublishInspection body) {
        // setValue must run on the main thread; the fragment calls this from a click handler.
        requestRepublishInspectionLiveData.setValue(body);
    }

    @Override
    protected RequestInspectionTaskData onGetRequestParams() {
        return null;
    }
}
