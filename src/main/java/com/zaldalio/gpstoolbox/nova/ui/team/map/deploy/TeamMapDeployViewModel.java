/*
 * Supplies the member list and sends map-flag change requests for the deploy screen. The list side
 * stores a group request in setRequestByGroupId, which onRequestDataService then uses to fetch
 * every member in one call. The commit side pushes each new request into commitMapDeploy.
 * switchMap then starts a repository call for that request and exposes its result through
 * commitMapDeployResponseDataLiveData.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.map.deploy;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestByGroupId;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestMapDeploy;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.zaldalio.gpstoolbox.team.beans.MemberBody;
import com.lib.commui.nova.network.vo.Resource;

import java.util.List;

public class TeamMapDeployViewModel extends ListViewModel<MemberBody, Object> {

  private RequestByGroupId requestByGroupId;
  private final MutableLiveData<RequestMapDeploy> commitMapDeploy = new MutableLiveData<>();
  /**
   * switchMap follows only the latest request, so the result of an earlier request still in flight
   * is no longer delivered once a new one is set.
   */
  public LiveData<Resource<Object>> commitMapDeployResponseDataLiveData = Transformations.switchMap(
      commitMapDeploy, new Function<RequestMapDeploy, LiveData<Resource<Object>>>() {
        @Override
        public LiveData<Resource<Object>> apply(RequestMapDeploy input) {
          return mAppRepository.requestMemberMapDeploy(input);
        }
      });

  public void setRequestByGroupId(int groupId) {
    requestByGroupId = new RequestByGroupId(groupId);
  }

  @Override
  protected LiveData<Resource<List<MemberBody>>> onRequestDataService(int pageIndex,
      int pageDataSize) {
    // Ignores both paging arguments. requestByGroupId is null unless setRequestByGroupId ran
    // first.
    return mAppRepository.requestMemberList(requestByGroupId);
  }

  @Override
  public int getPageDataSize() {
    return 999;
  }

  public void setCommitMapDeploy(int groupId, int uid, boolean status) {
    // MutableLiveData.setValue must be called on the main thread; each call triggers a new
    // repository request through the switchMap.
    commitMapDeploy.setValue(RequestMapDeploy.buildBody(groupId, uid, status));
  }
}
