/*
 * StackItem holding one high customer point. onFixPointId first lets the base class update the
 * load target, point and network, then rewrites this object's point id. onFixHighCustomerPointId
 * rewrites the object's own id. Each rewrite happens only when the stored value equals the old id,
 * and a null object is skipped.
 */
package com.lib.highvoltage;

import com.lib.highvoltage.power.beans.PowerHighCustomerPoint;

public class StackItemHighCustomerPoint extends StackItem {

    private PowerHighCustomerPoint highCustomerPoint;

    public PowerHighCustomerPoint getHighCustomerPoint() {
        return highCustomerPoint;
    }

    public void setHighCustomerPoint(PowerHighCustomerPoint highCustomerPoint) {
        this.highCustomerPoint = highCustomerPoint;
    }

    @Override
    public void onFixPointId(long oldPointId, long newPointId) {
        super.onFixPointId(oldPointId, newPointId);
        if (highCustomerPoint!=null && highCustomerPoint.getPointId()==oldPointId){
            highCustomerPoint.setPointId(newPointId);
        }
    }

    @Override
    public void onFixHighCustomerPointId(long oldHighCustomerPointId, long newHighCustomerPointId) {
        super.onFixHighCustomerPointId(oldHighCustomerPointId, newHighCustomerPointId);
        if (highCustomerPoint!=null && highCustomerPoint.getId()==oldHighCustomerPointId){
            highCustomerPoint.setId(newHighCustomerPointId);
        }
    }
}
