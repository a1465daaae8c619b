/*
 * Sends a feedback request object to the app repository's requestSaveLogInfo call and returns the
 * result stream as LiveData of Resource.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.feedback;

import androidx.lifecycle.LiveData;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.feedback.RequestSendFeedbackInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;

public class FeedbackViewModel extends PageViewModel<RequestSendFeedbackInfo, Object, Object> {

    @Override
    public LiveData<Resource<Object>> onRequestDataService(RequestSendFeedbackInfo requestParams) {
        return mAppRepository.requestSaveLogInfo(requestParams);
    }

    @Override
    protected RequestSendFeedbackInfo onGetRequestParams() {
        // Returns null, so no default request object is built here.
        return null;
    }
}
