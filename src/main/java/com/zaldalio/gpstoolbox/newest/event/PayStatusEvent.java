/*
 * Wraps one success flag, given at construction and read through isSuccess.
 */
package com.zaldalio.gpstoolbox.newest.event;

public class PayStatusEvent {

    boolean success;

    public PayStatusEvent(boolean success) {
        this.success = success;

    }

    public boolean isSuccess() {
        return success;
    }

}
