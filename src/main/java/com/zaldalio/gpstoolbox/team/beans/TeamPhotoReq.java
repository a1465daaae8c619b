/*
 * Holds a request body on top of BaseBody with user_id, group_id, token, group_user_id and page,
 * each behind a plain getter and setter with no checks.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

public class TeamPhotoReq extends BaseBody {
    private int user_id;
    private int group_id;
    private String token;
    /**
     * A separate int from user_id; nothing here requires the two to match or to differ.
     */
    private int group_user_id;
    /**
     * Starts at 0 unless set, and no lower or upper bound is enforced.
     */
    private int page;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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
}
