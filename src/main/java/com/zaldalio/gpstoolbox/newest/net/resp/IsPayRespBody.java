/*
 * Wraps a single int flag, isPayVip, kept as a raw number rather than a boolean.
 */
package com.zaldalio.gpstoolbox.newest.net.resp;

public class IsPayRespBody {

    private int isPayVip;

    public int getIsPayVip() {
        return isPayVip;
    }

    public void setIsPayVip(int isPayVip) {
        this.isPayVip = isPayVip;
    }
}
