/*
 * Read-only model of a pipeline record parsed from JSON by Gson, where each @SerializedName ties a
 * field to its JSON key. The class has no setters or constructor, so fields are filled only
 * through deserialisation and stay 0 or null when a key is missing.
 */
package com.lib.gas.net.body;

import com.google.gson.annotations.SerializedName;

public class LineBody {
    @SerializedName("id")
    private long id;
    @SerializedName("type")
    private int type;//	标记样式
    @SerializedName("name")
    private String name;//	管线名称
    @SerializedName("desc")
    private String desc;//	管线描述
    @SerializedName("number")
    private String number;//	管线编号
    @SerializedName("wire_length")
    private int wireLength;//	管线长度
    /**
     * The wire_color key fills wireType, because the annotation, not the field name, decides which
     * key is read.
     */
    @SerializedName("wire_color")
    private String wireType;//	管线颜色
    @SerializedName("timestamp")
    private long timestamp;//	创建时间

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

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
