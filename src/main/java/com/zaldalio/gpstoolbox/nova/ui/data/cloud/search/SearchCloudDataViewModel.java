/*
 * Supplies paged search results and delete requests for cloud data to a search screen. Search
 * requests go through onRequestDataService to the repository. A delete starts in delCloudData,
 * which records the entity's type and posts a request that switchMap turns into the repository
 * call for that type.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.cloud.search;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud.RequestDeleteCloudData;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud.RequestSearchCloudData;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.team.beans.TeamDataBody;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.Utils;

public class SearchCloudDataViewModel extends PageViewModel<RequestSearchCloudData, TeamDataBody, Object>{

    /**
     * Page size exposed through getPageDataSize.
     */
    private static final int PAGE_DATA_SIZE = 20;

    private final MutableLiveData<RequestDeleteCloudData> delCloudData = new MutableLiveData<>();
    /**
     * Written by delCloudData just before the request LiveData changes and read inside apply, so
     * it must be set before setValue for the matching endpoint to be chosen.
     */
    private int dataType;
    // Data types: 1 folder, 2 point, 3 line, 4 area
    public LiveData<Resource<Object>> delCloudDataResponseDataLiveData = Transformations
            .switchMap(delCloudData, new Function<RequestDeleteCloudData, LiveData<Resource<Object>>>() {
                @Override
                public LiveData<Resource<Object>> apply(RequestDeleteCloudData input) {
                    if (dataType == 1){
                        return mAppRepository.requestDelCloudFolder(input);
                    }else if (dataType == 2){
                        return mAppRepository.requestDelCloudPoint(input);
                    }else if (dataType == 3){
                        return mAppRepository.requestDelCloudLine(input);
                    }else if (dataType == 4){
                        return mAppRepository.requestDelCloudArea(input);
                    }
                    // A type outside 1 to 4 yields no source, so no delete request is issued and
                    // the result LiveData gets no new value.
                    return null;
                }
            });

    public int getPageDataSize() {
        return PAGE_DATA_SIZE;
    }

    @Override
    protected RequestSearchCloudData onGetRequestParams() {
        return null;
    }

    @Override
    public LiveData<Resource<TeamDataBody>> onRequestDataService(RequestSearchCloudData params) {
        return mAppRepository.requestSearchCloudData(params);
    }

    public void delCloudData(CloudDataEntity entity){
        dataType = entity.getType();
        // The request carries the entity's uuid and the identifier returned by AuthUtils.getIMEI.
        delCloudData.setValue(new RequestDeleteCloudData(entity.getUuid(), AuthUtils.getIMEI(Utils.getContext())));
    }

}
