/*
 * Wraps one ring distributor as a stack entry and rewrites its point id or its own id when either
 * is replaced. The superclass always sees the change first, and only exact matches are updated.
 */
package com.lib.railway;

import com.lib.railway.power.beans.PowerRingDistributor;

public class StackItemRingDistributor extends StackItem {
    private PowerRingDistributor ringDistributor;

    public PowerRingDistributor getRingDistributor() {
        return ringDistributor;
    }

    public void setRingDistributor(PowerRingDistributor ringDistributor) {
        this.ringDistributor = ringDistributor;
    }

    @Override
    public void onFixPointId(long oldId, long newId) {
        super.onFixPointId(oldId, newId);
        if (ringDistributor != null && ringDistributor.getPointId() == oldId) {
            ringDistributor.setPointId(newId);
        }
    }

    @Override
    public void onFixRingDistributorId(long oldId, long newId) {
        super.onFixRingDistributorId(oldId, newId);

        // A null ring distributor or a different current id means this entry does not own the
        // replaced id.
        if (ringDistributor != null && ringDistributor.getId() == oldId) {
            ringDistributor.setId(newId);
        }
    }
}
