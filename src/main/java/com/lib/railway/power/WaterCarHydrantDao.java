package com.lib.railway.power;

import com.lib.railway.power.water.WaterCarHydrant;

import java.util.List;

/**
 * Row access for WaterCarHydrant records: writes return affected-row counts, and single-record lookups return null when nothing matches.
 */
public interface WaterCarHydrantDao {
    long insert(WaterCarHydrant value);

    int update(WaterCarHydrant value);

    int deleteById(long id);

    int deleteAllNoUpdate();

    int deleteAll();

    int updateId(long oldId, long newId);

    int updatePointId(long oldId, long newId);

    int count();

    long maxId();

    int hasKey(long id);

    WaterCarHydrant selectByPointId(long pointId);

    List<WaterCarHydrant> selectAll();

    WaterCarHydrant selectById(long id);

    List<WaterCarHydrant> loadAllUpdated();

    int hasUpdate();

    WaterCarHydrant pickOneWaitUpload();

    long getMaxId();

    long getMinLocalId();
}
