package com.lib.railway.power;

import com.lib.railway.power.water.WaterPump;

import java.util.List;

/**
 * Row access for WaterPump records: writes return affected-row counts, and single-record lookups return null when nothing matches.
 */
public interface WaterPumpDao {
    long insert(WaterPump value);

    int update(WaterPump value);

    int deleteById(long id);

    int deleteAllNoUpdate();

    int deleteAll();

    int updateId(long oldId, long newId);

    int updatePointId(long oldId, long newId);

    int count();

    long maxId();

    int hasKey(long id);

    WaterPump selectByPointId(long pointId);

    List<WaterPump> selectAll();

    WaterPump selectById(long id);

    List<WaterPump> loadAllUpdated();

    int hasUpdate();

    WaterPump pickOneWaitUpload();

    long getMaxId();

    long getMinLocalId();
}
