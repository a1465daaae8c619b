/*
 * Loads the exchange goods list by passing the request params straight to the repository.
 * onGetRequestParams returns null, and the fragment supplies a RequestBase through commitPageData
 * instead.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.invite.exchange;

import androidx.lifecycle.LiveData;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invite.InviteExchangeInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;

import java.util.List;

public class InviteExchangeListViewModel extends PageViewModel<RequestBase,List<InviteExchangeInfo>,Object>  {

    @Override
    public LiveData<Resource<List<InviteExchangeInfo>>> onRequestDataService(RequestBase params) {
        return mAppRepository.requestExchangeList(params);
    }

    @Override
    protected RequestBase onGetRequestParams() {
        return null;
    }
}
