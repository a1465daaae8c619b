/*
 * Carries a single goods id for an exchange request, set once in the constructor.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.invite;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestExchange extends RequestBase {
    private int goods_id;

    public RequestExchange(int goods_id) {
        this.goods_id = goods_id;
    }
}
