/*
 * Paged request that carries page and num on top of the base fields.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request;

public class RequestList extends RequestBase {
    int page;
    int num;

    public RequestList(int page, int num) {
        this.page = page;
        this.num = num;
    }
}
