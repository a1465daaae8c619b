/*
 * Wraps the id of an invoice title to delete. The constructor is private, so buildBody is the only
 * way to create one.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.invoice;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestDeleteInvoiceTitle extends RequestBase {
    int id;

    private RequestDeleteInvoiceTitle(int id) {
        this.id = id;
    }

    public static RequestDeleteInvoiceTitle buildBody(int id) {
        return new RequestDeleteInvoiceTitle(id);
    }
}
