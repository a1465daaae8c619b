/*
 * Empty type with no fields, so only its class carries meaning.
 */
package com.zaldalio.gpstoolbox.newest.event;

public class ExceptionEvent {
}
