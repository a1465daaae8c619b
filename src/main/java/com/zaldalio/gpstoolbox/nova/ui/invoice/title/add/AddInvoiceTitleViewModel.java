/*
 * Backs the invoice title form with two request paths. Adding goes through the base page flow into
 * onRequestDataService. Editing sets commitEditDataLiveData, whose switchMap sends the edit body
 * to the repository and publishes the result in commitEditDataResponseDataLiveData.
 */
package com.zaldalio.gpstoolbox.nova.ui.invoice.title.add;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.invoice.RequestAddInvoiceTitle;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.invoice.RequestEditInvoiceTitle;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice.title.list.InvoiceTitleListItemInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;

public class AddInvoiceTitleViewModel extends PageViewModel<RequestAddInvoiceTitle, Object, InvoiceTitleListItemInfo> {
    @Override
    public LiveData<Resource<Object>> onRequestDataService(RequestAddInvoiceTitle data) {
        return mAppRepository.requestAddInvoiceTitle(data);
    }

    public void commitEditData(RequestEditInvoiceTitle data){
        // Nothing is sent until commitEditDataResponseDataLiveData has an observer, and each new
        // value starts a new request.
        commitEditDataLiveData.setValue(data);
    }


    /**
     * Must stay above the result field, because that field's initializer reads it and field
     * initializers run in text order.
     */
    private final MutableLiveData<RequestEditInvoiceTitle>          commitEditDataLiveData               = new MutableLiveData<>();
    public        LiveData<Resource<Object>>                        commitEditDataResponseDataLiveData   =
            Transformations.switchMap(commitEditDataLiveData, new Function<RequestEditInvoiceTitle, LiveData<Resource<Object>>>() {
                @Override
                public LiveData<Resource<Object>> apply(RequestEditInvoiceTitle input) {
                    return mAppRepository.requestEditInvoiceTitle(input);
                }
            });

    @Override
    protected RequestAddInvoiceTitle onGetRequestParams() {
        return null;
    }
}
