/*
 * Event payload with one flag, whether initialization succeeded; it stays false unless set.
 */
package com.lib.railway.events;

public class InitEvent {
    private boolean initSuccess=false;


    public boolean isInitSuccess() {
        return initSuccess;
    }

    public void setInitSuccess(boolean initSuccess) {
        this.initSuccess = initSuccess;
    }
}
