/*
 * Holds one log entry's String id and int type, the same field pair that LogDetailReq carries.
 */
package com.lib.highvoltage.net.body;

/**
 * One entry of the power-cloud data-edit log.
 */
public class VerifyLogBody {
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
