/*
 * Request body that carries a list of DeleteDeviceBody entries, exposed through a plain getter and
 * setter, extending ReqBody.
 */
package com.lib.gas.net.req;

import com.lib.gas.net.body.DeleteDeviceBody;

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
