/*
 * Holds one numeric id, exposed only through a read-only getter.
 */
package com.zaldalio.gpstoolbox.municipal.model;

public class CloudIdBody {
    private long id;

    public long getId() {
        return id;
    }
}
