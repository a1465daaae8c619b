/*
 * Loads one client's check records page by page. initData stores the client id, and each page
 * request builds a RequestBankCheckList from the page number, page size and that id, then hands it
 * to the repository.
 */
package com.zaldalio.gpstoolbox.bankpower.check;

import androidx.lifecycle.LiveData;

import com.zaldalio.gpstoolbox.bankpower.beans.BankCheckInfo;
import com.zaldalio.gpstoolbox.bankpower.beans.RequestBankCheckList;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.lib.commui.nova.network.vo.Resource;

import java.util.List;

public class BankCheckListViewModel extends ListViewModel<BankCheckInfo,Integer> {

    //所选客户的 id
    private int clientId;

    @Override
    public void initData(Integer data) {
        // A null id is ignored, so neither the base setup nor clientId changes.
        if (data == null)
            return;
        super.initData(data);
        clientId = data;
    }

    @Override
    protected LiveData<Resource<List<BankCheckInfo>>> onRequestDataService(int nextPage, int
            pageDataSize) {
        // Uses whatever clientId holds at the time of the call, which is 0 until initData has
        // stored a value.
        RequestBankCheckList params = RequestBankCheckList.buildBody(nextPage, pageDataSize,clientId);
        return mAppRepository.requestGetBankCheckList(params);
    }

}
