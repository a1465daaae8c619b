/*
 * Holds the current points-history filter and turns it into paged repository requests.
 * setRequestIntegralDetailType has to be called before the first load.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.invite.integral;

import androidx.lifecycle.LiveData;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.invite.RequestIntegralDetail;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invite.IntegralDetailInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.lib.commui.nova.network.vo.Resource;

import java.util.List;

public class IntegralDetailViewModel extends ListViewModel<IntegralDetailInfo, Object> {

    private RequestIntegralDetail requestIntegralDetail;

    public void setRequestIntegralDetailType(RequestIntegralDetail requestIntegralDetail) {
        this.requestIntegralDetail = requestIntegralDetail;
    }

    @Override
    protected LiveData<Resource<List<IntegralDetailInfo>>> onRequestDataService(int pageNum, int pageSize) {
        // The same request object is changed in place with each page number and size, so every
        // page uses the filter that was stored most recently.
        requestIntegralDetail.setPageNum(pageNum, pageSize);
        return mAppRepository.requestIntegralDetailList(requestIntegralDetail);
    }

}
