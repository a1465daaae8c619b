/*
 * Exposes two team server calls to a page. The page request sends a data download setting update
 * through the shared repository. The member list is fetched by setting a team id trigger, which a
 * switchMap turns into a repository call.
 */
package com.zaldalio.gpstoolbox.team.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.team.beans.MemberBody;
import com.zaldalio.gpstoolbox.team.beans.SetDataDownloadReq;
import com.zaldalio.gpstoolbox.team.beans.TeamIdRequest;
import com.lib.commui.nova.network.vo.Resource;

import java.util.List;

public class SetDataDownloadViewModel  extends PageViewModel<SetDataDownloadReq, Object, Object> {
    @Override
    public LiveData<Resource<Object>> onRequestDataService(SetDataDownloadReq setDataDownloadReq) {
        return mAppRepository.requestUpdateTeamDownload(setDataDownloadReq);
    }

    @Override
    protected SetDataDownloadReq onGetRequestParams() {
        return null;
    }



    /**
     * Holds the last team id request. Each new value starts a fresh member list call, and
     * switchMap stops forwarding results from the previous call.
     */
    private final MutableLiveData<TeamIdRequest> requestMemberList = new MutableLiveData<>();
    public LiveData<Resource<List<MemberBody>>> requestMemberListResponseDataLiveData = Transformations.switchMap(requestMemberList, new Function<TeamIdRequest, LiveData<Resource<List<MemberBody>>>>() {
        @Override
        public LiveData<Resource<List<MemberBody>>> apply(TeamIdRequest input) {
            return mAppRepository.requestTeamMemberList(input);
        }
    });

    /**
     * Must run on the main thread because it uses setValue. The result arrives on
     * requestMemberListResponseDataLiveData only while that LiveData has an active observer.
     */
    public void getMemberList(int group_id){
        TeamIdRequest teamIdRequest = new TeamIdRequest();
        teamIdRequest.setGroup_id(group_id);
        requestMemberList.setValue(teamIdRequest);
    }
}
