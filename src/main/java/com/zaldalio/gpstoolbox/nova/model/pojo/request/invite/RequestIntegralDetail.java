/*
 * Builds an integral-detail query whose status is picked by one of three factories. Paging is
 * added afterwards by setPageNum.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.invite;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestIntegralDetail extends RequestBase {
    private int status;
    /**
     * page and num stay 0 until setPageNum is called, since no constructor sets them.
     */
    private int page;
    private int num;

    public RequestIntegralDetail(int status) {
        this.status = status;
    }

    public static RequestIntegralDetail buildBodyByAll() {
        return new RequestIntegralDetail(0);
    }

    public static RequestIntegralDetail buildBodyByIncome() {
        return new RequestIntegralDetail(1);
    }

    public static RequestIntegralDetail buildBodyByExpenditure() {
        return new RequestIntegralDetail(2);
    }

    /**
     * Sets both paging values together, without checking their range.
     */
    public void setPageNum(int page, int num) {
        this.page = page;
        this.num = num;
    }
}
