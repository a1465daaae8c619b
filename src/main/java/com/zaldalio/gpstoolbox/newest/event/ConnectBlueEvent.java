/*
 * Holds a mac string and a connect flag, read through getters; the fields are package-private and
 * not final.
 */
package com.zaldalio.gpstoolbox.newest.event;

public class ConnectBlueEvent {

    String mac;

    boolean isConnect;

    public ConnectBlueEvent(String mac, boolean isConnect) {
        this.mac = mac;
        this.isConnect = isConnect;
    }

    public String getMac() {
        return mac;
    }

    public boolean isConnect() {
        return isConnect;
    }
}
