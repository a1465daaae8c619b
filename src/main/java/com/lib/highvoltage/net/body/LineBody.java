/*
 * Describes one line and is read-only from Java. Every field has only a getter, so values arrive
 * through Gson reflection using the @SerializedName keys, such as line_number filling lineNumber.
 */
package com.lib.highvoltage.net.body;

import com.google.gson.annotations.SerializedName;

public class LineBody {
    @SerializedName("id")
    private long id;
    @SerializedName("number")
    private String number;
    @SerializedName("line_number")
    private String lineNumber;
    @SerializedName("name")
    private String name;
    @SerializedName("wire_type")
    private String wireType;
    @SerializedName("type")
    private String type;
    /**
     * Length and voltage are kept as Strings, unlike the int wire_length in NetworkBody, so
     * callers must parse them before doing arithmetic.
     */
    @SerializedName("wire_length")
    private String wireLength;
    @SerializedName("voltage")
    private String voltage;
    @SerializedName("desc")
    private String desc;
    @SerializedName("timestamp")
    private long timestamp;

    public String getNumber() {
        return number;
    }

    public String getLineNumber(){
        return lineNumber;
    }

    public String getName(){
        return name;
    }

    public String getWireType() {
        return wireType;
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getWireLength() {
        return wireLength;
    }

    public String getVoltage() {
        return voltage;
    }

    public String getDesc() {
        return desc;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
