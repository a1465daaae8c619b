/*
 * Holds the result of a search request: one list per kind of matched object (boxes, poles,
 * changers, high-customer points, high-customer stations and SupplyBody items) plus a status code
 * and message. The data moves in and out only through plain getters and setters. Any list that is
 * never set stays null rather than empty, so callers must check each one before iterating.
 */
package com.lib.highvoltage.net.resp;

import com.lib.highvoltage.net.body.BoxBody;
import com.lib.highvoltage.net.body.ChangerBody;
import com.lib.highvoltage.net.body.HighCustomerPointBody;
import com.lib.highvoltage.net.body.HighCustomerStationBody;
import com.lib.highvoltage.net.body.PoleBody;
import com.lib.highvoltage.net.body.SupplyBody;

import java.util.List;

/**
 * Every field is read and written as it stands; no list is copied or wrapped, so a caller changing
 * a returned list changes this object's list too.
 */
public class SearchResp {
    private List<BoxBody> boxList;
    private List<PoleBody> poleList;
    private List<ChangerBody> changerList;
    private List<HighCustomerPointBody> highCustomerList;
    private List<HighCustomerStationBody> highCustomerStationList;
    /**
     * Holds SupplyBody items even though this field and its accessors use the name companyList.
     */
    private List<SupplyBody> companyList;

    /**
     * Status code and message of the response; code is 0 and msg is null when they are never set.
     */
    private int code;
    private String msg;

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

    public List<PoleBody> getPoleList() {
        return poleList;
    }

    public void setPoleList(List<PoleBody> poleList) {
        this.poleList = poleList;
    }

    public List<ChangerBody> getChangerList() {
        return changerList;
    }

    public void setChangerList(List<ChangerBody> changerList) {
        this.changerList = changerList;
    }

    public List<HighCustomerPointBody> getHighCustomerList() {
        return highCustomerList;
    }

    public void setHighCustomerList(List<HighCustomerPointBody> highCustomerList) {
        this.highCustomerList = highCustomerList;
    }

    public List<HighCustomerStationBody> getHighCustomerStationList() {
        return highCustomerStationList;
    }

    public void setHighCustomerStationList(List<HighCustomerStationBody> highCustomerStationList) {
        this.highCustomerStationList = highCustomerStationList;
    }

    public List<SupplyBody> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<SupplyBody> companyList) {
        this.companyList = companyList;
    }
}
