/*
 * Request that names one device by type and id and carries its description list.
 * ReqBody.buildHttpBody adds user_id and token, and the list goes out under the key descList.
 */
package com.lib.gas.net.req;

import com.lib.gas.model.beans.GasDeviceDesc;

import java.util.List;

/**
 * The descriptions of one device, found by type and id.
 */
public class SaveDescListReq extends ReqBody {
    private long id;
    private int type;
    private List<GasDeviceDesc> descList;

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

    public List<GasDeviceDesc> getDescList() {
        return descList;
    }

    public void setDescList(List<GasDeviceDesc> descList) {
        this.descList = descList;
    }
}
