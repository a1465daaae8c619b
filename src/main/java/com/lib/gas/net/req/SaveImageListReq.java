/*
 * Request that names one device by type and id and carries its picture list. ReqBody.buildHttpBody
 * adds user_id and token, and the pictures go out under the key imageList.
 */
package com.lib.gas.net.req;

import com.lib.gas.model.beans.GasDevicePicture;

import java.util.List;

/**
 * The pictures of one device, found by type and id.
 */
public class SaveImageListReq extends ReqBody {
    private long id;
    private int type;
    private List<GasDevicePicture> imageList;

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

    public List<GasDevicePicture> getImageList() {
        return imageList;
    }

    public void setImageList(List<GasDevicePicture> imageList) {
        this.imageList = imageList;
    }
}
