/*
 * Data holder for the weather reply's int status and text message; no logic.
 */
package com.zaldalio.gpstoolbox.newest.net.resp;


/**
 * The reply of the Baidu weather service.
 */
public class BaiduWeatherRespBody {
    /**
     * Reads as 0 when unset; this class gives no value a meaning.
     */
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
