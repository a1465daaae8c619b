/*
 * Supplies the invoice title list and the delete and set-default requests for
 * InvoiceTitleListFragment, all through mAppRepository from the ListViewModel base. Each command
 * method sets a request on a private MutableLiveData. Transformations.switchMap turns each new
 * value into a repository call, and the fragment observes that call's Resource results. Because
 * switchMap only runs while its output is observed, the fragment has to observe the response
 * LiveData for any request to be sent.
 */
package com.zaldalio.gpstoolbox.nova.ui.invoice.title.list;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.invoice.RequestDeleteInvoiceTitle;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.invoice.RequestEditInvoiceTitle;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice.title.list.InvoiceTitleListItemInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.StringUtils;

import java.util.List;

public class InvoiceTitleListViewModel extends ListViewModel<InvoiceTitleListItemInfo, Object> {


    @Override
    protected LiveData<Resource<List<InvoiceTitleListItemInfo>>> onRequestDataService(int pageIndex, int pageDataSize) {
        return mAppRepository.requestGetInvoiceTitle(RequestBase.buildBody());
    }



    /**
     * 删除发票抬头
     */
    private final MutableLiveData<RequestDeleteInvoiceTitle> commitDeleteInvoiceTitle = new MutableLiveData<>();
    /**
     * When a new request value arrives, switchMap drops the previous repository source, so only
     * the latest deletion's results reach the observer.
     */
    public LiveData<Resource<Object>> commitDeleteInvoiceTitleResponseDataLiveData =
            Transformations.switchMap(commitDeleteInvoiceTitle, new Function<RequestDeleteInvoiceTitle, LiveData<Resource<Object>>>() {
                @Override
                public LiveData<Resource<Object>> apply(RequestDeleteInvoiceTitle input) {
                    return mAppRepository.requestDeleteInvoiceTitle(input);
                }
            });


    /**
     * 发票抬头 设为默认
     */
    private final MutableLiveData<RequestEditInvoiceTitle> commitEditInvoiceTitle = new MutableLiveData<>();
    /**
     * Carries the result of the full edit request that the fragment builds for set-default, using
     * the same switchMap pattern as deletion.
     */
    public LiveData<Resource<Object>> commitEditInvoiceTitleResponseDataLiveData =
            Transformations.switchMap(commitEditInvoiceTitle, new Function<RequestEditInvoiceTitle, LiveData<Resource<Object>>>() {
                @Override
                public LiveData<Resource<Object>> apply(RequestEditInvoiceTitle input) {
                    return mAppRepository.requestEditInvoiceTitle(input);
                }
            });



    /**
     * 删除发票抬头
     */
    public void commitDeleteInvoiceTitle(int id) {
        // setValue must run on the main thread; the switchMap above then starts the deletion
        // request for this id.
        commitDeleteInvoiceTitle.setValue(RequestDeleteInvoiceTitle.buildBody(id));

    }


    /**
     * 发票抬头设为默认
     */
    public void commitInvoiceTitleSettingDefault(RequestEditInvoiceTitle input) {
        // The caller supplies a complete edit request, so this method only forwards it to the
        // switchMap that calls requestEditInvoiceTitle.
        commitEditInvoiceTitle.setValue(input);

    }

    /**
     * 提供无数据触发时候的提示信息
     */
    @Override
    public String getMessageByNoData() {
        // Returned to the base list class as the message for the case where there is no data.
        return StringUtils.getString(R.string.no_setting_invoice_title);
    }

}
