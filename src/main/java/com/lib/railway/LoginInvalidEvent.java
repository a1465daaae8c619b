/*
 * Holds no fields; each instance is an empty marker object.
 */
package com.lib.railway;

public class LoginInvalidEvent {

    public LoginInvalidEvent() {

    }
}
