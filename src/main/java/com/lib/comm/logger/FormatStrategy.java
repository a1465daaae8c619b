/*
 * Contract for turning one entry's priority, tag and message into output.
 */
package com.lib.comm.logger;

public interface FormatStrategy {

    void log(int priority, String tag, String message);

}
