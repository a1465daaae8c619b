package com.lib.highvoltage.net.req;

import com.lib.highvoltage.power.beans.PowerDevicePicture;
import java.util.List;

/**
 * Saves the extra photos of a device (its type and id) on the power server.
 */
public class SaveImgExtReq extends ReqBody {
    private long id;
    private int type;
    private List<PowerDevicePicture> data;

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

    public List<PowerDevicePicture> getData() {
        return data;
    }

    public void setData(List<PowerDevicePicture> data) {
        this.data = data;
    }
}
