package com.lib.railway.power;

import com.lib.railway.power.beans.PowerBox;

import java.util.List;

/**
 * Row access for PowerBox records: writes return affected-row counts, and single-record lookups return null when nothing matches.
 */
public interface PowerBoxDao {
    long insert(PowerBox value);

    int update(PowerBox value);

    int deleteById(long id);

    int deleteAllNoUpdate();

    int deleteAll();

    int updateId(long oldId, long newId);

    int updatePointId(long oldId, long newId);

    int count();

    long maxId();

    int hasKey(long id);

    PowerBox selectByPointId(long pointId);

    List<PowerBox> selectAll();

    PowerBox selectById(long id);

    List<PowerBox> loadAllUpdated();

    int hasUpdate();

    PowerBox pickOneWaitUpload();

    long getMaxId();

    long getMinLocalId();

    List<PowerBox> selectAllNoUpdate();

    List<PowerBox> selectNewCreate();
}
