package com.lib.railway.power;

import com.lib.railway.power.water.WaterSourceWell;

import java.util.List;

/**
 * Row access for WaterSourceWell records: writes return affected-row counts, and single-record lookups return null when nothing matches.
 */
public interface WaterSourceWellDao {
    long insert(WaterSourceWell value);

    int update(WaterSourceWell value);

    int deleteById(long id);

    int deleteAllNoUpdate();

    int deleteAll();

    int updateId(long oldId, long newId);

    int updatePointId(long oldId, long newId);

    int count();

    long maxId();

    int hasKey(long id);

    WaterSourceWell selectByPointId(long pointId);

    List<WaterSourceWell> selectAll();

    WaterSourceWell selectById(long id);

    List<WaterSourceWell> loadAllUpdated();

    int hasUpdate();

    WaterSourceWell pickOneWaitUpload();

    long getMaxId();

    long getMinLocalId();
}
