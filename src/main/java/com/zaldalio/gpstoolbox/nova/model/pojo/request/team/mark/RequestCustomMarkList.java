/*
 * Builds the paged request body for listing custom marks in one group, passing page and num to
 * RequestList and adding group_id. The two static factories pick which private constructor runs:
 * buildBody also sets type, while buildBodyByLog leaves type at its default 0.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team.mark;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestList;

public class RequestCustomMarkList extends RequestList {

    int group_id;
    int type;

    private RequestCustomMarkList(int page, int num, int group_id) {
        super(page, num);
        this.group_id = group_id;
    }

    private RequestCustomMarkList(int page, int num, int group_id, int type) {
        super(page, num);
        this.group_id = group_id;
        this.type = type;
    }

    public static RequestCustomMarkList buildBody(int page, int num, int group_id, int type) {
        return new RequestCustomMarkList(page, num, group_id, type);
    }

    public static RequestCustomMarkList buildBodyByLog(int page, int num, int group_id) {
        return new RequestCustomMarkList(page, num, group_id);
    }
}
