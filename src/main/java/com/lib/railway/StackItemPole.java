/*
 * Groups a pole, its physical pole, the point it stands on and the pole's pictures as one stack
 * entry, and rewrites their ids when an offline id is replaced. A point id change updates three
 * objects, and a pole id change also re-links every picture. Physical pole ids are handled
 * separately. Each hook runs the superclass first.
 */
package com.lib.railway;

import com.lib.railway.power.beans.PowerPhyPole;
import com.lib.railway.power.beans.PowerPicture;
import com.lib.railway.power.beans.PowerPoint;
import com.lib.railway.power.beans.PowerPole;

import java.util.List;

public class StackItemPole extends StackItem {

    private PowerPoint phyPoint;
    private PowerPole pole;
    private PowerPhyPole phyPole;
    private List<PowerPicture> pictures;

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

    @Override
    public void onFixPointId(long offlinePointId, long pointId) {
        super.onFixPointId(offlinePointId, pointId);
        // With offlinePointId 7 and pointId 120, a pole whose point id is 7 now refers to 120; any
        // other value is left alone.
        if (pole != null && pole.getPointId() == offlinePointId) {
            pole.setPointId(pointId);
        }

        // phyPoint is the point itself, so its own id is compared and replaced rather than a point
        // reference.
        if (phyPoint != null && phyPoint.getId() == offlinePointId) {
            phyPoint.setId(pointId);
        }

        // The physical pole keeps its own point reference, which must follow the same replacement
        // as the pole's.
        if (phyPole != null && phyPole.getPointId() == offlinePointId) {
            phyPole.setPointId(pointId);
        }
    }

    @Override
    public void onFixPhyPoleId(long offlinePhyPoleId, long phyPoleId) {
        super.onFixPhyPoleId(offlinePhyPoleId, phyPoleId);
        // Only the physical pole's own id changes here; pole and pictures are untouched.
        if (phyPole != null && phyPole.getId() == offlinePhyPoleId) {
            phyPole.setId(phyPoleId);
        }
    }

    @Override
    public void onFixPoleId(long offlinePoleId, long poleId) {
        super.onFixPoleId(offlinePoleId, poleId);

        if (pole != null && pole.getId() == offlinePoleId) {
            pole.setId(poleId);

            // Each picture follows the pole to its new id. This assumes pictures is set whenever
            // the pole matches.
            for (PowerPicture picture : pictures) {
                picture.setPoleId(poleId);
            }
        }
    }
}
