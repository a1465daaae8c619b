package com.lib.communication.net.body;

/**
 * One device (or line) to delete on the server, named by its id and type.
 */
public class DeleteDeviceBody {
    private long id;
    private int type;

    public DeleteDeviceBody() {
    }

    public DeleteDeviceBody(long id, int type) {
        this.id = id;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
