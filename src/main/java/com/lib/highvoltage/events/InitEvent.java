/*
 * Carries one flag telling whether initialization succeeded, false until set.
 */
package com.lib.highvoltage.events;

public class InitEvent {
    private boolean initSuccess = false;

    public boolean isInitSuccess() {
        return initSuccess;
    }

    public void setInitSuccess(boolean initSuccess) {
        this.initSuccess = initSuccess;
    }
}
