/*
 * Asks for a group's log for one date, held as a string whose format the class does not check.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestTeamDataLogList extends RequestBase {

    private int group_id;

    private String date;

    public RequestTeamDataLogList(int group_id, String date) {
        this.group_id = group_id;
        this.date = date;
    }

    public static RequestTeamDataLogList buildBody(int group_id, String date) {
        return new RequestTeamDataLogList(group_id, date);
    }
}
