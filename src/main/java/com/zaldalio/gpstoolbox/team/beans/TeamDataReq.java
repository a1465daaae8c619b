/*
 * Builds a request for team data under a parent item on top of BaseBody, using offset and limit
 * paging. It carries the user id, token, team id and a group user id. Every field is a plain
 * getter and setter pair with no checks, and unset ints stay 0. Unlike TeamDataListReq, it has no
 * sort fields.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

public class TeamDataReq extends BaseBody {
    private int user_id;    //是	int	用户ID
    private String token;    //是	string	用户token
    private int group_id;    // 是	int	团队id
    private int p_data_id;    // 是	int	父级数据id
    private int limit;    //是	int	每页条数
    private int offset;    //是	int	每页起始点
    private int group_user_id;    //是	int	约定字段(用于获取个人信息)
    private int is_task;    //	int	无论默认即可

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getP_data_id() {
        return p_data_id;
    }

    public void setP_data_id(int p_data_id) {
        this.p_data_id = p_data_id;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getGroup_user_id() {
        return group_user_id;
    }

    public void setGroup_user_id(int group_user_id) {
        this.group_user_id = group_user_id;
    }

    public int getIs_task() {
        return is_task;
    }

    public void setIs_task(int is_task) {
        this.is_task = is_task;
    }

}
