/*
 * Loads one page of cloud folders, points, lines and areas for the filter screen, with
 * RequestCloudDataList as the page request and TeamDataBody as the page result.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.cloud.filter;

import androidx.lifecycle.LiveData;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud.RequestCloudDataList;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.team.beans.TeamDataBody;
import com.lib.commui.nova.network.vo.Resource;

public class CloudFilterViewModel extends PageViewModel<RequestCloudDataList, TeamDataBody, Object> {

    @Override
    public LiveData<Resource<TeamDataBody>> onRequestDataService(RequestCloudDataList page) {
        // The page request goes straight to the shared repository. The LiveData it returns carries
        // the request status along with the data.
        return mAppRepository.requestCloudDataList(page);
    }

    @Override
    protected RequestCloudDataList onGetRequestParams() {
        return null;
    }
}
