/*
 * Request body carrying a list of device-deletion entries, adding only that list to whatever
 * ReqBody already holds.
 */
package com.lib.communication.net.req;

import com.lib.communication.net.body.DeleteDeviceBody;

import java.util.List;

public class DeleteDeviceListReq extends ReqBody {
    private List<DeleteDeviceBody> delList;

    public List<DeleteDeviceBody> getDelList() {
        return delList;
    }

    public void setDelList(List<DeleteDeviceBody> delList) {
        this.delList = delList;
    }
}
