package com.lib.railway.power;

import com.lib.railway.power.beans.PowerPoint;

import java.util.List;

/**
 * Row access for PowerPoint records: writes return affected-row counts, and single-record lookups return null when nothing matches.
 */
public interface PowerPointDao {
    long insert(PowerPoint value);

    int update(PowerPoint value);

    int deleteById(long id);

    int deleteAllNoUpdate();

    int deleteAll();

    int updateId(long oldId, long newId);

    int count();

    long maxId();

    int hasKey(long id);

    List<PowerPoint> selectAll();

    PowerPoint selectById(long id);

    List<PowerPoint> loadAllUpdated();

    long getMaxId();

    long getMinLocalId();

    List<PowerPoint> selectAllVisible();

    int hasUpdate();

    PowerPoint pickOneWaitUpload();
}
