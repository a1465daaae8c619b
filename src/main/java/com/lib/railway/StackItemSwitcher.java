/*
 * Wraps one power switcher as a stack entry and rewrites its point id or its own id when that
 * value is replaced, after the superclass hook runs.
 */
package com.lib.railway;

import com.lib.railway.power.beans.PowerSwitcher;

public class StackItemSwitcher extends StackItem {
    private PowerSwitcher switcher;

    public PowerSwitcher getSwitcher() {
        return switcher;
    }

    public void setSwitcher(PowerSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void onFixPointId(long oldId, long newId) {
        super.onFixPointId(oldId, newId);
        if (switcher != null && switcher.getPointId() == oldId) {
            switcher.setPointId(newId);
        }
    }

    @Override
    public void onFixSwitcherId(long oldId, long newId) {
        super.onFixSwitcherId(oldId, newId);
        // Only a switcher whose current id equals oldId takes newId.
        if (switcher != null && switcher.getId() == oldId) {
            switcher.setId(newId);
        }
    }


}
