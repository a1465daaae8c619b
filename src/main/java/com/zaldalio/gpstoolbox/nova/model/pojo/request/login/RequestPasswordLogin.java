/*
 * Body for username and password login, extending RequestBase, with all values set once in the
 * constructor.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.login;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestPasswordLogin extends RequestBase {
    private String username;
    private String password;
    private String device_code;
    private String device_info;
    private String qudao;
    /**
     * Stays 0 for every instance, because nothing assigns it.
     */
    private int channel = 0;

    /**
     * No factory exists, so callers use this constructor directly.
     */
    public RequestPasswordLogin(String username, String password, String device_code, String device_info, String qudao) {
        this.username = username;
        this.password = password;
        this.device_code = device_code;
        this.device_info = device_info;
        this.qudao = qudao;
    }
}
