package com.lib.railway.power;

import com.lib.railway.power.water.WaterMeterWell;

import java.util.List;

/**
 * Row access for WaterMeterWell records: writes return affected-row counts, and single-record lookups return null when nothing matches.
 */
public interface WaterMeterWellDao {
    long insert(WaterMeterWell value);

    int update(WaterMeterWell value);

    int deleteById(long id);

    int deleteAllNoUpdate();

    int deleteAll();

    int updateId(long oldId, long newId);

    int updatePointId(long oldId, long newId);

    int count();

    long maxId();

    int hasKey(long id);

    WaterMeterWell selectByPointId(long pointId);

    List<WaterMeterWell> selectAll();

    WaterMeterWell selectById(long id);

    List<WaterMeterWell> loadAllUpdated();

    int hasUpdate();

    WaterMeterWell pickOneWaitUpload();

    long getMaxId();

    long getMinLocalId();
}
