/*
 * Body for a login by code with device details. It does not extend RequestBase.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.login;

public class RequestWXLogin {
    private String code;
    private String device_code;
    private String device_info;
    private String qudao;
    /**
     * Fixed at 0, since no constructor or setter assigns it.
     */
    private int channel = 0;

    public RequestWXLogin(String code, String device_code, String device_info, String qudao) {
        this.code = code;
        this.device_code = device_code;
        this.device_info = device_info;
        this.qudao = qudao;
    }

    /**
     * Factory that forwards its four arguments unchanged.
     */
    public static RequestWXLogin buildBody(String code, String device_code, String device_info, String qudao) {
        return new RequestWXLogin(code, device_code, device_info, qudao);
    }
}
