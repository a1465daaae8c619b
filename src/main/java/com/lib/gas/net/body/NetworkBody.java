/*
 * Mutable record that links one marked map point to a line and to a point and line of the
 * constellation diagram, each as a long id, plus a creation timestamp. The fields have no
 * serialisation annotations and all stay 0 until set.
 */
package com.lib.gas.net.body;

public class NetworkBody {
    /**
     * Separate from point_id: id identifies this record, while point_id is the point it marks on
     * the map.
     */
    private long id;//	标注点ID
    private long point_id;//	标注点地图id
    private long line_id;//	关联线主键id
    private long super_point_id;//	星座图id
    private long super_line_id;//	星座图线id
    private long timestamp;//	创建时间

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

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
