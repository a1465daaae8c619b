/*
 * Holds a network link record that pairs a line_id and point_id with a super_line_id and
 * super_point_id, plus an int wire length and wire type and a timestamp. ChangerBody nests it, so
 * under SaveChangerReq it is written as the changer's "network" object, with the field names as
 * keys.
 */
package com.lib.railway.net.body;

public class NetworkBody {
    private long id;
    private long line_id;
    private long point_id;
    /**
     * All four ids are primitive longs, so an unset super link is sent as 0 rather than left out,
     * and in the JSON it looks the same as an explicit 0.
     */
    private long super_line_id;
    private long super_point_id;
    /**
     * wire_length is an int with no unit fixed here, so it cannot hold a fractional length.
     */
    private int wire_length;
    private int wire_type;
    private long timestamp;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLine_id() {
        return line_id;
    }

    public void setLine_id(long line_id) {
        this.line_id = line_id;
    }

    public long getPoint_id() {
        return point_id;
    }

    public void setPoint_id(long point_id) {
        this.point_id = point_id;
    }

    public long getSuper_line_id() {
        return super_line_id;
    }

    public void setSuper_line_id(long super_line_id) {
        this.super_line_id = super_line_id;
    }

    public long getSuper_point_id() {
        return super_point_id;
    }

    public void setSuper_point_id(long super_point_id) {
        this.super_point_id = super_point_id;
    }

    public int getWire_length() {
        return wire_length;
    }

    public void setWire_length(int wire_length) {
        this.wire_length = wire_length;
    }

    public int getWire_type() {
        return wire_type;
    }

    public void setWire_type(int wire_type) {
        this.wire_type = wire_type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
