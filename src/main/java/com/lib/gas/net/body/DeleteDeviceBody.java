/*
 * Holds the type code and id that pick one device for deletion; the empty constructor leaves both
 * zero until the setters fill them.
 */
package com.lib.gas.net.body;

/**
 *    Desc   : 待删除的设备 (type and id)
 */
public class DeleteDeviceBody {
    private int type;
    private long id;

    public DeleteDeviceBody() {
    }

    public DeleteDeviceBody(int type, long id) {
        this.type = type;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
