/*
 * Deletes one cloud item through a LiveData chain. delCloudData records the item type and posts a
 * request built from the uuid and the device IMEI. delCloudDataResponseDataLiveData then switches
 * to the matching repository call for each new request.
 */
package com.zaldalio.gpstoolbox.deliver;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.deliver.model.RequestUpdateData;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud.RequestDeleteCloudData;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.Utils;

public class DeliverMapViewModel extends PageViewModel<Object, Object, Object> {

    public void delCloudData(int dataType, String uuid) {
        // This field must be set before setValue. The switchMap function reads it, not the
        // request, when the request is delivered. setValue also has to run on the main thread.
        this.dataType = dataType;
        delCloudData.setValue(new RequestDeleteCloudData(uuid, AuthUtils.getIMEI(Utils.getContext())));
    }

    @Override
    public LiveData<Resource<Object>> onRequestDataService(Object params) {
        return null;
    }

    @Override
    protected RequestUpdateData onGetRequestParams() {
        return null;
    }

    private int dataType;
    private final MutableLiveData<RequestDeleteCloudData> delCloudData = new MutableLiveData<>();
    // Picks the delete endpoint by data type: 1 folder, 2 point, 3 line, 4 area.
    public LiveData<Resource<Object>> delCloudDataResponseDataLiveData = Transformations.switchMap(delCloudData, new Function<RequestDeleteCloudData, LiveData<Resource<Object>>>() {
        @Override
        public LiveData<Resource<Object>> apply(RequestDeleteCloudData input) {
            // Example: a type of 3 routes to requestDelCloudLine. A type outside 1 to 4 returns
            // null, which makes switchMap drop the previous source and emit nothing for that
            // request.
            if (dataType == 1) {
                return mAppRepository.requestDelCloudFolder(input);
            } else if (dataType == 2) {
                return mAppRepository.requestDelCloudPoint(input);
            } else if (dataType == 3) {
                return mAppRepository.requestDelCloudLine(input);
            } else if (dataType == 4) {
                return mAppRepository.requestDelCloudArea(input);
            }
            return null;
        }
    });
}
