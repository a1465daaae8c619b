/*
 * Carries one flag that reports whether initialization succeeded; it stays false until
 * setInitSuccess(true) is called.
 */
package com.lib.communication.events;

public class InitEvent {
    private boolean initSuccess = false;

    public boolean isInitSuccess() {
        return initSuccess;
    }

    public void setInitSuccess(boolean initSuccess) {
        this.initSuccess = initSuccess;
    }
}
