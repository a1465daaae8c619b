/*
 * Supplies the invite list pages and the invite summary. Pages come from onRequestDataService for
 * a given page index and size. The summary is fetched by setting a request into
 * requestInviteIntegralCount, which switchMap turns into a repository call whose result the
 * fragment observes.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.invite;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.invite.RequestInviteList;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invite.InviteInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invite.InviteIntegralInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.lib.commui.nova.network.vo.Resource;

import java.util.List;

public class InviteListViewModel extends ListViewModel<InviteInfo, Object> {

    private final MutableLiveData<RequestBase> requestInviteIntegralCount = new MutableLiveData<>();

    /**
     * switchMap starts a new repository call for each value set and drops the previous source, and
     * it runs only while the result has an active observer.
     */
    public LiveData<Resource<InviteIntegralInfo>> requestInviteIntegralCountDataLiveData =
            Transformations.switchMap(requestInviteIntegralCount, input -> mAppRepository.requestInviteIntegralCount(input));
    @Override
    protected LiveData<Resource<List<InviteInfo>>> onRequestDataService(int pageIndex, int pageDataSize) {
        return mAppRepository.requestInviteList(RequestInviteList.buildBody(pageIndex,pageDataSize));
    }

    public void requestIntegralInfo() {
        // Each call sets a value and so triggers another fetch. setValue has to be called on the
        // main thread.
        requestInviteIntegralCount.setValue(new RequestBase());
    }
}
