/*
 * Request that saves an image list for one device, chosen by id and type. As a ReqBody,
 * buildHttpBody fills in the user id and token and sends them in one JSON object with id, type and
 * imageList.
 */
package com.lib.communication.net.req;

import com.lib.communication.model.beans.CommDevicePicture;

import java.util.List;

/**
 * Stores the image list of the device with this id and type.
 */
public class SaveImageListReq extends ReqBody {
    private long id;
    private int type;
    private List<CommDevicePicture> imageList;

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

    public List<CommDevicePicture> getImageList() {
        return imageList;
    }

    public void setImageList(List<CommDevicePicture> imageList) {
        this.imageList = imageList;
    }
}
