/*
 * StackItem for a pole, grouping the pole, its physical pole, the physical pole's point and its
 * pictures. Id changes are passed to whichever of these refers to the changed id. After a point,
 * physical pole or pole id is replaced, the group therefore still refers to itself consistently.
 */
package com.lib.highvoltage;

import com.lib.highvoltage.power.beans.PowerPhyPole;
import com.lib.highvoltage.power.beans.PowerPicture;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerPole;

import java.util.List;

public class StackItemPole extends StackItem {

    private List<PowerPicture> pictures;
    private PowerPole pole;
    private PowerPhyPole phyPole;
    private PowerPoint phyPoint;


    public List<PowerPicture> getPictures() {
        return pictures;
    }

    public void setPictures(List<PowerPicture> pictures) {
        this.pictures = pictures;
    }

    public PowerPole getPole() {
        return pole;
    }

    public void setPole(PowerPole pole) {
        this.pole = pole;
    }

    public PowerPhyPole getPhyPole() {
        return phyPole;
    }

    public void setPhyPole(PowerPhyPole phyPole) {
        this.phyPole = phyPole;
    }

    public PowerPoint getPhyPoint() {
        return phyPoint;
    }

    public void setPhyPoint(PowerPoint phyPoint) {
        this.phyPoint = phyPoint;
    }

    /**
     * Besides the base fields, a point id can appear here in three places: the pole's point id,
     * the physical point's own id and the physical pole's point id. Each is checked separately, so
     * fixing 3 to 90 updates every one that held 3.
     */
    @Override
    public void onFixPointId(long oldPointId, long newPointId) {
        super.onFixPointId(oldPointId, newPointId);
        if (pole!=null && pole.getPointId()==oldPointId){
            pole.setPointId(newPointId);
        }
        if (phyPoint!=null && phyPoint.getId()==oldPointId){
            phyPoint.setId(newPointId);
        }

        if (phyPole!=null && phyPole.getPointId()==oldPointId) {
            phyPole.setPointId(newPointId);
        }

    }

    @Override
    public void onFixPhyPoleId(long oldPphyPoleId, long newPphyPoleId) {
        super.onFixPhyPoleId(oldPphyPoleId, newPphyPoleId);
        if (phyPole!=null && phyPole.getId()==oldPphyPoleId) {
            phyPole.setId(newPphyPoleId);
        }
    }

    @Override
    public void onFixPoleId(long oldPoleId, long newPoleId) {
        super.onFixPoleId(oldPoleId, newPoleId);
        if(pole!=null && pole.getId()==oldPoleId){
            pole.setId(newPoleId);
            // Runs only when this pole matched, so each picture's pole id follows the pole to its
            // new id.
            for (PowerPicture picture:pictures){
                picture.setPoleId(newPoleId);
            }
        }
    }
}
