/*
 * Carries no data; an instance conveys meaning only through its type.
 */
package com.lib.gas;

public class LoginInvalidEvent {
}
