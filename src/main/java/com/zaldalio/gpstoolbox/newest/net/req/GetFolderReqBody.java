/*
 * Pages through folders without naming a parent folder. Unlike the site, line and area page
 * bodies, it has no folder_id, only page and num, both ints left at 0 until set.
 */
package com.zaldalio.gpstoolbox.newest.net.req;


/**
 * One page of the cloud folders.
 */
public class GetFolderReqBody extends BaseBody {
    private int user_id;
    private String token;
    private int page;
    private int num;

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

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
