/*
 * Query body for invoice lists whose only field is a status code chosen by one of three factories.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.invoice;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestInvoiceList extends RequestBase {
    int status; // 0=全部，1未开票，2已开票

    /**
     * The factories map onto the status codes listed on the field, but this public constructor
     * accepts any other int without checking it.
     */
    public RequestInvoiceList(int status) {
        this.status = status;
    }

    public static RequestInvoiceList buildBodyByAll() {
        return new RequestInvoiceList(0);
    }

    public static RequestInvoiceList buildBodyByNotInvoiced() {
        return new RequestInvoiceList(1);
    }

    public static RequestInvoiceList buildBodyByInvoiced() {
        return new RequestInvoiceList(2);
    }
}
