/*
 * Body for logging in with a phone number and code. Unlike most requests here, it does not extend
 * RequestBase.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.login;

public class RequestCodeLogin {
    private String phonenumber;
    private String code;
    private String device_code;
    private String device_info;
    private String qudao;
    /**
     * channel is always 0, because no constructor or setter changes it.
     */
    private int channel = 0;

    public RequestCodeLogin(String phone, String code, String device_code, String device_info, String qudao) {
        // The phone parameter is stored under phonenumber.
        this.phonenumber = phone;
        this.code = code;
        this.device_code = device_code;
        this.device_info = device_info;
        this.qudao = qudao;
    }

    public static RequestCodeLogin buildBody(String phone, String code, String device_code, String device_info, String qudao) {
        return new RequestCodeLogin(phone, code, device_code, device_info, qudao);
    }
}
