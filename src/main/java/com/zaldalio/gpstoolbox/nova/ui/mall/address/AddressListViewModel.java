/*
 * Pairs AddressListFragment with PageViewModel, using Object for all three type parameters, so no
 * address-specific request or response type is fixed here.
 */
package com.zaldalio.gpstoolbox.nova.ui.mall.address;

import androidx.lifecycle.LiveData;

import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;

public class AddressListViewModel extends PageViewModel<Object, Object, Object> {
    @Override
    protected Object onGetRequestParams() {
        return null;
    }

    @Override
    public LiveData<Resource<Object>> onRequestDataService(Object input) {
        return null;
    }
}
