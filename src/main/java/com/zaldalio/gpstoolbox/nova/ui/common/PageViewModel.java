/*
 * Turns request values into a stream of response resources. Whatever is set on the private request
 * LiveData, either from onGetRequestParams or passed to commitPageData, is handed through
 * switchMap to onRequestDataService.
 */
package com.zaldalio.gpstoolbox.nova.ui.common;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.nova.model.AppRepository;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.XBaseViewModel;

public abstract class PageViewModel<RequestType, ResponseType, ParamType> extends XBaseViewModel<ParamType> {
    private final MutableLiveData<RequestType> requestDataLiveData = new MutableLiveData<>();

    public final AppRepository mAppRepository = AppRepository.getInstance();

    public void requestPageData() {
        // setValue must be called on the main thread, as must commitPageData.
        requestDataLiveData.setValue(onGetRequestParams());
    }

    public void commitPageData(RequestType data) {
        requestDataLiveData.setValue(data);
    }

    /**
     * switchMap stops following the previous request's LiveData once a new request is set, and
     * calls apply only while responseDataLiveData has an active observer.
     */
    public LiveData<Resource<ResponseType>> responseDataLiveData = Transformations.switchMap(requestDataLiveData, new Function<RequestType, LiveData<Resource<ResponseType>>>() {
        @Override
        public LiveData<Resource<ResponseType>> apply(RequestType input) {
            return onRequestDataService(input);
        }
    });

    protected abstract RequestType onGetRequestParams();

    public abstract LiveData<Resource<ResponseType>> onRequestDataService(RequestType input);

}
