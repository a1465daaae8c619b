/*
 * Adds an int status to RequestBase; nothing here assigns it, so it stays 0.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.mall;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestOrderList extends RequestBase {
    private int status;
}
