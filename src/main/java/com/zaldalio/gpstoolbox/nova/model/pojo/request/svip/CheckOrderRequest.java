/*
 * Wraps one order_number string on top of RequestBase, set only through the constructor; a null
 * argument is stored as given.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.svip;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class CheckOrderRequest extends RequestBase {

    private String order_number;

    public CheckOrderRequest(String order_number) {
        this.order_number = order_number;
    }
}
