package com.lib.highvoltage.net.req;

/**
 * Reads the rows changed after timestamp, optionally only those of one line.
 */
public class LoadDataByTimeReq extends ReqBody {
    private long timestamp;
    private long line_id;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getLine_id() {
        return line_id;
    }

    public void setLine_id(long line_id) {
        this.line_id = line_id;
    }
}
