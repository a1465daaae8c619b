/*
 * Carries code and msg, plus highCustomerStationList of changed station rows and deleteIds of
 * deleted ones. The accessors keep list references as given, and both lists are null until set.
 */
package com.lib.highvoltage.net.resp;

import com.lib.highvoltage.net.body.HighCustomerStationBody;
import java.util.List;

/**
 * Reply of the power server to a load by time: the changed rows and the ids deleted since.
 */
public class GetHighCustomerStationResp {
    private int code;
    private String msg;
    /**
     * This field name differs from highCustomerList in GetHighCustomerPointResp only by "Station",
     * so the two are easy to mix up when mapping keys.
     */
    private List<HighCustomerStationBody> highCustomerStationList;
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

    public List<HighCustomerStationBody> getHighCustomerStationList() {
        return highCustomerStationList;
    }

    public void setHighCustomerStationList(List<HighCustomerStationBody> highCustomerStationList) {
        this.highCustomerStationList = highCustomerStationList;
    }

    public List<Long> getDeleteIds() {
        return deleteIds;
    }

    public void setDeleteIds(List<Long> deleteIds) {
        this.deleteIds = deleteIds;
    }
}
