/*
 * Holds one int id that nothing here assigns, so it stays 0; unlike its siblings, it does not
 * extend RequestBase.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.mall;

public class RequestProductDetail {
    private int id;
}
