/*
 * Wraps one power changer as a stack entry and rewrites its point id or its own id when that value
 * is replaced, after delegating to the superclass.
 */
package com.lib.railway;

import com.lib.railway.power.beans.PowerChanger;

public class StackItemChanger extends StackItem {
    private PowerChanger changer;

    public PowerChanger getChanger() {
        return changer;
    }

    public void setChanger(PowerChanger changer) {
        this.changer = changer;
    }

    @Override
    public void onFixPointId(long oldId, long newId) {
        super.onFixPointId(oldId, newId);
        if (changer != null && changer.getPointId() == oldId) {
            changer.setPointId(newId);
        }
    }

    @Override
    public void onFixChangerId(long oldId, long newId) {
        super.onFixChangerId(oldId, newId);

        // Renames only on an exact match with oldId; a null changer is skipped.
        if (changer != null && changer.getId() == oldId) {
            changer.setId(newId);
        }
    }

}
