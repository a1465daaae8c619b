/*
 * Empty type; an instance carries no data beyond its class.
 */
package com.zaldalio.gpstoolbox.newest.event;

public class LoginSuccessEvent {
}
