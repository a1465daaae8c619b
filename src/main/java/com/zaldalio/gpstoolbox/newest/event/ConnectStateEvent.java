/*
 * Carries one success flag, set in the constructor and read back.
 */
package com.zaldalio.gpstoolbox.newest.event;

public class ConnectStateEvent {

    boolean success;

    public ConnectStateEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
