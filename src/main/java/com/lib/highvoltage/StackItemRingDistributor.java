/*
 * StackItem holding one ring distributor. After the base fixes, a point id change rewrites the
 * ring distributor's point id, and onFixRingDistributorId rewrites its own id. Each rewrite needs
 * a non-null object whose stored value equals the old id.
 */
package com.lib.highvoltage;

import com.lib.highvoltage.power.beans.PowerRingDistributor;

public class StackItemRingDistributor extends StackItem {
    private PowerRingDistributor ringDistributor;

    public PowerRingDistributor getRingDistributor() {
        return ringDistributor;
    }

    public void setRingDistributor(PowerRingDistributor ringDistributor) {
        this.ringDistributor = ringDistributor;
    }

    @Override
    public void onFixPointId(long oldPointId, long newPointId) {
        super.onFixPointId(oldPointId, newPointId);
        if (ringDistributor!=null && ringDistributor.getPointId()==oldPointId){
            ringDistributor.setPointId(newPointId);
        }
    }

    @Override
    public void onFixRingDistributorId(long oldId, long newId) {
        super.onFixRingDistributorId(oldId, newId);
        if (ringDistributor!=null && ringDistributor.getId()==oldId){
            ringDistributor.setId(newId);
        }
    }
}
