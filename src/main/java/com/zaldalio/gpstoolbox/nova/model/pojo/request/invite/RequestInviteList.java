/*
 * Holds page and num for an invite-list query, set only at construction.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.invite;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestInviteList extends RequestBase {
    private int page;
    private int num;

    public RequestInviteList(int page, int num) {
        this.page = page;
        this.num = num;
    }

    /**
     * Factory that forwards both paging values unchanged to the constructor.
     */
    public static RequestInviteList buildBody(int page, int num) {
        return new RequestInviteList(page, num);
    }
}
