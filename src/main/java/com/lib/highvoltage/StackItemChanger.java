/*
 * StackItem holding one changer. A point id change rewrites the changer's point id and a changer
 * id change rewrites its own id, each only on an exact match with the old id. The base fields are
 * handled first through super.
 */
package com.lib.highvoltage;

import com.lib.highvoltage.power.beans.PowerChanger;

public class StackItemChanger extends StackItem {
    private PowerChanger changer;

    public PowerChanger getChanger() {
        return changer;
    }

    public void setChanger(PowerChanger changer) {
        this.changer = changer;
    }

    @Override
    public void onFixPointId(long oldPointId, long newPointId) {
        super.onFixPointId(oldPointId, newPointId);
        if (changer!=null && changer.getPointId()==oldPointId){
            changer.setPointId(newPointId);
        }
    }

    @Override
    public void onFixChangerId(long oldChangerId, long newChangerId) {
        super.onFixChangerId(oldChangerId, newChangerId);
        if (changer!=null && changer.getId()==oldChangerId){
            changer.setId(newChangerId);
        }
    }
}
