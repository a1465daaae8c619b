/*
 * Adds no fields to RequestBase; the empty constructor gives a plain base request.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.mall;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestProductList extends RequestBase {
    public RequestProductList() {
    }
}
