/*
 * Request body extending BaseBody with a token, user and group ids, a uid, a page number, a date
 * string and an oper code.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

public class DataLogEditReq extends BaseBody {
    private String token;
    private int user_id;
    private int group_id;
    private int uid;
    /**
     * page and oper are plain ints without checks; both start at 0.
     */
    private int page;
    /**
     * Kept as raw text; the caller sets its format.
     */
    private String date;
    private int oper;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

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

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getOper() {
        return oper;
    }

    public void setOper(int oper) {
        this.oper = oper;
    }
}
