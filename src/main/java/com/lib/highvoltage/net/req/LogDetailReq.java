package com.lib.highvoltage.net.req;

/**
 * Asks the power server for the detail of one log entry.
 */
public class LogDetailReq extends ReqBody {
    private String id;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
