/*
 * Plain mutable record that links an entry to a line and a device point, each with a matching
 * super_ id, plus its own id and a timestamp. Every field has a getter and a setter, and none of
 * them checks its value.
 */
package com.lib.communication.net.body;

public class NetworkBody {
    /**
     * 唯一识别码
     */
    private long id;
    /**
     * 线路id
     */
    private long line_id;
    /**
     * Changed only through setSuper_line_id; it stays 0 on a new object.
     */
    private long super_line_id;
    /**
     * 设备点编号
     */
    private long point_id;
    /**
     * Changed only through setSuper_point_id; it defaults to 0 like the other fields.
     */
    private long super_point_id;
    /**
     * 时间戳
     */
    private long timestamp;

    public long getId() {
        return id;
    }

    /**
     * Accepts any long, including 0 and negative values, and nothing checks that the id is unique.
     */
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

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
