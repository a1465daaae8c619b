/*
 * Wraps a Gson JsonArray of invoice serial numbers for an invoice-info request.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.invoice;

import com.google.gson.JsonArray;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestInvoiceInfo extends RequestBase {

    JsonArray invoiceSerialNum;

    /**
     * Stores the array reference as given, so later changes to that array are seen through this
     * body.
     */
    public RequestInvoiceInfo(JsonArray invoiceSerialNum) {
        this.invoiceSerialNum = invoiceSerialNum;
    }

    public static RequestInvoiceInfo buildBody(JsonArray invoiceSerialNum) {
        return new RequestInvoiceInfo(invoiceSerialNum);
    }
}
