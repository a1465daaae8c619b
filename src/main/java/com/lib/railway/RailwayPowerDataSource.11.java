package com.lib.railway;
import androidx.room.RoomDatabase;
import com.lib.comm.logger.Logger;
import com.lib.railway.power.beans.PowerAssetsOwner;
import com.lib.railway.power.beans.PowerBox;
import com.lib.railway.power.beans.PowerBoxItem;
import com.lib.railway.power.beans.PowerBracket;
import com.lib.railway.power.beans.PowerBreakPoint;
import com.lib.railway.power.beans.PowerChanger;
import com.lib.railway.power.beans.PowerCustomer;
import com.lib.railway.power.beans.PowerDistributor;
import com.lib.railway.power.beans.PowerHighCustomerPoint;
import com.lib.railway.power.beans.PowerHighCustomerStation;
import com.lib.railway.power.beans.PowerLightBridge;
import com.lib.railway.power.beans.PowerLighthouse;
import com.lib.railway.power.beans.PowerLine;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPhyPole;
import com.lib.railway.power.beans.PowerPicture;
import com.lib.railway.power.beans.PowerPoint;
import com.lib.railway.power.beans.PowerPole;
import com.lib.railway.power.beans.PowerRingDistributor;
import com.lib.railway.power.beans.PowerSpan;
import com.lib.railway.power.beans.PowerSwitcher;
import com.lib.railway.power.water.WaterBreakPoint;
import com.lib.railway.power.water.WaterCarHydrant;
import com.lib.railway.power.water.WaterDisinfectionDevice;
import com.lib.railway.power.water.WaterFireHydrant;
import com.lib.railway.power.water.WaterHouse;
import com.lib.railway.power.water.WaterMeterWell;
import com.lib.railway.power.water.WaterPool;
import com.lib.railway.power.water.WaterPump;
import com.lib.railway.power.water.WaterPumpConsole;
import com.lib.railway.power.water.WaterSourceWell;
import com.lib.railway.power.water.WaterTower;
import com.lib.railway.power.water.WaterValveWell;
import java.util.List;

public abstract class RailwayPowerDataSource extends RoomDatabase {

    /**
     * 检查是否有待上传
     */
    public boolean checkHasWaitUpload() {
        // Pending-upload check, evaluated left to right. It stops at the first table whose
        // hasUpdate count is above zero, so later tables are only queried when the earlier ones
        // report nothing.
        return powerBoxDao().hasUpdate() > 0 || powerPoleDao().hasUpdate() > 0
                || powerChangerDao().hasUpdate() > 0
                || powerDistributorDao().hasUpdate() > 0
                || powerBreakPointDao().hasUpdate() > 0
                || powerSwitcherDao().hasUpdate() > 0
                || powerRingDistributorDao().hasUpdate() > 0
                || powerBracketDao().hasUpdate() > 0;
    }

    /**
     * 拾取一条待上传
     */
    public Object pickOneWaitUpload() {
        // Fixed priority order: boxes, then poles, changers, distributors, switchers, break
        // points, brackets, spans, lighthouses and light bridges. Only the first pending row found
        // is returned. The caller must test its type with instanceof. It returns null when none of
        // these tables has a pending row.
        PowerBox box = powerBoxDao().pickOneWaitUpload();
        if (box != null) { return box; }

        PowerPole pole = powerPoleDao().pickOneWaitUpload();
        if (pole != null) { return pole; }

        PowerChanger changer = powerChangerDao().pickOneWaitUpload();
        if (changer != null) { return changer; }

        PowerDistributor distributor = powerDistributorDao().pickOneWaitUpload();
        if (distributor != null) { return distributor; }

        PowerSwitcher switcher = powerSwitcherDao().pickOneWaitUpload();
        if (switcher != null) { return switcher; }

        PowerBreakPoint breakPoint = powerBreakPointDao().pickOneWaitUpload();
        if (breakPoint != null) { return breakPoint; }

        PowerBracket bracket = powerBracketDao().pickOneWaitUpload();
        if (bracket != null) { return bracket; }

        PowerSpan span = powerSpanDao().pickOneWaitUpload();
        if (span != null) { return span; }

        PowerLighthouse lighthouse = powerLighthouseDao().pickOneWaitUpload();
        if (lighthouse != null) { return lighthouse; }

        PowerLightBridge bridge = powerLightBridgeDao().pickOneWaitUpload();
        if (bridge != null) { return bridge; }

        return null;
    }

    /**
     * 获取设备点对应的实体
     */
    public Object getPointEntity(PowerPoint powerPoint) {
        // A null point or a point with id 0 yields null without touching the database.
        if (powerPoint == null || powerPoint.getId() == 0L) {
            return null;
        }
        // Maps the point's type code to the table holding its entity and looks the entity up by
        // point id, not by entity id. Codes with no case here, such as 2 or 12 to 19, fall to
        // default and return null. Keep these codes in step with wherever point types are
        // assigned.
        switch (powerPoint.getType()) {
            case 1: {
                return powerChangerDao().selectByPointId(powerPoint.getId());
            }
            case 3: {
                return powerPoleDao().selectByPointId(powerPoint.getId());
            }
            case 4: {
                return powerDistributorDao().selectByPointId(powerPoint.getId());
            }
            case 5: {
                return powerRingDistributorDao().selectByPointId(powerPoint.getId());
            }
            case 6: {
                return powerSwitcherDao().selectByPointId(powerPoint.getId());
            }
            case 7: {
                return powerBreakPointDao().selectByPointId(powerPoint.getId());
            }
            case 8: {
                return powerBoxDao().selectByPointId(powerPoint.getId());
            }
            case 9: {
                return powerBracketDao().selectByPointId(powerPoint.getId());
            }
            case 10: {
                return powerHighCustomerPointDao().selectByPointId(powerPoint.getId());
            }
            case 11: {
                return powerHighCustomerStationDao().selectByPointId(powerPoint.getId());
            }
            case 20: {
                return powerSpanDao().selectByPointId(powerPoint.getId());
            }
            case 21: {
                return powerLighthouseDao().selectByPointId(powerPoint.getId());
            }
            case 22: {
                return powerLightBridgeDao().selectByPointId(powerPoint.getId());
            }
            case 30: {
                return waterHouseDao().selectByPointId(powerPoint.getId());
            }
            case 31: {
                return waterPumpConsoleDao().selectByPointId(powerPoint.getId());
            }
            case 32: {
                return waterPumpDao().selectByPointId(powerPoint.getId());
            }
            case 33: {
                return waterPoolDao().selectByPointId(powerPoint.getId());
            }
            case 34: {
                return waterSourceWellDao().selectByPointId(powerPoint.getId());
            }
            case 35: {
                return waterTowerDao().selectByPointId(powerPoint.getId());
            }
            case 36: {
                return waterValveWellDao().selectByPointId(powerPoint.getId());
            }
            case 37: {
                return waterMeterWellDao().selectByPointId(powerPoint.getId());
            }
            case 38: {
                return waterBreakPointDao().selectByPointId(powerPoint.getId());
            }
            case 39: {
                return waterDisinfectionDeviceDao().selectByPointId(powerPoint.getId());
            }
            case 40: {
                return waterFireHydrantDao().selectByPointId(powerPoint.getId());
            }
            case 41: {
                return waterCarHydrantDao().selectByPointId(powerPoint.getId());
            }
            default: {
                return null;
            }
        }
    }

    /**
     * 保存设备实体到数据库 PowerAssetsOwner
     */
    public synchronized void save(PowerAssetsOwner assets) {
        if (assets == null) {
            return;
        }
        long id = assets.getId();
        // Upsert rule shared by every single-entity save below. It inserts when hasKey reports
        // less than 1, otherwise it updates the row under the object's current id.
        int hashId = powerAssetsOwnerDao().hasKey(id);
        if (hashId < 1) {
            // The row id returned by the insert is written back into the object, so after the call
            // the caller's instance carries the stored id. Later saves of the same instance then
            // take the update branch.
            assets.setId(powerAssetsOwnerDao().insert(assets));
        } else {
            powerAssetsOwnerDao().update(assets);
        }
    }

    // Save PowerPicture
    public synchronized void save(PowerPicture powerPicture) {
        if (powerPicture == null) {
            return;
        }
        long id = powerPicture.getId();
        int hashId = powerPictureDao().hasKey(id);
        if (hashId < 1) {
            powerPicture.setId(powerPictureDao().insert(powerPicture));
        } else {
            powerPictureDao().update(powerPicture);
        }
    }

    // Save PowerLine
    public synchronized void save(PowerLine powerLine) {
        if (powerLine == null) {
            return;
        }
        long id = powerLine.getId();
        int hashId = powerLineDao().hasKey(id);
        if (hashId < 1) {
            powerLine.setId(powerLineDao().insert(powerLine));
        } else {
            powerLineDao().update(powerLine);
        }
    }

    // Save PowerNetwork
    public synchronized void save(PowerNetwork powerNetwork) {
        if (powerNetwork == null) {
            return;
        }
        long id = powerNetwork.getId();
        int hashId = powerNetworkDao().hasKey(id);
        if (hashId < 1) {
            powerNetwork.setId(powerNetworkDao().insert(powerNetwork));
        } else {
            powerNetworkDao().update(powerNetwork);
        }
    }

    // Save PowerNetwork by point id
    public synchronized void saveNetwork(long lineId, long pointId, long superLineId, long superPointId) {
        List<PowerNetwork> powerNetworkList = powerNetworkDao().selectByPointId(pointId);
        // Reads the point's existing rows before deleting them, so the first old row's id and
        // other fields carry over into the rewritten row. After the delete there is at most one
        // network row for this point.
        powerNetworkDao().deleteByPointId(pointId);
        PowerNetwork powerNetwork = null;
        try {
            // Throws on an empty list (and on a null list). It is caught here, so a point with no
            // earlier network row gets a fresh PowerNetwork instead of failing.
            powerNetwork = powerNetworkList.get(0);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w(e, "");
        }
        if (powerNetwork == null) {
            powerNetwork = new PowerNetwork();
        }
        powerNetwork.setLineId(lineId);
        powerNetwork.setPointId(pointId);
        powerNetwork.setSuperLineId(superLineId);
        powerNetwork.setSuperPointId(superPointId);
        // The local timestamp is refreshed to the current epoch milliseconds on every call, even
        // when the link values are unchanged.
        powerNetwork.setLocalTime(System.currentTimeMillis());
        // Save to db
        save(powerNetwork);
    }

    // Save PowerPole
    public synchronized void save(PowerPole powerPole) {
        if (powerPole == null) {
            return;
        }
        long id = powerPole.getId();
        int hashId = powerPoleDao().hasKey(id);
        if (hashId < 1) {
            powerPole.setId(powerPoleDao().insert(powerPole));
        } else {
            powerPoleDao().update(powerPole);
        }
    }

    // Save PowerPole with pictures
    public synchronized void save(PowerPole powerPole, List<PowerPicture> powerPictureList) {
        if (powerPole == null) {
            return;
        }
        // Saves the pole first so that a newly inserted pole has its generated id. The pictures
        // are then linked to that id.
        save(powerPole);
        // Deletes all stored pictures of the pole before re-saving the given ones, so the list
        // replaces the pole's picture set. The list must not be null; an empty list leaves the
        // pole with no pictures.
        powerPictureDao().deleteByPoleId(powerPole.getId());
        for (PowerPicture powerPicture : powerPictureList) {
            powerPicture.setPoleId(powerPole.getId());
            save(powerPicture);
        }
    }

    // Save PowerPhyPole
    public synchronized void save(PowerPhyPole powerPhyPole) {
        if (powerPhyPole == null) {
            return;
        }

        long id = powerPhyPole.getId();
        int hashId = powerPhyPoleDao().hasKey(id);
        if (hashId < 1) {
            powerPhyPole.setId(powerPhyPoleDao().insert(powerPhyPole));
        } else {
            powerPhyPoleDao().update(powerPhyPole);
        }
    }

    // Save PowerDistributor
    public synchronized void save(PowerDistributor powerDistributor) {
        if (powerDistributor == null) {
            return;
        }
        long id = powerDistributor.getId();
        int hashId = powerDistributorDao().hasKey(id);
        if (hashId < 1) {
            powerDistributor.setId(powerDistributorDao().insert(powerDistributor));
        } else {
            powerDistributorDao().update(powerDistributor);
        }
    }

    // Save PowerRingDistributor
    public synchronized void save(PowerRingDistributor powerRingDistributor) {
        if (powerRingDistributor == null) {
            return;
        }
        long id = powerRingDistributor.getId();
        int hashId = powerRingDistributorDao().hasKey(id);
        if (hashId < 1) {
            powerRingDistributor.setId(powerRingDistributorDao().insert(powerRingDistributor));
        } else {
            powerRingDistributorDao().update(powerRingDistributor);
        }
    }

    // Save PowerSwitcher
    public synchronized void save(PowerSwitcher powerSwitcher) {
        if (powerSwitcher == null) {
            return;
        }
        long id = powerSwitcher.getId();
        int hashId = powerSwitcherDao().hasKey(id);
        if (hashId < 1) {
            powerSwitcher.setId(powerSwitcherDao().insert(powerSwitcher));
        } else {
            powerSwitcherDao().update(powerSwitcher);
        }
    }

    // Save PowerBreakPoint
    public synchronized void save(PowerBreakPoint powerBreakPoint) {
        if (powerBreakPoint == null) {
            return;
        }
        long id = powerBreakPoint.getId();
        int hashId = powerBreakPointDao().hasKey(id);
        if (hashId < 1) {
            powerBreakPoint.setId(powerBreakPointDao().insert(powerBreakPoint));
        } else {
            powerBreakPointDao().update(powerBreakPoint);
        }
    }

    // Save PowerBracket
    public synchronized void save(PowerBracket powerBracket) {
        if (powerBracket == null) {
            return;
        }
        long id = powerBracket.getId();
        int hashId = powerBracketDao().hasKey(id);
        if (hashId < 1) {
            powerBracket.setId(powerBracketDao().insert(powerBracket));
        } else {
            powerBracketDao().update(powerBracket);
        }
    }

    // Save PowerPoint
    public synchronized void save(PowerPoint powerPoint) {
        if (powerPoint == null) {
            return;
        }
        long id = powerPoint.getId();
        int hashId = powerPointDao().hasKey(id);
        if (hashId < 1) {
            powerPoint.getId();
            powerPoint.setId(powerPointDao().insert(powerPoint));
        } else {
            powerPointDao().update(powerPoint);
        }
    }

    // Save PowerChanger
    public synchronized void save(PowerChanger powerChanger) {
        if (powerChanger == null) {
            return;
        }
        long id = powerChanger.getId();
        int hashId = powerChangerDao().hasKey(id);
        if (hashId < 1) {
            powerChanger.setId(powerChangerDao().insert(powerChanger));
        } else {
            powerChangerDao().update(powerChanger);
        }
    }

    // Save PowerBox with items
    public synchronized void save(PowerBox powerBox, List<PowerBoxItem> powerBoxItemList) {
        // A null box returns before anything is deleted, so its items are left as they are.
        if (powerBox == null) {
            return;
        }
        save(powerBox);
        // Existing items are deleted before the null check, so a null list clears every item of
        // the box, just as an empty list does.
        powerBoxItemDao().deleteByBoxId(powerBox.getId());
        if (powerBoxItemList == null) {
            return;
        }
        // Each item is re-pointed at the box's id, which save(powerBox) above has just filled in
        // for a new box.
        for (PowerBoxItem powerBoxItem : powerBoxItemList) {
            powerBoxItem.setBoxId(powerBox.getId());
            save(powerBoxItem);
        }
    }

    // Save PowerBox
    public synchronized void save(PowerBox powerBox) {
        if (powerBox == null) {
            return;
        }
        long id = powerBox.getId();
        int hashId = powerBoxDao().hasKey(id);
        if (hashId < 1) {
            powerBox.setId(powerBoxDao().insert(powerBox));
        } else {
            powerBoxDao().update(powerBox);
        }
    }

    // Save PowerBoxItem
    public synchronized void save(PowerBoxItem powerBoxItem) {
        if (powerBoxItem == null) {
            return;
        }
        long id = powerBoxItem.getId();
        int hashId = powerBoxItemDao().hasKey(id);
        if (hashId < 1) {
            powerBoxItem.setId(powerBoxItemDao().insert(powerBoxItem));
        } else {
            powerBoxItemDao().update(powerBoxItem);
        }
    }

    // Save PowerHighCustomerPoint
    public synchronized void save(PowerHighCustomerPoint powerHighCustomerPoint) {
        if (powerHighCustomerPoint == null) {
            return;
        }
        long id = powerHighCustomerPoint.getId();
        int hashId = powerHighCustomerPointDao().hasKey(id);
        if (hashId < 1) {
            powerHighCustomerPoint.setId(powerHighCustomerPointDao().insert(powerHighCustomerPoint));
        } else {
            powerHighCustomerPointDao().update(powerHighCustomerPoint);
        }
    }

    // Save PowerHighCustomerStation
    public synchronized void save(PowerHighCustomerStation powerHighCustomerStation) {
        if (powerHighCustomerStation == null) {
            return;
        }
        long id = powerHighCustomerStation.getId();
        int hashId = powerHighCustomerStationDao().hasKey(id);
        if (hashId < 1) {
            powerHighCustomerStation.setId(powerHighCustomerStationDao().insert(powerHighCustomerStation));
        } else {
            powerHighCustomerStationDao().update(powerHighCustomerStation);
        }
    }

    // Save PowerCustomer
    public synchronized void save(PowerCustomer powerCustomer) {
        if (powerCustomer == null) {
            return;
        }
        long id = powerCustomer.getId();
        int hashId = powerCustomerDao().hasKey(id);
        if (hashId < 1) {
            powerCustomer.setId(powerCustomerDao().insert(powerCustomer));
        } else {
            powerCustomerDao().update(powerCustomer);
        }
    }

    // Save PowerSpan
    public synchronized void save(PowerSpan powerSpan) {
        if (powerSpan == null) {
            return;
        }
        long id = powerSpan.getId();
        int hashId = powerSpanDao().hasKey(id);
        if (hashId < 1) {
            powerSpan.setId(powerSpanDao().insert(powerSpan));
        } else {
            powerSpanDao().update(powerSpan);
        }
    }

    // Save PowerLighthouse
    public synchronized void save(PowerLighthouse powerLighthouse) {
        if (powerLighthouse == null) {
            return;
        }
        long id = powerLighthouse.getId();
        int hashId = powerLighthouseDao().hasKey(id);
        if (hashId < 1) {
            powerLighthouse.setId(powerLighthouseDao().insert(powerLighthouse));
        } else {
            powerLighthouseDao().update(powerLighthouse);
        }
    }

    // Save PowerLightBridge
    public synchronized void save(PowerLightBridge powerLightBridge) {
        if (powerLightBridge == null) {
            return;
        }
        long id = powerLightBridge.getId();
        int hashId = powerLightBridgeDao().hasKey(id);
        if (hashId < 1) {
            powerLightBridge.setId(powerLightBridgeDao().insert(powerLightBridge));
        } else {
            powerLightBridgeDao().update(powerLightBridge);
        }
    }

    // Save WaterHouse
    public synchronized void save(WaterHouse waterHouse) {
        if (waterHouse == null) {
            return;
        }
        long id = waterHouse.getId();
        int hashId = waterHouseDao().hasKey(id);
        if (hashId < 1) {
            waterHouse.setId(waterHouseDao().insert(waterHouse));
        } else {
            waterHouseDao().update(waterHouse);
        }
    }

    // Save WaterPump
    public synchronized void save(WaterPump waterPump) {
        if (waterPump == null) {
            return;
        }
        long id = waterPump.getId();
        int hashId = waterPumpDao().hasKey(id);
        if (hashId < 1) {
            waterPump.setId(waterPumpDao().insert(waterPump));
        } else {
            waterPumpDao().update(waterPump);
        }
    }

    // Save WaterPumpConsole
    public synchronized void save(WaterPumpConsole waterPumpConsole) {
        if (waterPumpConsole == null) {
            return;
        }
        long id = waterPumpConsole.getId();
        int hashId = waterPumpConsoleDao().hasKey(id);
        if (hashId < 1) {
            waterPumpConsole.setId(waterPumpConsoleDao().insert(waterPumpConsole));
        } else {
            waterPumpConsoleDao().update(waterPumpConsole);
        }
    }

    // Save WaterPool
    public synchronized void save(WaterPool waterPool) {
        if (waterPool == null) {
            return;
        }
        long id = waterPool.getId();
        int hashId = waterPoolDao().hasKey(id);
        if (hashId < 1) {
            waterPool.setId(waterPoolDao().insert(waterPool));
        } else {
            waterPoolDao().update(waterPool);
        }
    }

    // Save WaterSourceWell
    public synchronized void save(WaterSourceWell waterSourceWell) {
        if (waterSourceWell == null) {
            return;
        }
        long id = waterSourceWell.getId();
        int hashId = waterSourceWellDao().hasKey(id);
        if (hashId < 1) {
            waterSourceWell.setId(waterSourceWellDao().insert(waterSourceWell));
        } else {
            waterSourceWellDao().update(waterSourceWell);
        }
    }

    // Save WaterTower
    public synchronized void save(WaterTower waterTower) {
        if (waterTower == null) {
            return;
        }
        long id = waterTower.getId();
        int hashId = waterTowerDao().hasKey(id);
        if (hashId < 1) {
            waterTower.setId(waterTowerDao().insert(waterTower));
        } else {
            waterTowerDao().update(waterTower);
        }
    }

    // Save WaterDisinfectionDevice
    public synchronized void save(WaterDisinfectionDevice waterDisinfectionDevice) {
        if (waterDisinfectionDevice == null) {
            return;
        }
        long id = waterDisinfectionDevice.getId();
        int hashId = waterDisinfectionDeviceDao().hasKey(id);
        if (hashId < 1) {
            waterDisinfectionDevice.setId(waterDisinfectionDeviceDao().insert(waterDisinfectionDevice));
        } else {
            waterDisinfectionDeviceDao().update(waterDisinfectionDevice);
        }
    }

    // Save WaterMeterWell
    public synchronized void save(WaterMeterWell waterMeterWell) {
        if (waterMeterWell == null) {
            return;
        }
        long id = waterMeterWell.getId();
        int hashId = waterMeterWellDao().hasKey(id);
        if (hashId < 1) {
            waterMeterWell.setId(waterMeterWellDao().insert(waterMeterWell));
        } else {
            waterMeterWellDao().update(waterMeterWell);
        }
    }

    // Save WaterValveWell
    public synchronized void save(WaterValveWell waterValveWell) {
        if (waterValveWell == null) {
            return;
        }
        long id = waterValveWell.getId();
        int hashId = waterValveWellDao().hasKey(id);
        if (hashId < 1) {
            waterValveWell.setId(waterValveWellDao().insert(waterValveWell));
        } else {
            waterValveWellDao().update(waterValveWell);
        }
    }

    // Save WaterBreakPoint
    public synchronized void save(WaterBreakPoint waterBreakPoint) {
        if (waterBreakPoint == null) {
            return;
        }
        long id = waterBreakPoint.getId();
        int hashId = waterBreakPointDao().hasKey(id);
        if (hashId < 1) {
            waterBreakPoint.setId(waterBreakPointDao().insert(waterBreakPoint));
        } else {
            waterBreakPointDao().update(waterBreakPoint);
        }
    }

    // Save WaterCarHydrant
    public synchronized void save(WaterCarHydrant waterCarHydrant) {
        if (waterCarHydrant == null) {
            return;
        }
        long id = waterCarHydrant.getId();
        int hashId = waterCarHydrantDao().hasKey(id);
        if (hashId < 1) {
            waterCarHydrant.setId(waterCarHydrantDao().insert(waterCarHydrant));
        } else {
            waterCarHydrantDao().update(waterCarHydrant);
        }
    }

    // Save WaterFireHydrant
    public synchronized void save(WaterFireHydrant waterFireHydrant) {
        if (waterFireHydrant == null) {
            return;
        }
        long id = waterFireHydrant.getId();
        int hashId = waterFireHydrantDao().hasKey(id);
        if (hashId < 1) {
            waterFireHydrant.setId(waterFireHydrantDao().insert(waterFireHydrant));
        } else {
            waterFireHydrantDao().update(waterFireHydrant);
        }
    }

    /**
     * 从数据库获取设备
     */

    // Get Customer by id
    public PowerCustomer getCustomerById(long id) {
        // Returns whatever selectById yields for an unknown id; no default object is built here.
        return powerCustomerDao().selectById(id);
    }

    // Get PowerPoint by id
    public PowerPoint getPointById(long pointId) {
        return powerPointDao().selectById(pointId);
    }

    public List<PowerPoint> getPoints() {
        return powerPointDao().selectAll();
    }

    public List<PowerPoint> getPointsVisible() {
        return powerPointDao().selectAllVisible();
    }

    // Get Changer by point id
    public PowerChanger getChangerByPointId(long pointId) {
        return powerChangerDao().selectByPointId(pointId);
    }

    // Get PowerLine by number
    public PowerLine getLineByNumber(String number) {
        // Looks the line up by its number string, not by its id.
        return powerLineDao().selectByNumber(number);
    }


    /**
     * 删除设备
     */

    // Delete PowerPoint by id
    protected synchronized void delete(PowerPoint powerPoint) {
        // Removes only the point row. Network rows and the entity stored for the point are left in
        // place. Throws if powerPoint is null.
        powerPointDao().deleteById(powerPoint.getId());
    }

    // Delete PowerPole and all related
    public synchronized void delete(PowerPole powerPole) {
        // Deletes in this order: the device point, the network rows keyed by that point, then the
        // pole itself. The argument must not be null, and its getPointId must still hold the point
        // id it was saved with, or the point and network rows stay behind.
        powerPointDao().deleteById(powerPole.getPointId());
        powerNetworkDao().deleteByPointId(powerPole.getPointId());
        powerPoleDao().deleteById(powerPole.getId());

        List<PowerPole> poleList = powerPoleDao().selectByPhyPoleId(powerPole.getPhyPoleId());
        // The lookup runs after this pole's row is deleted, so the count covers only the other
        // poles on the same physical pole. The physical pole row is deleted only when exactly one
        // of them is left.
        if (poleList.size() == 1) {
            powerPhyPoleDao().deleteById(powerPole.getPhyPoleId());
        }
    }

    // Delete PowerBox and all related
    public synchronized void delete(PowerBox powerBox) {
        // Same order as for poles: point, network rows, box row. The box items are then removed by
        // box id, so the box id must still be set on the passed object.
        powerPointDao().deleteById(powerBox.getPointId());
        powerNetworkDao().deleteByPointId(powerBox.getPointId());
        powerBoxDao().deleteById(powerBox.getId());
        powerBoxItemDao().deleteByBoxId(powerBox.getId());
    }

    // Delete Changer and all related
    public synchronized void delete(PowerChanger powerChanger) {
        // The delete methods from here on all follow one pattern. They remove the point row and
        // the network rows by the entity's point id, then the entity row by its own id. Nothing
        // else references are cleaned up.
        powerPointDao().deleteById(powerChanger.getPointId());
        powerNetworkDao().deleteByPointId(powerChanger.getPointId());
        powerChangerDao().deleteById(powerChanger.getId());
    }

    // Delete PowerDistributor and all related
    public synchronized void delete(PowerDistributor powerDistributor) {
        powerPointDao().deleteById(powerDistributor.getPointId());
        powerNetworkDao().deleteByPointId(powerDistributor.getPointId());
        powerDistributorDao().deleteById(powerDistributor.getId());
    }

    // Delete PowerRingDistributor and all related
    public synchronized void delete(PowerRingDistributor powerRingDistributor) {
        powerPointDao().deleteById(powerRingDistributor.getPointId());
        powerNetworkDao().deleteByPointId(powerRingDistributor.getPointId());
        powerRingDistributorDao().deleteById(powerRingDistributor.getId());
    }

    // Delete PowerSwitcher and all related
    public synchronized void delete(PowerSwitcher powerSwitcher) {
        powerPointDao().deleteById(powerSwitcher.getPointId());
        powerNetworkDao().deleteByPointId(powerSwitcher.getPointId());
        powerSwitcherDao().deleteById(powerSwitcher.getId());
    }

    // Delete PowerBreakPoint and all related
    public synchronized void delete(PowerBreakPoint powerBreakPoint) {
        powerPointDao().deleteById(powerBreakPoint.getPointId());
        powerNetworkDao().deleteByPointId(powerBreakPoint.getPointId());
        powerBreakPointDao().deleteById(powerBreakPoint.getId());
    }

    // Delete PowerBracket and all related
    public synchronized void delete(PowerBracket powerBracket) {
        powerPointDao().deleteById(powerBracket.getPointId());
        powerNetworkDao().deleteByPointId(powerBracket.getPointId());
        powerBracketDao().deleteById(powerBracket.getId());
    }

    // Delete PowerHighCustomerPoint and all related
    public synchronized void delete(PowerHighCustomerPoint powerHighCustomerPoint) {
        powerPointDao().deleteById(powerHighCustomerPoint.getPointId());
        powerNetworkDao().deleteByPointId(powerHighCustomerPoint.getPointId());
        powerHighCustomerPointDao().deleteById(powerHighCustomerPoint.getId());
    }

    // Delete PowerHighCustomerStation and all related
    public synchronized void delete(PowerHighCustomerStation powerHighCustomerStation) {
        powerPointDao().deleteById(powerHighCustomerStation.getPointId());
        powerNetworkDao().deleteByPointId(powerHighCustomerStation.getPointId());
        powerHighCustomerStationDao().deleteById(powerHighCustomerStation.getId());
    }

    // Delete PowerSpan and all related
    public synchronized void delete(PowerSpan powerSpan) {
        powerPointDao().deleteById(powerSpan.getPointId());
        powerNetworkDao().deleteByPointId(powerSpan.getPointId());
        powerSpanDao().deleteById(powerSpan.getId());
    }

    // Delete PowerLighthouse and all related
    public synchronized void delete(PowerLighthouse powerLighthouse) {
        powerPointDao().deleteById(powerLighthouse.getPointId());
        powerNetworkDao().deleteByPointId(powerLighthouse.getPointId());
        powerLighthouseDao().deleteById(powerLighthouse.getId());
    }

    // Delete PowerLightBridge and all related
    public synchronized void delete(PowerLightBridge powerLightBridge) {
        powerPointDao().deleteById(powerLightBridge.getPointId());
        powerNetworkDao().deleteByPointId(powerLightBridge.getPointId());
        powerLightBridgeDao().deleteById(powerLightBridge.getId());
    }

    // Delete WaterHouse and all related
    public synchronized void delete(WaterHouse waterHouse) {
        powerPointDao().deleteById(waterHouse.getPointId());
        powerNetworkDao().deleteByPointId(waterHouse.getPointId());
        waterHouseDao().deleteById(waterHouse.getId());
    }

    // Delete WaterPump and all related
    public synchronized void delete(WaterPump waterPump) {
        powerPointDao().deleteById(waterPump.getPointId());
        powerNetworkDao().deleteByPointId(waterPump.getPointId());
        waterPumpDao().deleteById(waterPump.getId());
    }

    // Delete WaterPumpConsole and all related
    public synchronized void delete(WaterPumpConsole waterPumpConsole) {
        powerPointDao().deleteById(waterPumpConsole.getPointId());
        powerNetworkDao().deleteByPointId(waterPumpConsole.getPointId());
        waterPumpConsoleDao().deleteById(waterPumpConsole.getId());
    }

    // Delete WaterPool and all related
    public synchronized void delete(WaterPool waterPool) {
        powerPointDao().deleteById(waterPool.getPointId());
        powerNetworkDao().deleteByPointId(waterPool.getPointId());
        waterPoolDao().deleteById(waterPool.getId());
    }

    // Delete WaterSourceWell and all related
    public synchronized void delete(WaterSourceWell waterSourceWell) {
        powerPointDao().deleteById(waterSourceWell.getPointId());
        powerNetworkDao().deleteByPointId(waterSourceWell.getPointId());
        waterSourceWellDao().deleteById(waterSourceWell.getId());
    }

    // Delete WaterTower and all related
    public synchronized void delete(WaterTower waterTower) {
        powerPointDao().deleteById(waterTower.getPointId());
        powerNetworkDao().deleteByPointId(waterTower.getPointId());
        waterTowerDao().deleteById(waterTower.getId());
    }

}
