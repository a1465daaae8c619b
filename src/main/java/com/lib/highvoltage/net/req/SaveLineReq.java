/*
 * Request body for saving a line. It adds eight String fields to whatever ReqBody carries, and the
 * accessors just store and return them. Unlike the body classes, the fields use camelCase such as
 * lineNumber and wireLength, so a serializer that maps by field name writes them under these
 * names.
 */
package com.lib.highvoltage.net.req;

/**
 * Saves a line on the power server.
 */
public class SaveLineReq extends ReqBody {
    private String name;
    private String number;
    private String type;
    private String lineNumber;
    /**
     * voltage and wireLength are Strings, so their units and number format come from the caller
     * unparsed and unchecked.
     */
    private String voltage;
    private String wireLength;
    private String wireType;
    private String desc;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(String lineNumber) {
        this.lineNumber = lineNumber;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getWireLength() {
        return wireLength;
    }

    public void setWireLength(String wireLength) {
        this.wireLength = wireLength;
    }

    public String getWireType() {
        return wireType;
    }

    public void setWireType(String wireType) {
        this.wireType = wireType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
