/*
 * Drives the paged inspection-data list and three one-shot operations on it: adding a folder,
 * deleting data and adding data to a team. Each operation has a private MutableLiveData trigger
 * and a public result LiveData built with `Transformations.switchMap`. Calling the matching method
 * posts a request into the trigger, and switchMap calls the inherited `mAppRepository` to produce
 * the result. The result LiveData must have an active observer for any repository call to happen.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.data;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestAddInspectionFolder;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestDeleteAndAddInspectionData;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestInspectionDataList;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.team.beans.TeamDataBody;
import com.lib.commui.nova.network.vo.Resource;

public class InspectionDataViewModel extends PageViewModel<RequestInspectionDataList, TeamDataBody, Object> {

    @Override
    public LiveData<Resource<TeamDataBody>> onRequestDataService(RequestInspectionDataList requestBody) {
        return mAppRepository.requestInspectionDataList(requestBody);
    }

    @Override
    protected RequestInspectionDataList onGetRequestParams() {
        return null;
    }

    /**
     * Holds the latest add-folder request; its only writer is addInspectionFolder.
     */
    private final MutableLiveData<RequestAddInspectionFolder> requestAddInspectionFolderLiveData = new MutableLiveData<>();

    /**
     * Each new request starts a new repository call, and observers see only the newest call's
     * resources; an earlier call's LiveData is dropped from the chain.
     */
    public LiveData<Resource<Object>> addFolderDataLiveData = Transformations
            .switchMap(requestAddInspectionFolderLiveData, new Function<RequestAddInspectionFolder, LiveData<Resource<Object>>>() {
                @Override
                public LiveData<Resource<Object>> apply(RequestAddInspectionFolder input) {
                    return mAppRepository.requestAddInspectionFolder(input);
                }
            });

    /**
     * Uses setValue, so per the LiveData contract this must be called on the main thread.
     */
    public void addInspectionFolder(RequestAddInspectionFolder requestBody) {
        requestAddInspectionFolderLiveData.setValue(requestBody);
    }

    /**
     * Delete and add share the request type but use separate triggers, so a delete never fires the
     * add-data chain or the reverse.
     */
    private final MutableLiveData<RequestDeleteAndAddInspectionData> requestDeleteDataLiveData = new MutableLiveData<>();

    public LiveData<Resource<Object>> deleteInspectDataResponseDataLiveData = Transformations
            .switchMap(requestDeleteDataLiveData, new Function<RequestDeleteAndAddInspectionData, LiveData<Resource<Object>>>() {
                @Override
                public LiveData<Resource<Object>> apply(RequestDeleteAndAddInspectionData input) {
                    return mAppRepository.requestDeleteInspectionData(input);
                }
            });

    public void deleteData(RequestDeleteAndAddInspectionData requestBody) {
        requestDeleteDataLiveData.setValue(requestBody);
    }

    private final MutableLiveData<RequestDeleteAndAddInspectionData> requestAddDataLiveData = new MutableLiveData<>();

    /**
     * Same switchMap pattern as delete, but routed to requestAddInspectionData.
     */
    public LiveData<Resource<Object>> addDataResponseDataLiveData = Transformations
            .switchMap(requestAddDataLiveData, new Function<RequestDeleteAndAddInspectionData, LiveData<Resource<Object>>>() {
                @Override
                public LiveData<Resource<Object>> apply(RequestDeleteAndAddInspectionData input) {
                    return mAppRepository.requestAddInspectionData(input);
                }
            });

    /**
     * Setting a request emits even if it equals the previous one, so a repeated tap with the same
     * body sends another request.
     */
    public void addDataToTeam(RequestDeleteAndAddInspectionData requestBody) {
        requestAddDataLiveData.setValue(requestBody);
    }

}
