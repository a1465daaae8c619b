/*
 * Provides two event buses: a lazily built app-private one and EventBus's shared default.
 */
package com.lib.comm;

import org.greenrobot.eventbus.EventBus;

public class EventBusMaster {

    private static EventBus global;

    public static EventBus getGlobal() {
        if (global == null) {
            synchronized (EventBusMaster.class) {
                // Rechecked under the lock so racing first callers build only one bus.
                if (global == null) {
                    global = new EventBus();
                }
            }
        }
        return global;
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
