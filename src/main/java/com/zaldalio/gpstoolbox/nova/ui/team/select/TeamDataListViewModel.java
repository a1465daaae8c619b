/*
 * Paging view model for the team data list. Each request object the fragment builds is passed
 * straight to the app repository. onGetRequestParams returns null, so requests only come from
 * parameters supplied by the caller.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.select;

import androidx.lifecycle.LiveData;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestTeamDataList;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.team.beans.TeamDataBody;
import com.lib.commui.nova.network.vo.Resource;

public class TeamDataListViewModel extends PageViewModel<RequestTeamDataList, TeamDataBody, Object> {
    @Override
    protected RequestTeamDataList onGetRequestParams() {
        return null;
    }

    @Override
    public LiveData<Resource<TeamDataBody>> onRequestDataService(RequestTeamDataList requestParams) {
        // The repository's LiveData result becomes this page's result, which the fragment reads in
        // onShowSuccessView.
        return mAppRepository.requestTeamDataList(requestParams);
    }
}
