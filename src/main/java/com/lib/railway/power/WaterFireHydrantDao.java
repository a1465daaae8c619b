package com.lib.railway.power;

import com.lib.railway.power.water.WaterFireHydrant;

import java.util.List;

/**
 * Row access for WaterFireHydrant records: writes return affected-row counts, and single-record lookups return null when nothing matches.
 */
public interface WaterFireHydrantDao {
    long insert(WaterFireHydrant value);

    int update(WaterFireHydrant value);

    int deleteById(long id);

    int deleteAllNoUpdate();

    int deleteAll();

    int updateId(long oldId, long newId);

    int updatePointId(long oldId, long newId);

    int count();

    long maxId();

    int hasKey(long id);

    WaterFireHydrant selectByPointId(long pointId);

    List<WaterFireHydrant> selectAll();

    WaterFireHydrant selectById(long id);

    List<WaterFireHydrant> loadAllUpdated();

    int hasUpdate();

    WaterFireHydrant pickOneWaitUpload();

    long getMaxId();

    long getMinLocalId();
}
