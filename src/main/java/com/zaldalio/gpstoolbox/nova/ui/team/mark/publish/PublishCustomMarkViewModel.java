/*
 * Runs the requests behind publishing and editing a custom mark, each returning a LiveData of
 * Resource that the screen observes. Publishing goes through the PageViewModel hooks:
 * onRequestDataService passes the publish request to mAppRepository. Editing is driven by
 * requestEditCustomMark, which pushes a body into a private trigger LiveData that
 * editCustomMarkResponseDataLiveData maps onto a repository call.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.mark.publish;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.mark.RequestEditCustomMark;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.mark.RequestPublishCustomMark;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomMarkItemInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;

public class PublishCustomMarkViewModel extends PageViewModel<RequestPublishCustomMark, Object, CustomMarkItemInfo> {

    private final MutableLiveData<RequestEditCustomMark> requestEditCustomMarkLiveData = new MutableLiveData<>();
    /**
     * Through switchMap, each new edit request replaces the previous repository source, so
     * observers see only the latest edit's result, and the call runs only while this LiveData has
     * an active observer.
     */
    public LiveData<Resource<Object>> editCustomMarkResponseDataLiveData = Transformations.switchMap(requestEditCustomMarkLiveData, new Function<RequestEditCustomMark, LiveData<Resource<Object>>>() {
        @Override
        public LiveData<Resource<Object>> apply(RequestEditCustomMark input) {
            return mAppRepository.requestEditCustomMark(input);
        }
    });

    @Override
    protected RequestPublishCustomMark onGetRequestParams() {
        return null;
    }

    @Override
    public LiveData<Resource<Object>> onRequestDataService(RequestPublishCustomMark params) {
        return mAppRepository.requestPublishCustomMark(params);
    }

    /**
     * Uses setValue, so it must be called on the main thread; a second call before the first
     * result arrives switches observers to the new request.
     */
    public void requestEditCustomMark(RequestEditCustomMark requestBody) {
        requestEditCustomMarkLiveData.setValue(requestBody);
    }

}
