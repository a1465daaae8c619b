/*
 * Builds a paged list request for team data under a parent item on top of BaseBody, using page and
 * size rather than offset and limit. Sorting is set only through the four order methods, which
 * write fixed codes into orderNo and orderType. Neither order field has a getter.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

public class TeamDataListReq extends BaseBody {
    private int  user_id;    //是	int	用户ID
    private String token;    //是	string	用户token
    private int group_id;    // 是	int	团队id
    private int p_data_id;    // 是	int	父级数据id
    private int group_user_id;    //是	int	约定字段(用于获取个人信息)
    private int page;    //是	int	页数
    private int is_task;    //	int	无论默认即可
    private int size;    //是	int	每页显示最大条数
    private int orderNo;    // 排序规则  0 正序 1 反序
    private int orderType;    // 0 按名字排序   1 按时间排序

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

    public int getP_data_id() {
        return p_data_id;
    }

    public void setP_data_id(int p_data_id) {
        this.p_data_id = p_data_id;
    }

    public int getGroup_user_id() {
        return group_user_id;
    }

    public void setGroup_user_id(int group_user_id) {
        this.group_user_id = group_user_id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getIs_task() {
        return is_task;
    }

    public void setIs_task(int is_task) {
        this.is_task = is_task;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Both order fields start at 0, so a fresh request is already ascending and by name. For
     * example, setOrderDsc followed by setOrderByTime gives orderNo 1 and orderType 1.
     */
    public void setOrderAsc() {
        this.orderNo = 0;
    }

    public void setOrderDsc() {
        this.orderNo = 1;
    }

    /**
     * Each call overwrites the earlier choice, so the last call wins.
     */
    public void setOrderByName() {
        this.orderType = 0;
    }

    public void setOrderByTime() {
        this.orderType = 1;
    }
}
