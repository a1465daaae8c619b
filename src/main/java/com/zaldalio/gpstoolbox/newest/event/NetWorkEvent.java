package com.zaldalio.gpstoolbox.newest.event;

/**
 * Posted when the network comes or goes: whether it is usable and its type (NetworkUtils'
 * NETWORK_STATE_ values).
 */
public class NetWorkEvent {
    private boolean available;
    private int netType;

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public int getNetType() {
        return netType;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }
}
