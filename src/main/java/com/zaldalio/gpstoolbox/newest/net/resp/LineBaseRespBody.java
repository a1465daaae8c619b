package com.zaldalio.gpstoolbox.newest.net.resp;

/**
 * The reply to a line's points: data holds the track points and no_line_data the marker points
 * that are not part of the track.
 */
public class LineBaseRespBody<T> {
    private int code;
    private String msg;
    private T data;
    private T no_line_data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getNo_line_data() {
        return no_line_data;
    }

    public void setNo_line_data(T no_line_data) {
        this.no_line_data = no_line_data;
    }
}
