/*
 * Read-only line record whose fields are bound to JSON keys through Gson's @SerializedName. The
 * class has no setters or constructor, so its values are only ever filled in when it is
 * deserialized.
 */
package com.lib.communication.net.body;

import com.google.gson.annotations.SerializedName;

/**
 * 线路
 */
public class LineBody {
    /**
     * A key missing from the JSON leaves the field at its default: null for desc, number, name and
     * wireType, and 0 for timestamp, id, type and wireLength.
     */
    @SerializedName("desc")
    private String desc;

    /**
     * 时间戳
     */
    @SerializedName("timestamp")
    private long timestamp;

    /**
     * 线路ID
     */
    @SerializedName("id")
    private long id;

    /**
     * 线路编号
     */
    @SerializedName("number")
    private String number;

    /**
     * 线路名称
     */
    @SerializedName("name")
    private String name;

    /**
     * 线路类型
     */
    @SerializedName("type")
    private int type;

    /**
     * 光缆类型
     */
    @SerializedName("wire_color")
    private String wireType;

    /**
     * 光缆长度
     */
    @SerializedName("wire_length")
    private int wireLength;

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the value read from the wire_color key.
     */
    public String getWireType() {
        return wireType;
    }

    public long getId() {
        return id;
    }


    public int getType() {
        return type;
    }

    public int getWireLength() {
        return wireLength;
    }

    public String getDesc() {
        return desc;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
