/*
 * Contract that filters entries by priority and tag, then logs them.
 */
package com.lib.comm.logger;

public interface LogAdapter {

    boolean isLoggable(int priority, String tag);

    void log(int priority, String tag, String message);

}
