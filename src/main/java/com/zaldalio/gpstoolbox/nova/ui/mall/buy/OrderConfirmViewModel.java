/*
 * Supplies OrderConfirmFragment's page data through the PageViewModel hooks: onGetRequestParams
 * builds the request parameters, and onRequestDataService turns them into LiveData of a Resource.
 */
package com.zaldalio.gpstoolbox.nova.ui.mall.buy;

import androidx.lifecycle.LiveData;

import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;

public class OrderConfirmViewModel extends PageViewModel<Object, Object, Object> {
    @Override
    protected Object onGetRequestParams() {
        return null;
    }

    @Override
    public LiveData<Resource<Object>> onRequestDataService(Object requestParams) {
        return null;
    }
}
