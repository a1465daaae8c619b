package com.lib.railway.power;

import com.lib.railway.power.water.WaterValveWell;

import java.util.List;

/**
 * Row access for WaterValveWell records: writes return affected-row counts, and single-record lookups return null when nothing matches.
 */
public interface WaterValveWellDao {
    long insert(WaterValveWell value);

    int update(WaterValveWell value);

    int deleteById(long id);

    int deleteAllNoUpdate();

    int deleteAll();

    int updateId(long oldId, long newId);

    int updatePointId(long oldId, long newId);

    int count();

    long maxId();

    int hasKey(long id);

    WaterValveWell selectByPointId(long pointId);

    List<WaterValveWell> selectAll();

    WaterValveWell selectById(long id);

    List<WaterValveWell> loadAllUpdated();

    int hasUpdate();

    WaterValveWell pickOneWaitUpload();

    long getMaxId();

    long getMinLocalId();
}
