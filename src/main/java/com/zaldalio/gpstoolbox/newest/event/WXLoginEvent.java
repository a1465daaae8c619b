/*
 * Holds a success flag, a code string and a unionid string. The two-argument constructor sets only
 * the flag and the code, so unionid stays null until setUnionid is called.
 */
package com.zaldalio.gpstoolbox.newest.event;

public class WXLoginEvent {

    private boolean isSuccess;
    private String code;
    private String unionid;


    public WXLoginEvent() {
    }

    public WXLoginEvent(boolean isSuccess, String code) {
        this.isSuccess = isSuccess;
        this.code = code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getCode() {
        return code;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
