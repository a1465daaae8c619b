/*
 * Loads the invoice order list and drives two follow-up requests: opening invoices for chosen
 * orders, and fetching invoice details by serial number. Each follow-up has a private trigger
 * LiveData holding the request body and a public result LiveData derived from it by switchMap.
 * Every new body set by a public method makes a fresh repository call, whose result replaces the
 * previous one for observers.
 */
package com.zaldalio.gpstoolbox.nova.ui.invoice;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.invoice.RequestInvoiceInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.invoice.RequestInvoiceList;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.invoice.RequestOpenInvoice;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice.InvoiceItemInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice.OpenInvoiceInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice.details.InvoiceDetailsInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.lib.commui.nova.network.vo.Resource;

import java.util.List;

public class InvoiceListViewModel extends ListViewModel<InvoiceItemInfo, Object> {
    /**
     * Holds the whole list query; set it through setRequestDataType before the list loads.
     */
    RequestInvoiceList mRequestInvoiceList;


    public void setRequestDataType(RequestInvoiceList requestDataType) {
        this.mRequestInvoiceList = requestDataType;
    }

    @Override
    protected LiveData<Resource<List<InvoiceItemInfo>>> onRequestDataService(int page, int pageSize) {
        return mAppRepository.requestInvoiceList(mRequestInvoiceList);
    }

    /**
     * 开票
     */
    private final MutableLiveData<RequestOpenInvoice> commitOpenInvoice = new MutableLiveData<>();
    /**
     * Declared after its trigger field because field initializers run in text order and this one
     * reads the trigger. The repository is only called while something observes this LiveData.
     */
    public LiveData<Resource<List<OpenInvoiceInfo>>> commitOpenInvoiceResponseDataLiveData =
            Transformations.switchMap(commitOpenInvoice, new Function<RequestOpenInvoice, LiveData<Resource<List<OpenInvoiceInfo>>>>() {
                @Override
                public LiveData<Resource<List<OpenInvoiceInfo>>> apply(RequestOpenInvoice input) {
                    return mAppRepository.requestOpenInvoice(input);
                }
            });

    /**
     * 查询发票信息
     */
    private final MutableLiveData<RequestInvoiceInfo> requestInvoiceInfo = new MutableLiveData<>();
    public LiveData<Resource<List<InvoiceDetailsInfo>>> requestInvoiceInfoResponseDataLiveData =
            Transformations.switchMap(requestInvoiceInfo, new Function<RequestInvoiceInfo, LiveData<Resource<List<InvoiceDetailsInfo>>>>() {
                @Override
                public LiveData<Resource<List<InvoiceDetailsInfo>>> apply(RequestInvoiceInfo input) {
                    return mAppRepository.requestInvoiceInfo(input);
                }
            });

    /**
     * Each chosen order becomes an object holding its id and table_id, so two orders give a
     * two-element array. An empty list still sends an empty array.
     */
    public void commitOpenInvoice(String titleParams, List<InvoiceItemInfo> orderParams) {
        JsonArray orderArray = new JsonArray();
        for (InvoiceItemInfo bill : orderParams) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", bill.getId());
            jsonObject.addProperty("table_id", bill.getTableId());
            orderArray.add(jsonObject);
        }
        commitOpenInvoice.setValue(RequestOpenInvoice.buildBody(titleParams, orderArray));
    }

    public void requestInvoiceInfo(List<String> invoiceSerialNumList) {
        JsonArray jsonArray = new JsonArray();
        // One object per serial number, keyed "num", kept in list order.
        for (String num : invoiceSerialNumList) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("num", num);
            jsonArray.add(jsonObject);
        }
        requestInvoiceInfo.setValue(RequestInvoiceInfo.buildBody(jsonArray));
    }
}
