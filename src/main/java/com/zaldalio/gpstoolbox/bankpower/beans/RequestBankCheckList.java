/*
 * A paged list request that adds point_id to the page and num handled by RequestList. buildBody is
 * a static shortcut for the constructor.
 */
package com.zaldalio.gpstoolbox.bankpower.beans;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestList;

public class RequestBankCheckList extends RequestList {

    private int point_id;


    public RequestBankCheckList(int page,int num,int point_id){
        super(page,num);
        this.point_id=point_id;
    }


    public static RequestBankCheckList buildBody(int page,int num,int point_id) {
        return new RequestBankCheckList(page,num,point_id);
    }
}
