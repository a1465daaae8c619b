/*
 * Sends an exchange confirmation. The fragment passes a RequestExchange to commitPageData, and
 * onRequestDataService forwards it unchanged to the repository. onGetRequestParams supplies no
 * default parameters.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.invite.exchange.detail;

import androidx.lifecycle.LiveData;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.invite.RequestExchange;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;

public class InviteExchangeViewModel extends PageViewModel<RequestExchange, Object, Object> {
    @Override
    protected RequestExchange onGetRequestParams() {
        return null;
    }

    @Override
    public LiveData<Resource<Object>> onRequestDataService(RequestExchange params) {
        return mAppRepository.requestExchangeConfirm(params);
    }
}
