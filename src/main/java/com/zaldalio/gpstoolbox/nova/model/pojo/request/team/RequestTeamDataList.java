/*
 * Pages through a group's data under a parent data id via offset and limit, with an extra
 * group_user_id.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestTeamDataList extends RequestBase {

    private int group_id;

    private int limit;

    private int p_data_id;

    private int offset;

    private int group_user_id;

    public RequestTeamDataList(int group_id, int limit, int p_data_id, int offset, int group_user_id) {
        this.group_id = group_id;
        this.limit = limit;
        this.p_data_id = p_data_id;
        this.offset = offset;
        this.group_user_id = group_user_id;
    }

    /**
     * Always sets group_user_id to 0; e.g. buildTeamData(5, 20, 0, 40) gives group 5, limit 20,
     * parent 0, offset 40, user 0.
     */
    public static RequestTeamDataList buildTeamData(int groupId, int limit, int pDataId, int offset) {
        return new RequestTeamDataList(groupId, limit, pDataId, offset, 0);
    }
}
