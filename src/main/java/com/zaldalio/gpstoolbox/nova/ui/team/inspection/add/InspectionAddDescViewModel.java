/*
 * Wraps two server calls for an inspection description: a save request whose body comes from the
 * caller, and an image upload driven by a file path. Setting a path on the private trigger re-runs
 * the upload through switchMap, so observers of the public response see the result for the latest
 * path only.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.add;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.newest.net.resp.OssUpFileRespBody;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestSaveInspectionDesc;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;

public class InspectionAddDescViewModel extends PageViewModel<RequestSaveInspectionDesc, Object, Object> {

    private final MutableLiveData<String> requestSaveImageLiveData = new MutableLiveData<>();
    /**
     * Each new path set on the trigger calls the repository again, and the result for the previous
     * path stops being forwarded.
     */
    public LiveData<Resource<OssUpFileRespBody>> saveImageResponseDataLiveData = Transformations.switchMap(requestSaveImageLiveData, new Function<String, LiveData<Resource<OssUpFileRespBody>>>() {
        @Override
        public LiveData<Resource<OssUpFileRespBody>> apply(String input) {
            return mAppRepository.requestSaveTeamImage(input);
        }
    });

    @Override
    protected RequestSaveInspectionDesc onGetRequestParams() {
        return null;
    }

    @Override
    public LiveData<Resource<Object>> onRequestDataService(RequestSaveInspectionDesc requestBody) {
        // The caller's body goes to the repository unchanged.
        return mAppRepository.requestSaveInspectionDesc(requestBody);
    }


    /**
     * setValue must be called on the main thread, and each call starts one upload for the given
     * path.
     */
    public void requestSaveTeamImage(String filePath) {
        requestSaveImageLiveData.setValue(filePath);
    }
}
