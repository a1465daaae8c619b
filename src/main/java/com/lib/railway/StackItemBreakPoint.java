/*
 * Wraps one power break point as a stack entry and rewrites its point id or its own id when either
 * is replaced, always after the superclass hook has run.
 */
package com.lib.railway;

import com.lib.railway.power.beans.PowerBreakPoint;

public class StackItemBreakPoint extends StackItem {
    private PowerBreakPoint breakPoint;

    public PowerBreakPoint getBreakPoint() {
        return breakPoint;
    }

    public void setBreakPoint(PowerBreakPoint breakPoint) {
        this.breakPoint = breakPoint;
    }

    @Override
    public void onFixPointId(long oldId, long newId) {
        super.onFixPointId(oldId, newId);
        if (breakPoint != null && breakPoint.getPointId() == oldId) {
            breakPoint.setPointId(newId);
        }
    }

    @Override
    public void onFixBreakPointId(long oldId, long newId) {
        super.onFixBreakPointId(oldId, newId);

        // Matching on the current id keeps repeated or unrelated fix calls from touching this
        // break point.
        if (breakPoint != null && breakPoint.getId() == oldId) {
            breakPoint.setId(newId);
        }
    }
}
