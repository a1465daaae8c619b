/*
 * Wraps a single num in a RequestBase subclass; buildBody is a static shortcut for the
 * constructor, and num has no getter.
 */
package com.zaldalio.gpstoolbox.newest.net.req;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class ReservationApparatusReq extends RequestBase {


    private int num;

    public ReservationApparatusReq(int num) {
        this.num = num;
    }

    public static ReservationApparatusReq buildBody(int num){
        return new ReservationApparatusReq(num);
    }

}
