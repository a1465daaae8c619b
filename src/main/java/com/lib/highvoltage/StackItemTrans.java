/*
 * StackItem holding a transformer record and its check items. A point id change updates the
 * record's point id. A transformer id change updates the record's id and then the transformer id
 * of each check item.
 */
package com.lib.highvoltage;

import com.lib.highvoltage.power.beans.PowerCheckItem;
import com.lib.highvoltage.power.beans.PowerTrans;

import java.util.List;

public class StackItemTrans extends StackItem {


    private PowerTrans powerTrans;
    /**
     * Stored as given, so onFixTransId rewrites the same item objects the caller passed in.
     */
    private List<PowerCheckItem> checkItems;


    public PowerTrans getPowerTrans() {
        return powerTrans;
    }

    public void setPowerTrans(PowerTrans powerTrans) {
        this.powerTrans = powerTrans;
    }

    public List<PowerCheckItem> getCheckItems() {
        return checkItems;
    }

    public void setCheckItems(List<PowerCheckItem> checkItems) {
        this.checkItems = checkItems;
    }

    @Override
    public void onFixPointId(long oldPointId, long newPointId) {
        super.onFixPointId(oldPointId, newPointId);
        if (powerTrans!=null && powerTrans.getPointId()==oldPointId){
            powerTrans.setPointId(newPointId);
        }
    }

    @Override
    public void onFixTransId(long oldTransId, long newTransId) {
        super.onFixTransId(oldTransId, newTransId);
        if (powerTrans!=null && powerTrans.getId()==oldTransId){
            powerTrans.setId(newTransId);
            // Runs only after the record matched, so the check items follow the record to its new
            // id.
            for (PowerCheckItem item:checkItems){
                item.setTransId(newTransId);
            }
        }
    }
}
