/*
 * Supplies the invite page's data by sending its RequestBase to the repository's invite
 * description request.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.invite.share;

import androidx.lifecycle.LiveData;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invite.InviteDescInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;

public class InviteShareViewModel extends PageViewModel<RequestBase, InviteDescInfo, Object> {


    @Override
    public LiveData<Resource<InviteDescInfo>> onRequestDataService(RequestBase requestVo) {
        return mAppRepository.requestInviteDesc(requestVo);
    }

    @Override
    protected RequestBase onGetRequestParams() {
        // Returns no default parameters; the fragment commits its own RequestBase instead.
        return null;
    }

}
