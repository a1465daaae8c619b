/*
 * Contract for writing one entry, given its priority, tag and message.
 */
package com.lib.comm.logger;

public interface LogStrategy {

    void log(int priority, String tag, String message);

}
