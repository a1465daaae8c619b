/*
 * Wraps a bind status code, and isBind is true only when status equals 1.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response;

public class BindStatusInfo {
    private int status;

    public int getStatus() {
        return status;
    }

    public boolean isBind() {
        return status == 1;
    }
}
