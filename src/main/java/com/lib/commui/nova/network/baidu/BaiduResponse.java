/*
 * Gson-filled envelope of a Baidu reply, which exposes status, message and result through
 * IServerResponse.
 */
package com.lib.commui.nova.network.baidu;

import com.lib.commui.nova.network.po.IServerResponse;

public class BaiduResponse<BO> implements IServerResponse<BO> {

    private int status;
    private String message;
    private BO result;

    @Override
    public boolean isSuccess() {
        // Status 0 means success. Any other value, e.g. 1, means failure and is what getCode
        // returns.
        return status == 0;
    }

    @Override
    public int getCode() {
        return status;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public BO getData() {
        return result;
    }

    @Override
    public String toString() {
        return "BaiduResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", result=" + result +
                '}';
    }

    @Override
    public boolean isSpecialCode() {
        // This is never a special code, so the converter parses into T only on status 0.
        return false;
    }

}
