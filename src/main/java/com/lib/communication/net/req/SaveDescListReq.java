/*
 * Request that saves a description list for one device: id and type pick the device and descList
 * carries the entries. As a ReqBody, buildHttpBody adds the stored user id and token and
 * serialises these fields beside them.
 */
package com.lib.communication.net.req;

import com.lib.communication.model.beans.CommDeviceDesc;

import java.util.List;

/**
 * Stores the descriptions of the device with this id and type.
 */
public class SaveDescListReq extends ReqBody {
    private long id;
    private int type;
    private List<CommDeviceDesc> descList;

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

    public List<CommDeviceDesc> getDescList() {
        return descList;
    }

    public void setDescList(List<CommDeviceDesc> descList) {
        this.descList = descList;
    }
}
