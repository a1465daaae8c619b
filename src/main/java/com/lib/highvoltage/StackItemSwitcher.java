/*
 * StackItem holding one switcher. A point id change updates the switcher's point id after the base
 * fields. A switcher id change updates the switcher's own id. Each update happens only on an exact
 * match with the old value.
 */
package com.lib.highvoltage;

import com.lib.highvoltage.power.beans.PowerSwitcher;

public class StackItemSwitcher extends StackItem {
    private PowerSwitcher switcher;

    public PowerSwitcher getSwitcher() {
        return switcher;
    }

    public void setSwitcher(PowerSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void onFixPointId(long oldPointId, long newPointId) {
        super.onFixPointId(oldPointId, newPointId);
        if(switcher!=null && switcher.getPointId()==oldPointId){
            switcher.setPointId(newPointId);
        }
    }

    @Override
    public void onFixSwitcherId(long oldSwitcherId, long newSwitcherId) {
        super.onFixSwitcherId(oldSwitcherId, newSwitcherId);
        if (switcher!=null && switcher.getId()==oldSwitcherId){
            switcher.setId(newSwitcherId);
        }
    }
}
