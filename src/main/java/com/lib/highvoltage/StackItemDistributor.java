/*
 * StackItem holding one distributor. A point id change updates the distributor's point id after
 * the base point and network fields. A distributor id change updates the distributor's own id.
 * Each update needs a non-null distributor whose stored value equals the old id.
 */
package com.lib.highvoltage;

import com.lib.highvoltage.power.beans.PowerDistributor;

public class StackItemDistributor extends StackItem {

    private  PowerDistributor distributor;

    public PowerDistributor getDistributor() {
        return distributor;
    }

    public void setDistributor(PowerDistributor distributor) {
        this.distributor = distributor;
    }

    @Override
    public void onFixPointId(long oldPointId, long newPointId) {
        super.onFixPointId(oldPointId, newPointId);
        if(distributor!=null && distributor.getPointId()==oldPointId){
            distributor.setPointId(newPointId);
        }
    }

    @Override
    public void onFixDistributorId(long oldDistributorId, long newDistributorId) {
        super.onFixDistributorId(oldDistributorId, newDistributorId);
        if (distributor!=null && distributor.getId()==oldDistributorId) {
            distributor.setId(newDistributorId);
        }
    }
}
