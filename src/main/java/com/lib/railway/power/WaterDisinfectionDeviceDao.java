/*
 * Declares the operations on WaterDisinfectionDevice rows: single and bulk deletes, id and
 * point_id rewrites that take the old value first and then the new one, counts and key checks, and
 * lookups by id, by point_id, of all rows, or of changed rows.
 */
package com.lib.railway.power;

import com.lib.railway.power.water.WaterDisinfectionDevice;

import java.util.List;

/**
 * Row access for WaterDisinfectionDevice records: writes return affected-row counts, and single-record lookups return null when nothing matches.
 */
public interface WaterDisinfectionDeviceDao {
    /**
     * Insert is the only write here that returns a long; every other write returns an int.
     */
    long insert(WaterDisinfectionDevice value);

    int update(WaterDisinfectionDevice value);

    int deleteById(long id);

    int deleteAllNoUpdate();

    int deleteAll();

    int updateId(long oldId, long newId);

    int updatePointId(long oldId, long newId);

    int count();

    long maxId();

    int hasKey(long id);

    WaterDisinfectionDevice selectByPointId(long pointId);

    List<WaterDisinfectionDevice> selectAll();

    WaterDisinfectionDevice selectById(long id);

    List<WaterDisinfectionDevice> loadAllUpdated();

    int hasUpdate();

    WaterDisinfectionDevice pickOneWaitUpload();

    long getMaxId();

    long getMinLocalId();
}
