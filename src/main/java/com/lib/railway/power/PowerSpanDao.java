package com.lib.railway.power;

import com.lib.railway.power.beans.PowerSpan;

import java.util.List;

/**
 * Row access for PowerSpan records: writes return affected-row counts, and single-record lookups return null when nothing matches.
 */
public interface PowerSpanDao {
    long insert(PowerSpan value);

    int update(PowerSpan value);

    int deleteById(long id);

    int deleteAllNoUpdate();

    int deleteAll();

    int updateId(long oldId, long newId);

    int updatePointId(long oldId, long newId);

    int count();

    long maxId();

    int hasKey(long id);

    PowerSpan selectByPointId(long pointId);

    List<PowerSpan> selectAll();

    PowerSpan selectById(long id);

    List<PowerSpan> loadAllUpdated();

    int hasUpdate();

    PowerSpan pickOneWaitUpload();

    long getMaxId();

    long getMinLocalId();
}
