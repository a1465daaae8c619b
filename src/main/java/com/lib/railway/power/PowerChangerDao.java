package com.lib.railway.power;

import com.lib.railway.power.beans.PowerChanger;

import java.util.List;

/**
 * Row access for PowerChanger records: writes return affected-row counts, and single-record lookups return null when nothing matches.
 */
public interface PowerChangerDao {
    long insert(PowerChanger value);

    int update(PowerChanger value);

    int deleteById(long id);

    int deleteAllNoUpdate();

    int deleteAll();

    int updateId(long oldId, long newId);

    int updatePointId(long oldId, long newId);

    int count();

    long maxId();

    int hasKey(long id);

    PowerChanger selectByPointId(long pointId);

    List<PowerChanger> selectAll();

    PowerChanger selectById(long id);

    List<PowerChanger> loadAllUpdated();

    int hasUpdate();

    PowerChanger pickOneWaitUpload();

    long getMaxId();

    long getMinLocalId();
}
