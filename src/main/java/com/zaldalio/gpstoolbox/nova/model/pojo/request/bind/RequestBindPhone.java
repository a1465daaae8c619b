/*
 * Phone-binding body. The constructor's channel string goes into qudao, while the int field
 * channel is never set here and stays 0.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.bind;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestBindPhone extends RequestBase {
    private String phonenumber;
    private String code;
    private String qudao;
    private int channel = 0;

    public RequestBindPhone(String phonenumber, String code, String channel) {
        this.phonenumber = phonenumber;
        this.code = code;
        this.qudao = channel;
    }
}
