/*
 * StackItem holding one high customer station. onFixPointId first lets the base class update the
 * load target, point and network, then rewrites the station's point id if it equals the old one.
 * onFixHighCustomerStationId does the same for the station's own id. A null station leaves both
 * untouched.
 */
package com.lib.highvoltage;

import com.lib.highvoltage.power.beans.PowerHighCustomerStation;

public class StackItemHighCustomerStation extends StackItem {
    private PowerHighCustomerStation highCustomerStation;

    public PowerHighCustomerStation getHighCustomerStation() {
        return highCustomerStation;
    }

    public void setHighCustomerStation(PowerHighCustomerStation highCustomerStation) {
        this.highCustomerStation = highCustomerStation;
    }

    @Override
    public void onFixPointId(long oldPointId, long newPointId) {
        super.onFixPointId(oldPointId, newPointId);
        if (highCustomerStation!=null && highCustomerStation.getPointId()==oldPointId){
            highCustomerStation.setPointId(newPointId);
        }
    }

    @Override
    public void onFixHighCustomerStationId(long oldHighCustomerStationId, long newHighCustomerStationId) {
        super.onFixHighCustomerStationId(oldHighCustomerStationId, newHighCustomerStationId);
        if(highCustomerStation!=null && highCustomerStation.getId()==oldHighCustomerStationId){
            highCustomerStation.setId(newHighCustomerStationId);
        }
    }
}
