/*
 * Holds one power box and its items as a stack entry, and keeps their ids consistent when an id is
 * replaced. A point id change touches only the box. A box id change renames the box and points
 * every item at the new box id. Each hook calls the superclass first.
 */
package com.lib.railway;

import com.lib.railway.power.beans.PowerBox;
import com.lib.railway.power.beans.PowerBoxItem;

import java.util.List;

public class StackItemBox extends StackItem {
    private PowerBox box;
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
    public void onFixPointId(long oldId, long newId) {
        super.onFixPointId(oldId, newId);
        if (box != null && box.getPointId() == oldId) {
            box.setPointId(newId);
        }
    }

    @Override
    public void onFixBoxId(long oldId, long newId) {
        super.onFixBoxId(oldId, newId);
        if (box != null && box.getId() == oldId) {
            box.setId(newId);
            // Assumes boxItems is set whenever box is set and matches, because the list is walked
            // without a null check.
            for (PowerBoxItem item : boxItems) {
                item.setBoxId(newId);
            }
        }
    }
}
