package com.lib.highvoltage.net.req;

/**
 * Searches the power server for devices by text and type.
 */
public class SearchReqBody extends ReqBody {
    private String search;
    private int type;

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
