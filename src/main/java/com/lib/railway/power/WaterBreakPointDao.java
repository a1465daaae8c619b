package com.lib.railway.power;

import com.lib.railway.power.water.WaterBreakPoint;

import java.util.List;

/**
 * Row access for WaterBreakPoint records: writes return affected-row counts, and single-record lookups return null when nothing matches.
 */
public interface WaterBreakPointDao {
    long insert(WaterBreakPoint value);

    int update(WaterBreakPoint value);

    int deleteById(long id);

    int deleteAllNoUpdate();

    int deleteAll();

    int updateId(long oldId, long newId);

    int updatePointId(long oldId, long newId);

    int count();

    long maxId();

    int hasKey(long id);

    WaterBreakPoint selectByPointId(long pointId);

    List<WaterBreakPoint> selectAll();

    WaterBreakPoint selectById(long id);

    List<WaterBreakPoint> loadAllUpdated();

    int hasUpdate();

    WaterBreakPoint pickOneWaitUpload();

    long getMaxId();

    long getMinLocalId();
}
