/*
 * Mutable holder, extending BaseBody, combining user and group ids and a token with paging fields
 * and a task id; each value is read and written through its own getter and setter.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

public class RequestInspectionTask extends BaseBody {
    private int user_id;
    private String token;
    private int group_id;
    /**
     * pageSize and page start at 0, and nothing here checks their range, so callers set both
     * before use; task_id likewise reads 0 until set.
     */
    private int pageSize;
    private int page;
    private int task_id;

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

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }
}
