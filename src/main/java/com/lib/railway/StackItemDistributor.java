/*
 * Wraps one power distributor as a stack entry. When a point id or distributor id is replaced, it
 * rewrites the matching field after the superclass has processed the change.
 */
package com.lib.railway;

import com.lib.railway.power.beans.PowerDistributor;

public class StackItemDistributor extends StackItem {
    private PowerDistributor distributor;

    public PowerDistributor getDistributor() {
        return distributor;
    }

    public void setDistributor(PowerDistributor distributor) {
        this.distributor = distributor;
    }


    @Override
    public void onFixPointId(long oldId, long newId) {
        super.onFixPointId(oldId, newId);
        if (distributor != null && distributor.getPointId() == oldId) {
            distributor.setPointId(newId);
        }
    }

    @Override
    public void onFixDistributorId(long oldId, long newId) {
        super.onFixDistributorId(oldId, newId);
        // Compares against the distributor's own id, not its point id, so the two hooks never
        // affect each other's field.
        if (distributor != null && distributor.getId() == oldId) {
            distributor.setId(newId);
        }
    }


}
