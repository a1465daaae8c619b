package com.lib.railway.power;

import com.lib.railway.power.water.WaterTower;

import java.util.List;

/**
 * Row access for WaterTower records: writes return affected-row counts, and single-record lookups return null when nothing matches.
 */
public interface WaterTowerDao {
    long insert(WaterTower value);

    int update(WaterTower value);

    int deleteById(long id);

    int deleteAllNoUpdate();

    int deleteAll();

    int updateId(long oldId, long newId);

    int updatePointId(long oldId, long newId);

    int count();

    long maxId();

    int hasKey(long id);

    WaterTower selectByPointId(long pointId);

    List<WaterTower> selectAll();

    WaterTower selectById(long id);

    List<WaterTower> loadAllUpdated();

    int hasUpdate();

    WaterTower pickOneWaitUpload();

    long getMaxId();

    long getMinLocalId();
}
