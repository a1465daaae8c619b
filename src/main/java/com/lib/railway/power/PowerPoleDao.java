/*
 * Declares the reads and writes for the t_power_pole table: lookups and deletes by id, bulk key
 * renames, and a split of rows into pending and settled sets by two timestamp columns.
 * PowerPoleDao_NetDataSource_Impl implements every method against a Room database.
 */
package com.lib.railway.power;

import com.lib.railway.power.beans.PowerPole;

import java.util.List;

/**
 * Row access for PowerPole records: writes return affected-row counts, and single-record lookups return null when nothing matches.
 */
public interface PowerPoleDao {
    /**
     * Yields the row id of the new record, not a count.
     */
    long insert(PowerPole value);

    int update(PowerPole value);

    int deleteById(long id);

    int deleteAllNoUpdate();

    int deleteAll();

    int updateId(long oldId, long newId);

    int updatePointId(long oldId, long newId);

    int count();

    long maxId();

    int hasKey(long id);

    PowerPole selectByPointId(long pointId);

    List<PowerPole> selectAll();

    PowerPole selectById(long id);

    List<PowerPole> loadAllUpdated();

    int hasUpdate();

    PowerPole pickOneWaitUpload();

    long getMaxId();

    long getMinLocalId();

    List<PowerPole> selectByPhyPoleId(long phyPoleId);

    PowerPole selectByPhyPoleIdLimit(long phyPoleId);

    int updatePhyPoleId(long oldId, long newId);
}
