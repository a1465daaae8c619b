/*
 * Supplies VIP plan data to the shared list screen by requesting the full plan list from the app
 * repository.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.vip;

import androidx.lifecycle.LiveData;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.vip.VipInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.lib.commui.nova.network.vo.Resource;

import java.util.List;

/**
 * vip list data set here
 */
public class VipViewModel extends ListViewModel<VipInfo, Object> {
    @Override
    protected LiveData<Resource<List<VipInfo>>> onRequestDataService(int pageIndex, int pageCount) {
        // The page index and page count are ignored, so every page request asks for the same
        // complete list built from a base request body.
        return mAppRepository.requestGetVipList(RequestBase.buildBody());
    }
}
