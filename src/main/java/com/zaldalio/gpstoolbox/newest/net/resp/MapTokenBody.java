/*
 * Holds a map token string and its expiry as a long. Nothing here checks either value.
 */
package com.zaldalio.gpstoolbox.newest.net.resp;

public class MapTokenBody {

    private String mapToken;
    private long expireTime;

    public String getMapToken() {
        return mapToken;
    }

    public long getExpireTime() {
        return expireTime;
    }

}
