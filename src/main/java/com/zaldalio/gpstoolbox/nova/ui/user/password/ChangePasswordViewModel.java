/*
 * Backs the change-password page by passing the committed RequestChangePassword straight to the
 * repository. It returns the repository's Resource stream unchanged, and the fragment then
 * observes that stream.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.password;

import androidx.lifecycle.LiveData;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.account.RequestChangePassword;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;

public class ChangePasswordViewModel extends PageViewModel<RequestChangePassword, Object, Object> {

    @Override
    public LiveData<Resource<Object>> onRequestDataService(RequestChangePassword requestParams) {
        return mAppRepository.requestChangePassword(requestParams);
    }

    @Override
    protected RequestChangePassword onGetRequestParams() {
        return null;
    }
}
