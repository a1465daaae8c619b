package com.lib.railway.power;

import com.lib.railway.power.beans.PowerBreakPoint;

import java.util.List;

/**
 * Row access for PowerBreakPoint records: writes return affected-row counts, and single-record lookups return null when nothing matches.
 */
public interface PowerBreakPointDao {
    long insert(PowerBreakPoint value);

    int update(PowerBreakPoint value);

    int deleteById(long id);

    int deleteAllNoUpdate();

    int deleteAll();

    int updateId(long oldId, long newId);

    int updatePointId(long oldId, long newId);

    int count();

    long maxId();

    int hasKey(long id);

    PowerBreakPoint selectByPointId(long pointId);

    List<PowerBreakPoint> selectAll();

    PowerBreakPoint selectById(long id);

    List<PowerBreakPoint> loadAllUpdated();

    int hasUpdate();

    PowerBreakPoint pickOneWaitUpload();

    long getMaxId();

    long getMinLocalId();
}
