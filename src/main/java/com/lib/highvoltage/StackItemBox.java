/*
 * StackItem holding a box and its item rows. A point id change rewrites the box's point id. A box
 * id change rewrites the box's own id and then points each item row at the new box id, so the rows
 * stay attached to the box.
 */
package com.lib.highvoltage;

import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerBoxItem;

import java.util.List;

public class StackItemBox extends StackItem {
    private PowerBox box;
    /**
     * Stored as given, so the rewrites in onFixBoxId act on the same row objects the caller passed
     * in.
     */
    private List<PowerBoxItem> boxItems;

    public PowerBox getBox() {
        return box;
    }

    public void setBox(PowerBox box) {
        this.box = box;
    }

    public List<PowerBoxItem> getBoxItems() {
        return boxItems;
    }

    public void setBoxItems(List<PowerBoxItem> boxItems) {
        this.boxItems = boxItems;
    }

    @Override
    public void onFixPointId(long oldPointId, long newPointId) {
        super.onFixPointId(oldPointId, newPointId);
        if(box!=null && box.getPointId()==oldPointId){
            box.setPointId(newPointId);
        }
    }

    @Override
    public void onFixBoxId(long oldBoxId, long newBoxId) {
        super.onFixBoxId(oldBoxId, newBoxId);
        if(box!=null && box.getId()==oldBoxId){
            box.setId(newBoxId);
            // Runs only when this box matched the old id, so the rows are relabelled together with
            // their box.
            for (PowerBoxItem boxItem:boxItems){
                boxItem.setBoxId(newBoxId);
            }
        }
    }
}
