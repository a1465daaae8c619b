/*
 * Holds a paged search: page and size choose the slice, find holds the search text, and token and
 * user id are carried with them. The setters store every value without checks.
 */
package com.zaldalio.gpstoolbox.bankpower.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

/**
 * Paged search request for households, individuals or companies on the server.
 */
public class HouseholderReq extends BaseBody {

    /**
     * Both ints are 0 until set, and this class does not fix where page numbering starts, so
     * callers should set page and size explicitly.
     */
    private int page;
    private int size;
    private String find;
    private String token;
    private int user_id;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getFind() {
        return find;
    }

    public void setFind(String find) {
        this.find = find;
    }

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
}
