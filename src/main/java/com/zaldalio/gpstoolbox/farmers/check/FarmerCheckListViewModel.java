/*
 * Supplies pages of check records for one client, building each request from the page number, page
 * size and the stored client id.
 */
package com.zaldalio.gpstoolbox.farmers.check;

import androidx.lifecycle.LiveData;

import com.zaldalio.gpstoolbox.bankpower.beans.BankCheckInfo;
import com.zaldalio.gpstoolbox.bankpower.beans.RequestBankCheckList;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.lib.commui.nova.network.vo.Resource;

import java.util.List;

public class FarmerCheckListViewModel extends ListViewModel<BankCheckInfo, Integer> {

    private int clientId;

    @Override
    public void initData(Integer integer) {
        // A null id returns before anything is loaded or stored, leaving clientId at its previous
        // value.
        if (integer == null) {
            return;
        }
        super.initData(integer);
        clientId = integer;
    }

    @Override
    protected LiveData<Resource<List<BankCheckInfo>>> onRequestDataService(int currentPage, int pageSize) {
        return mAppRepository.requestGetBankCheckList(RequestBankCheckList.buildBody(currentPage, pageSize, clientId));
    }
}
