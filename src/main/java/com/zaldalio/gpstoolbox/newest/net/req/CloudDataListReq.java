/*
 * Describes one page of a folder's cloud data by folder id, page number and page size, with plain
 * getters and setters that store values without checks.
 */
package com.zaldalio.gpstoolbox.newest.net.req;


/**
 * One page of the cloud data of a folder.
 */
public class CloudDataListReq extends BaseBody {
    private int user_id;
    private String token;
    private String folder_id;
    /**
     * page and size are ints that default to 0 and are never validated, so callers must set both
     * to sensible values before use.
     */
    private int page;
    private int size;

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

    public String getFolder_id() {
        return folder_id;
    }

    public void setFolder_id(String folder_id) {
        this.folder_id = folder_id;
    }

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
}
