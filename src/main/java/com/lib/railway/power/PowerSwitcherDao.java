package com.lib.railway.power;

import com.lib.railway.power.beans.PowerSwitcher;

import java.util.List;

/**
 * Row access for PowerSwitcher records: writes return affected-row counts, and single-record lookups return null when nothing matches.
 */
public interface PowerSwitcherDao {
    long insert(PowerSwitcher value);

    int update(PowerSwitcher value);

    int deleteById(long id);

    int deleteAllNoUpdate();

    int deleteAll();

    int updateId(long oldId, long newId);

    int updatePointId(long oldId, long newId);

    int count();

    long maxId();

    int hasKey(long id);

    PowerSwitcher selectByPointId(long pointId);

    List<PowerSwitcher> selectAll();

    PowerSwitcher selectById(long id);

    List<PowerSwitcher> loadAllUpdated();

    int hasUpdate();

    PowerSwitcher pickOneWaitUpload();

    long getMaxId();

    long getMinLocalId();
}
