package com.lib.highvoltage;

import android.content.Context;
import android.util.Log;
import androidx.room.RoomDatabase;
import com.lib.comm.logger.Logger;
import com.lib.highvoltage.power.PowerLineDao;
import com.lib.highvoltage.power.PowerNetworkDao;
import com.lib.highvoltage.power.beans.PowerAssetsOwner;
import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerBoxItem;
import com.lib.highvoltage.power.beans.PowerBracket;
import com.lib.highvoltage.power.beans.PowerBreakPoint;
import com.lib.highvoltage.power.beans.PowerChanger;
import com.lib.highvoltage.power.beans.PowerCheckItem;
import com.lib.highvoltage.power.beans.PowerCustomer;
import com.lib.highvoltage.power.beans.PowerDistributor;
import com.lib.highvoltage.power.beans.PowerFlaw;
import com.lib.highvoltage.power.beans.PowerHighCustomerPoint;
import com.lib.highvoltage.power.beans.PowerHighCustomerStation;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPhyPole;
import com.lib.highvoltage.power.beans.PowerPicture;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerPole;
import com.lib.highvoltage.power.beans.PowerRingDistributor;
import com.lib.highvoltage.power.beans.PowerSwitcher;
import com.lib.highvoltage.power.beans.PowerTrans;
import com.lib.map.utils.HighvoltageSettings;
import java.util.List;

/**
 * Room database that also holds the save, delete, move and upload-queue helpers for the power
 * entities. The save and delete helpers are synchronized on this instance, so a multi-table save
 * or delete runs as one unit against other callers of these helpers.
 */
public abstract class PowerDataSource extends RoomDatabase {
    private static final String TAG;

    private static Context context;

    /**
     * Returns the first record still waiting for upload. The type order sets the priority: box,
     * changer, pole, distributor, break point, bracket, ring distributor, switcher, high customer
     * point, high customer station. Lines, points, trans, flaws and pictures are never returned
     * here. Returns null when no checked table has a pending row.
     */
    public Object pickOneWaitUpload() {
        HighvoltageSettings pref = HighvoltageSettings.getInstance();
        // The mode is read once, so every table in this call uses the same query variant.
        boolean cloudMode = pref.isPowerCloudMode();
        PowerBox powerBox;
        if (cloudMode) {
            powerBox = powerBoxDao().pickOneWaitUploadByCloud();
        } else {
            powerBox = powerBoxDao().pickOneWaitUpload();
        }
        if (powerBox != null) {
            return powerBox;
        }

        PowerChanger powerChanger;
        if (cloudMode) {
            powerChanger = powerChangerDao().pickOneWaitUploadByCloud();
        } else {
            powerChanger = powerChangerDao().pickOneWaitUpload();
        }
        if (powerChanger != null) {
            return powerChanger;
        }

        PowerPole powerPole;
        if (cloudMode) {
            powerPole = powerPoleDao().pickOneWaitUploadByCloud();
        } else {
            powerPole = powerPoleDao().pickOneWaitUpload();
        }
        if (powerPole != null) {
            return powerPole;
        }

        PowerDistributor powerDistributor;
        if (cloudMode) {
            powerDistributor = powerDistributorDao().pickOneWaitUploadByCloud();
        } else {
            powerDistributor = powerDistributorDao().pickOneWaitUpload();
        }
        if (powerDistributor != null) {
            return powerDistributor;
        }

        PowerBreakPoint powerBreakPoint;
        if (cloudMode) {
            powerBreakPoint = powerBreakPointDao().pickOneWaitUploadByCloud();
        } else {
            powerBreakPoint = powerBreakPointDao().pickOneWaitUpload();
        }
        if (powerBreakPoint != null) {
            return powerBreakPoint;
        }

        PowerBracket powerBracket;
        if (cloudMode) {
            powerBracket = powerBracketDao().pickOneWaitUploadByCloud();
        } else {
            powerBracket = powerBracketDao().pickOneWaitUpload();
        }
        if (powerBracket != null) {
            return powerBracket;
        }

        PowerRingDistributor powerRingDistributor;
        if (cloudMode) {
            powerRingDistributor = powerRingDistributorDao().pickOneWaitUploadByCloud();
        } else {
            powerRingDistributor = powerRingDistributorDao().pickOneWaitUpload();
        }
        if (powerRingDistributor != null) {
            return powerRingDistributor;
        }

        PowerSwitcher powerSwitcher;
        if (cloudMode) {
            powerSwitcher = powerSwitcherDao().pickOneWaitUploadByCloud();
        } else {
            powerSwitcher = powerSwitcherDao().pickOneWaitUpload();
        }
        if (powerSwitcher != null) {
            return powerSwitcher;
        }

        PowerHighCustomerPoint powerHighCustomerPoint;
        if (cloudMode) {
            powerHighCustomerPoint = powerHighCustomerPointDao().pickOneWaitUploadByCloud();
        } else {
            powerHighCustomerPoint = powerHighCustomerPointDao().pickOneWaitUpload();
        }
        if (powerHighCustomerPoint != null) {
            return powerHighCustomerPoint;
        }

        PowerHighCustomerStation powerHighCustomerStation;
        if (cloudMode) {
            powerHighCustomerStation = powerHighCustomerStationDao().pickOneWaitUploadByCloud();
        } else {
            powerHighCustomerStation = powerHighCustomerStationDao().pickOneWaitUpload();
        }
        if (powerHighCustomerStation != null) {
            return powerHighCustomerStation;
        }
        if (powerHighCustomerStation != null) {
            return powerHighCustomerStation;
        }

        return null;
    }

    /**
     * Maps a point to the device row at that point. The result is typed Object because each point
     * type maps to a different entity class. Callers must check the concrete class.
     */
    public Object getPointEntity(PowerPoint powerPoint) {
        // A null point or an id of 0 returns null without touching any table.
        if (powerPoint == null || powerPoint.getId() == 0) {
            return null;
        }
        // Look up the device entity attached to the point by its type
        switch (powerPoint.getType()) {
            case 1:
                return powerChangerDao().selectByPointId(powerPoint.getId());
            // Types 2 and 3 both resolve through the pole table.
            case 2:
            case 3:
                return powerPoleDao().selectByPointId(powerPoint.getId());
            case 4:
                return powerDistributorDao().selectByPointId(powerPoint.getId());
            case 5:
                return powerRingDistributorDao().selectByPointId(powerPoint.getId());
            case 6:
                return powerSwitcherDao().selectByPointId(powerPoint.getId());
            case 7:
                return powerBreakPointDao().selectByPointId(powerPoint.getId());
            case 8:
                return powerBoxDao().selectByPointId(powerPoint.getId());
            case 9:
                return powerBracketDao().selectByPointId(powerPoint.getId());
            case 10:
                return powerHighCustomerPointDao().selectByPointId(powerPoint.getId());
            case 11:
                return powerHighCustomerStationDao().selectByPointId(powerPoint.getId());
            case 12:
                return powerTransDao().selectByPointId(powerPoint.getId());
            case 13:
                return powerFlawDao().selectByPointId(powerPoint.getId());
            // Any type outside 1 to 13 has no device table and yields null.
            default:
                return null;
        }
    }

    /**
     * All the single-entity save overloads follow the same upsert rule. If no row has the object's
     * id, the object is inserted, and the id returned by insert is written back into it. Otherwise
     * the existing row is updated. A null argument is ignored.
     */
    public synchronized void save(PowerAssetsOwner powerAssetsOwner) {
        if (powerAssetsOwner == null) {
            return;
        }
        if (powerAssetsOwnerDao().hasKey(powerAssetsOwner.getId()) < 1) {
            // The id is written back so that callers and child rows can reference the stored row
            // right after the save.
            powerAssetsOwner.setId(powerAssetsOwnerDao().insert(powerAssetsOwner));
        } else {
            powerAssetsOwnerDao().update(powerAssetsOwner);
        }
    }

    public synchronized void save(PowerPicture powerPicture) {
        if (powerPicture == null) {
            return;
        }
        if (powerPictureDao().hasKey(powerPicture.getId()) < 1) {
            powerPicture.setId(powerPictureDao().insert(powerPicture));
        } else {
            powerPictureDao().update(powerPicture);
        }
    }

    public synchronized void save(PowerLine powerLine) {
        if (powerLine == null) {
            return;
        }
        if (powerLineDao().hasKey(powerLine.getId()) < 1) {
            powerLine.setId(powerLineDao().insert(powerLine));
        } else {
            powerLineDao().update(powerLine);
        }
    }

    public synchronized void save(PowerNetwork powerNetwork) {
        if (powerNetwork == null) {
            return;
        }
        if (powerNetworkDao().hasKey(powerNetwork.getId()) < 1) {
            powerNetwork.setId(powerNetworkDao().insert(powerNetwork));
        } else {
            powerNetworkDao().update(powerNetwork);
        }
    }

    /**
     * Leaves exactly one network row for the point, linking it to its line and to its upstream
     * line and point. Every existing row for the point is deleted first. The first of those rows
     * is then reused so that its other fields carry over, and it is saved again.
     */
    public synchronized void saveNetwork(long lineId, long pointId, long superLineId, long superPointId) {

        List<PowerNetwork> networkList = powerNetworkDao().selectByPointId(pointId);
        powerNetworkDao().deleteByPointId(pointId);
        PowerNetwork network = null;
        try {
            // An empty list throws here. The exception is caught and logged, and a new network
            // object is created below.
            network = networkList.get(0);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w(e, "");
        }
        if (network == null) {
            network = new PowerNetwork();
        }

        network.setLineId(lineId);
        network.setPointId(pointId);
        network.setSuperLineId(superLineId);
        network.setSuperPointId(superPointId);
        // The local time is set on every call, so it records the last time the link was rewritten.
        network.setLocalTime(System.currentTimeMillis());

        // The row was deleted above, so hasKey finds nothing and this save inserts.
        save(network);
    }

    public synchronized void save(PowerPole powerPole) {
        if (powerPole == null) {
            return;
        }
        if (powerPoleDao().hasKey(powerPole.getId()) < 1) {
            powerPole.setId(powerPoleDao().insert(powerPole));
        } else {
            powerPoleDao().update(powerPole);
        }
    }

    /**
     * Replaces all pictures of the pole. A null or empty list leaves the pole with no pictures.
     */
    public synchronized void save(PowerPole powerPole, List<PowerPicture> powerPictures) {
        if (powerPole == null) {
            return;
        }
        // The pole is saved first so that a newly inserted pole has its id before the pictures are
        // linked to it.
        save(powerPole);
        // Old pictures are removed before the new list is saved, so pictures left out of the list
        // are dropped.
        powerPictureDao().deleteByPoleId(powerPole.getId());
        if (powerPictures != null) {
            for (PowerPicture pp : powerPictures) {
                pp.setPoleId(powerPole.getId());
                save(pp);
            }
        }
    }

    public synchronized void save(PowerPhyPole powerPhyPole) {
        if (powerPhyPole == null) {
            return;
        }
        if (powerPhyPoleDao().hasKey(powerPhyPole.getId()) < 1) {
            powerPhyPole.setId(powerPhyPoleDao().insert(powerPhyPole));
        } else {
            powerPhyPoleDao().update(powerPhyPole);
        }
    }

    public synchronized void save(PowerDistributor powerDistributor) {
        if (powerDistributor == null) {
            return;
        }
        if (powerDistributorDao().hasKey(powerDistributor.getId()) < 1) {
            powerDistributor.setId(powerDistributorDao().insert(powerDistributor));
        } else {
            powerDistributorDao().update(powerDistributor);
        }
    }

    public synchronized void save(PowerRingDistributor powerRingDistributor) {
        if (powerRingDistributor == null) {
            return;
        }
        if (powerRingDistributorDao().hasKey(powerRingDistributor.getId()) < 1) {
            powerRingDistributor.setId(powerRingDistributorDao().insert(powerRingDistributor));
        } else {
            powerRingDistributorDao().update(powerRingDistributor);
        }
    }

    public synchronized void save(PowerSwitcher powerSwitcher) {
        if (powerSwitcher == null) {
            return;
        }
        if (powerSwitcherDao().hasKey(powerSwitcher.getId()) < 1) {
            powerSwitcher.setId(powerSwitcherDao().insert(powerSwitcher));
        } else {
            powerSwitcherDao().update(powerSwitcher);
        }
    }

    public synchronized void save(PowerBreakPoint powerBreakPoint) {
        if (powerBreakPoint == null) {
            return;
        }
        if (powerBreakPointDao().hasKey(powerBreakPoint.getId()) < 1) {
            powerBreakPoint.setId(powerBreakPointDao().insert(powerBreakPoint));
        } else {
            powerBreakPointDao().update(powerBreakPoint);
        }
    }

    public synchronized void save(PowerBracket powerBracket) {
        if (powerBracket == null) {
            return;
        }
        if (powerBracketDao().hasKey(powerBracket.getId()) < 1) {
            powerBracket.setId(powerBracketDao().insert(powerBracket));
        } else {
            powerBracketDao().update(powerBracket);
        }
    }

    public synchronized void save(PowerPoint powerPoint) {
        if (powerPoint == null) {
            return;
        }
        if (powerPointDao().hasKey(powerPoint.getId()) < 1) {
            long id = powerPoint.getId();
            powerPoint.setId(powerPointDao().insert(powerPoint));
        } else {
            powerPointDao().update(powerPoint);
        }
    }

    public synchronized void save(PowerChanger powerChanger) {
        if (powerChanger == null) {
            return;
        }
        if (powerChangerDao().hasKey(powerChanger.getId()) < 1) {
            powerChanger.setId(powerChangerDao().insert(powerChanger));
        } else {
            powerChangerDao().update(powerChanger);
        }
    }

    /**
     * Replaces the box's items. The ordering is the same as for pole pictures: box first for its
     * id, then the old items are cleared, then each item is linked and saved. A null list leaves
     * no items.
     */
    public synchronized void save(PowerBox powerBox, List<PowerBoxItem> powerBoxItems) {
        if (powerBox == null) {
            return;
        }
        save(powerBox);
        powerBoxItemDao().deleteByBoxId(powerBox.getId());
        if (powerBoxItems != null) {
            for (PowerBoxItem bi : powerBoxItems) {
                bi.setBoxId(powerBox.getId());
                save(bi);
            }
        }
    }

    public synchronized void save(PowerBox powerBox) {
        if (powerBox == null) {
            return;
        }
        if (powerBoxDao().hasKey(powerBox.getId()) < 1) {
            powerBox.setId(powerBoxDao().insert(powerBox));
        } else {
            powerBoxDao().update(powerBox);
        }
    }

    public synchronized void save(PowerBoxItem powerBoxItem) {
        if (powerBoxItem == null) {
            return;
        }
        if (powerBoxItemDao().hasKey(powerBoxItem.getId()) < 1) {
            powerBoxItem.setId(powerBoxItemDao().insert(powerBoxItem));
        } else {
            powerBoxItemDao().update(powerBoxItem);
        }
    }

    public synchronized void save(PowerCustomer powerCustomer) {
        if (powerCustomer == null) {
            return;
        }
        if (powerCustomerDao().hasKey(powerCustomer.getId()) < 1) {
            powerCustomer.setId(powerCustomerDao().insert(powerCustomer));
        } else {
            powerCustomerDao().update(powerCustomer);
        }
    }

    public synchronized void save(PowerHighCustomerPoint powerHighCustomerPoint) {
        if (powerHighCustomerPoint == null) {
            return;
        }
        if (powerHighCustomerPointDao().hasKey(powerHighCustomerPoint.getId()) < 1) {
            powerHighCustomerPoint.setId(powerHighCustomerPointDao().insert(powerHighCustomerPoint));
        } else {
            powerHighCustomerPointDao().update(powerHighCustomerPoint);
        }
    }

    public synchronized void save(PowerHighCustomerStation powerHighCustomerStation) {
        if (powerHighCustomerStation == null) {
            return;
        }
        if (powerHighCustomerStationDao().hasKey(powerHighCustomerStation.getId()) < 1) {
            powerHighCustomerStation.setId(powerHighCustomerStationDao().insert(powerHighCustomerStation));
        } else {
            powerHighCustomerStationDao().update(powerHighCustomerStation);
        }
    }

    public synchronized void save(PowerTrans powerTrans) {
        if (powerTrans == null) {
            return;
        }
        if (powerTransDao().hasKey(powerTrans.getId()) < 1) {
            powerTrans.setId(powerTransDao().insert(powerTrans));
        } else {
            powerTransDao().update(powerTrans);
        }
    }

    /**
     * Replaces the check items of the trans, with the same parent-first, clear-then-insert order
     * as for box items.
     */
    public synchronized void save(PowerTrans powerTrans, List<PowerCheckItem> powerCheckItems) {
        if (powerTrans == null) {
            return;
        }
        save(powerTrans);
        powerCheckDao().deleteByTransId(powerTrans.getId());
        if (powerCheckItems != null) {
            for (PowerCheckItem ci : powerCheckItems) {
                ci.setTransId(powerTrans.getId());
                save(ci);
            }
        }
    }

    public synchronized void save(PowerCheckItem powerCheckItem) {
        if (powerCheckItem == null) {
            return;
        }
        if (powerCheckDao().hasKey(powerCheckItem.getId()) < 1) {
            powerCheckItem.setId(powerCheckDao().insert(powerCheckItem));
        } else {
            powerCheckDao().update(powerCheckItem);
        }
    }

    public synchronized void save(PowerFlaw powerFlaw) {
        if (powerFlaw == null) {
            return;
        }
        if (powerFlawDao().hasKey(powerFlaw.getId()) < 1) {
            powerFlaw.setId(powerFlawDao().insert(powerFlaw));
        } else {
            powerFlawDao().update(powerFlaw);
        }
    }

    public PowerCustomer getCustomerById(long crisCode) {
        return powerCustomerDao().selectById(crisCode);
    }

    public PowerPoint getPointById(long id) {
        return powerPointDao().selectById(id);
    }

    public List<PowerPoint> getPoints() {
        return powerPointDao().selectAll();
    }

    public List<PowerPoint> getPointsVisible() {
        return powerPointDao().selectAllVisible();
    }

    public PowerChanger getChangerByPointId(long p) {
        return powerChangerDao().selectByPointId(p);
    }

    public PowerLine getLineByNumber(String lgcode) {
        return powerLineDao().selectByNumber(lgcode);
    }

    /**
     * Removes only the point row. Device and network rows at the point are left in place.
     */
    protected synchronized void delete(PowerPoint powerPoint) {
        powerPointDao().deleteById(powerPoint.getId());
    }

    /**
     * Each device delete removes its point row, every network row at that point, and the device
     * row. Pole deletion also checks the physical pole shared by several poles.
     */
    public synchronized void delete(PowerPole powerPole) {
        powerPointDao().deleteById(powerPole.getPointId());
        powerNetworkDao().deleteByPointId(powerPole.getPointId());
        powerPoleDao().deleteById(powerPole.getId());
        // This query runs after this pole's row is gone, so the list holds only the other poles on
        // the same physical pole.
        List<PowerPole> powerPoles = powerPoleDao().selectByPhyPoleId(powerPole.getPhyPoleId());
        if (powerPoles.size() == 1) {
            powerPhyPoleDao().deleteById(powerPole.getPhyPoleId());
        }
    }

    /**
     * The box's items are removed with it. Items are keyed by box id, not by point id.
     */
    public synchronized void delete(PowerBox powerBox) {
        powerPointDao().deleteById(powerBox.getPointId());
        powerNetworkDao().deleteByPointId(powerBox.getPointId());
        powerBoxDao().deleteById(powerBox.getId());
        powerBoxItemDao().deleteByBoxId(powerBox.getId());
    }

    public synchronized void delete(PowerChanger powerChanger) {
        powerPointDao().deleteById(powerChanger.getPointId());
        powerNetworkDao().deleteByPointId(powerChanger.getPointId());
        powerChangerDao().deleteById(powerChanger.getId());
    }

    public synchronized void delete(PowerDistributor powerDistributor) {
        powerPointDao().deleteById(powerDistributor.getPointId());
        powerNetworkDao().deleteByPointId(powerDistributor.getPointId());
        powerDistributorDao().deleteById(powerDistributor.getId());
    }

    public synchronized void delete(PowerRingDistributor powerRingDistributor) {
        powerPointDao().deleteById(powerRingDistributor.getPointId());
        powerNetworkDao().deleteByPointId(powerRingDistributor.getPointId());
        powerRingDistributorDao().deleteById(powerRingDistributor.getId());
    }

    public synchronized void delete(PowerSwitcher powerSwitcher) {
        powerPointDao().deleteById(powerSwitcher.getPointId());
        powerNetworkDao().deleteByPointId(powerSwitcher.getPointId());
        powerSwitcherDao().deleteById(powerSwitcher.getId());
    }

    public synchronized void delete(PowerBreakPoint powerBreakPoint) {
        powerPointDao().deleteById(powerBreakPoint.getPointId());
        powerNetworkDao().deleteByPointId(powerBreakPoint.getPointId());
        powerBreakPointDao().deleteById(powerBreakPoint.getId());
    }

    public synchronized void delete(PowerBracket powerBracket) {
        powerPointDao().deleteById(powerBracket.getPointId());
        powerNetworkDao().deleteByPointId(powerBracket.getPointId());
        powerBracketDao().deleteById(powerBracket.getId());
    }

    public synchronized void delete(PowerHighCustomerPoint powerHighCustomerPoint) {
        powerPointDao().deleteById(powerHighCustomerPoint.getPointId());
        powerNetworkDao().deleteByPointId(powerHighCustomerPoint.getPointId());
        powerHighCustomerPointDao().deleteById(powerHighCustomerPoint.getId());
    }

    public synchronized void delete(PowerHighCustomerStation powerHighCustomerStation) {
        powerPointDao().deleteById(powerHighCustomerStation.getPointId());
        powerNetworkDao().deleteByPointId(powerHighCustomerStation.getPointId());
        powerHighCustomerStationDao().deleteById(powerHighCustomerStation.getId());
    }

    /**
     * The trans's check items are removed with it.
     */
    public synchronized void delete(PowerTrans powerTrans) {
        powerPointDao().deleteById(powerTrans.getPointId());
        powerNetworkDao().deleteByPointId(powerTrans.getPointId());
        powerTransDao().deleteById(powerTrans.getId());
        powerCheckDao().deleteByTransId(powerTrans.getId());
    }

    public synchronized void delete(PowerFlaw powerFlaw) {
        powerPointDao().deleteById(powerFlaw.getPointId());
        powerNetworkDao().deleteByPointId(powerFlaw.getPointId());
        powerFlawDao().deleteById(powerFlaw.getId());
    }

    /**
     * Deletes a line together with every device reached through its network rows, and then the
     * line row itself. Each point's type selects the device table, in the same way as in
     * getPointEntity.
     */
    public synchronized void deleteLineWithAll(PowerLine powerLine) {
        List<PowerNetwork> powerNetworks = getInstance(context).powerNetworkDao().selectByLineId(powerLine.getId());
        for (PowerNetwork net : powerNetworks) {
            PowerPoint powerPoint = getInstance(context).powerPointDao().selectById(net.getPointId());

            // A point whose type matches no case keeps its device and point rows. Only its network
            // row is removed below.
            switch (powerPoint.getType()) {
                case 1:
                    PowerChanger powerChanger = powerChangerDao().selectByPointId(powerPoint.getId());
                    if (powerChanger != null) {
                        getInstance(context).delete(powerChanger);
                    }
                    break;
                case 2:
                case 3:
                    PowerPole powerPole = powerPoleDao().selectByPointId(powerPoint.getId());
                    if (powerPole != null) {
                        getInstance(context).delete(powerPole);
                    }
                    break;
                case 4:
                    PowerDistributor powerDistributor = powerDistributorDao().selectByPointId(powerPoint.getId());
                    if (powerDistributor != null) {
                        getInstance(context).delete(powerDistributor);
                    }
                    break;
                case 5:
                    PowerRingDistributor powerRingDistributor = powerRingDistributorDao().selectByPointId(powerPoint.getId());
                    if (powerRingDistributor != null) {
                        getInstance(context).delete(powerRingDistributor);
                    }
                    break;
                case 6:
                    PowerSwitcher powerSwitcher = powerSwitcherDao().selectByPointId(powerPoint.getId());
                    if (powerSwitcher != null) {
                        getInstance(context).delete(powerSwitcher);
                    }
                    break;
                case 7:
                    PowerBreakPoint powerBreakPoint = powerBreakPointDao().selectByPointId(powerPoint.getId());
                    if (powerBreakPoint != null) {
                        getInstance(context).delete(powerBreakPoint);
                    }
                    break;
                case 8:
                    PowerBox powerBox = powerBoxDao().selectByPointId(powerPoint.getId());
                    if (powerBox != null) {
                        getInstance(context).delete(powerBox);
                    }
                    break;
                case 9:
                    PowerBracket powerBracket = powerBracketDao().selectByPointId(powerPoint.getId());
                    if (powerBracket != null) {
                        getInstance(context).delete(powerBracket);
                    }
                    break;
                case 10:
                    PowerHighCustomerPoint powerHighCustomerPoint = powerHighCustomerPointDao().selectByPointId(powerPoint.getId());
                    if (powerHighCustomerPoint != null) {
                        getInstance(context).delete(powerHighCustomerPoint);
                    }
                    break;
                case 11:
                    PowerHighCustomerStation powerHighCustomerStation = powerHighCustomerStationDao().selectByPointId(powerPoint.getId());
                    if (powerHighCustomerStation != null) {
                        getInstance(context).delete(powerHighCustomerStation);
                    }
                    break;
                case 12:
                    PowerTrans powerTrans = powerTransDao().selectByPointId(powerPoint.getId());
                    if (powerTrans != null) {
                        getInstance(context).delete(powerTrans);
                    }
                    break;
                default:
                    break;
            }

            // This removes the network row by its own id. The device delete above only clears rows
            // keyed by point id.
            getInstance(context).powerNetworkDao().deleteById(net.getId());
        }

        // The line row is deleted last, after all network rows that reference it are gone.
        getInstance(context).powerLineDao().deleteById(powerLine.getId());
    }

    public synchronized void move(PowerPoint powerPoint) {
        if (powerPoint == null) {
            return;
        }
        move(powerPoint, 0L);
    }

    public synchronized void move(PowerLine powerLine) {
        if (powerLine == null) {
            return;
        }
        move(powerLine, 0L);
    }

    public synchronized void move(PowerCustomer powerCustomer) {
    }

    public synchronized void move(PowerAssetsOwner powerAssetsOwner) {
    }

    /**
     * Renumbers a line and repoints network rows from the old id to the new one. A null line or a
     * line with id 0 is ignored.
     */
    public synchronized void move(PowerLine powerLine, long newId) {
        if (powerLine == null || powerLine.getId() == 0) {
            Log.d(TAG, "move moveItem == null || moveItem.getId() == 0 ");
            return;
        }
        PowerLineDao powerLineDao = powerLineDao();
        long oldId = powerLine.getId();
        // A target of 0 means the next free id. For example, if the largest line id is 41, the
        // line becomes 42.
        if (newId == 0) {
            newId = powerLineDao.maxId() + 1;
        }
        int updateId = powerLineDao.updateId(oldId, newId);
        Log.d(TAG, "move updateId oldId = " + oldId + " dstId = " + newId + " rows = " + updateId);

        // If no line row was renumbered, the object and the network rows keep the old id.
        if (updateId < 1) {
            return;
        }
        // The in-memory id changes only after the row update succeeds, so the object and the table
        // stay in step.
        powerLine.setId(newId);

        PowerNetworkDao powerNetworkDao = powerNetworkDao();
        // Both the own-line and the upstream-line references are rewritten. Otherwise downstream
        // lines would still point at the old id.
        int updateLineIdRows = powerNetworkDao.updateAllLineId(oldId, powerLine.getId());
        int updateSuperLineIdRows = powerNetworkDao.updateAllSuperLineId(oldId, powerLine.getId());

        Log.d(TAG, "move update power network updateLineIdRows = " + updateLineIdRows + " updateSuperLineIdRows = " + updateSuperLineIdRows);
        Log.d(TAG, "move PowerLine end ");
    }
}
