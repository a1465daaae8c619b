/*
 * Loads pages of a team's inspections filtered by status, and deletes an inspection. The team id
 * and status are kept in fields and read each time a page request is built, so a status change
 * takes effect on the next load. Delete requests are pushed into a LiveData that switchMap turns
 * into repository calls.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.list;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestDeleteInspect;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestInspectList;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.inspection.InspectionInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.lib.commui.nova.network.vo.Resource;

import java.util.List;

public class InspectionListViewModel extends ListViewModel<InspectionInfo, Integer> {

    /**
     * -1 is the default and matches the fragment's all tab; the fragment uses 0 for in progress
     * and 1 for completed.
     */
    int mInspectStatus = -1;
    private int mTeamId;

    @Override
    public void initData(Integer data) {
        // A null id is ignored, which skips the base initialization and leaves mTeamId at 0.
        if (data == null) return;
        super.initData(data);
        this.mTeamId = data;
    }

    public void setRequestInspectStatus(int status) {
        this.mInspectStatus = status;
    }

    @Override
    protected LiveData<Resource<List<InspectionInfo>>> onRequestDataService(int curPageIndex, int pageSize) {
        // The page index and size come from the base list model; the team and status are read at
        // the moment the request is built.
        return mAppRepository.requestGetInspectList(RequestInspectList.buildBody(curPageIndex, pageSize, mTeamId, mInspectStatus));
    }

    private final MutableLiveData<RequestDeleteInspect> requestDeleteInspectLiveData = new MutableLiveData<>();

    /**
     * A new delete request replaces the previous source, so only the latest delete's result
     * reaches the fragment.
     */
    public LiveData<Resource<Object>> deleteInspectResponseDataLiveData = Transformations.switchMap(requestDeleteInspectLiveData, new Function<RequestDeleteInspect, LiveData<Resource<Object>>>() {
        @Override
        public LiveData<Resource<Object>> apply(RequestDeleteInspect input) {
            return mAppRepository.requestDeleteInspect(input);
        }
    });


    public void requestDeleteWorkOrder(int id) {
        // Sends the team id that was stored by initData along with the inspection id.
        requestDeleteInspectLiveData.setValue(RequestDeleteInspect.buildBody(id, mTeamId));
    }
}
