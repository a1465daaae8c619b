/*
 * Supplies the paged work-order log for the team currently chosen in TeamManager. Each page
 * request is built from the page index, the page size and that team id, and is passed to the
 * repository.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.work.log;

import androidx.lifecycle.LiveData;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestWorkOrder;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.work.WorkOrderItemInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.Utils;

import java.util.List;

/**
 * 获取当前团队工单记录列表的数据
 */
public class WorkOrderLogViewModel extends ListViewModel<WorkOrderItemInfo, Integer> {
    @Override
    protected LiveData<Resource<List<WorkOrderItemInfo>>> onRequestDataService(int pageIndex, int pageDataSize) {
        // The team id is read again for every page request, so a team switch affects the next page
        // that loads.
        int teamid = TeamManager.getInstance(Utils.getContext()).getCurTeamId();
        return mAppRepository.requestWorkOrderLog(RequestWorkOrder.buildBodyByLog(pageIndex, pageDataSize, teamid));
    }

    @Override
    public int getPageDataSize() {
        // Every page request asks for 100 records.
        return 100;
    }
}
