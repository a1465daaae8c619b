/*
 * Adds an id, a device id and a pay type to the fields of RequestBase. All three are set only
 * through the constructor, and there are no getters or setters.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class CreatePayRequest extends RequestBase {
    private int id;
    private String device_id;
    private int pay_type;

    public CreatePayRequest(int id, String device_id, int pay_type) {
        this.id = id;
        this.device_id = device_id;
        this.pay_type = pay_type;
    }
}
