package com.lib.railway.power;

import com.lib.railway.power.water.WaterHouse;

import java.util.List;

/**
 * Row access for WaterHouse records: writes return affected-row counts, and single-record lookups return null when nothing matches.
 */
public interface WaterHouseDao {
    long insert(WaterHouse value);

    int update(WaterHouse value);

    int deleteById(long id);

    int deleteAllNoUpdate();

    int deleteAll();

    int updateId(long oldId, long newId);

    int updatePointId(long oldId, long newId);

    int count();

    long maxId();

    int hasKey(long id);

    WaterHouse selectByPointId(long pointId);

    List<WaterHouse> selectAll();

    WaterHouse selectById(long id);

    List<WaterHouse> loadAllUpdated();

    int hasUpdate();

    WaterHouse pickOneWaitUpload();

    long getMaxId();

    long getMinLocalId();
}
