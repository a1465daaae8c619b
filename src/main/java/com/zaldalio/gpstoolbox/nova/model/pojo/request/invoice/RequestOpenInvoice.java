/*
 * Body for opening an invoice. It holds an amount kept as a String plus a Gson JsonArray of
 * invoice entries, both stored by reference at construction.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.invoice;

import com.google.gson.JsonArray;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestOpenInvoice extends RequestBase {
    String amount;
    JsonArray invoice;

    public RequestOpenInvoice(String amount, JsonArray invoice) {
        this.amount = amount;
        this.invoice = invoice;
    }

    public static RequestOpenInvoice buildBody(String amount, JsonArray invoice) {
        return new RequestOpenInvoice(amount, invoice);
    }
}
