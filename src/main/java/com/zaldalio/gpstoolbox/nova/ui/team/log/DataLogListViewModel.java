/*
 * Holds the day and team id used to fetch the team's data-log list, and setDate must be called
 * before a load. The request ignores page index and size, so every load fetches that whole day's
 * list at once.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.log;

import androidx.lifecycle.LiveData;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestTeamDataLogList;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.zaldalio.gpstoolbox.team.beans.MemberLogBody;
import com.lib.commui.nova.network.vo.Resource;

import java.util.List;

public class DataLogListViewModel extends ListViewModel<MemberLogBody, Object> {


    private String date;
    private int teamId;

    public void setDate(String date, int teamId) {
        this.date = date;
        this.teamId = teamId;
    }

    @Override
    protected LiveData<Resource<List<MemberLogBody>>> onRequestDataService(int pageIndex, int pageDataSize) {
        return mAppRepository.requestTeamDataLogList(RequestTeamDataLogList.buildBody(teamId, date));
    }

}
