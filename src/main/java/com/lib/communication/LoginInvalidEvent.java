/*
 * Empty event type with no fields or methods.
 */
package com.lib.communication;

public class LoginInvalidEvent {
}
