package com.lib.highvoltage.net.resp;

import com.lib.highvoltage.net.body.BoxBody;
import java.util.List;

/**
 * Reply of the power server to a load by time: the changed rows and the ids deleted since.
 */
public class GetBoxResp {
    private int code;
    private String msg;
    private List<BoxBody> boxList;
    private List<Long> deleteIds;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<BoxBody> getBoxList() {
        return boxList;
    }

    public void setBoxList(List<BoxBody> boxList) {
        this.boxList = boxList;
    }

    public List<Long> getDeleteIds() {
        return deleteIds;
    }

    public void setDeleteIds(List<Long> deleteIds) {
        this.deleteIds = deleteIds;
    }
}
