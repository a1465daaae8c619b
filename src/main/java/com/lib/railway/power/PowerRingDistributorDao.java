/*
 * Declares the operations on one table of PowerRingDistributor rows: inserts, updates, deletes, id
 * rewrites, counts and lookups, plus queries for rows marked as changed.
 */
package com.lib.railway.power;

import com.lib.railway.power.beans.PowerRingDistributor;

import java.util.List;

/**
 * Row access for PowerRingDistributor records: writes return affected-row counts, and single-record lookups return null when nothing matches.
 */
public interface PowerRingDistributorDao {
    long insert(PowerRingDistributor value);

    int update(PowerRingDistributor value);

    int deleteById(long id);

    int deleteAllNoUpdate();

    int deleteAll();

    int updateId(long oldId, long newId);

    int updatePointId(long oldId, long newId);

    int count();

    long maxId();

    /**
     * Returns a count of matching rows rather than a boolean, so zero means no row has that id.
     */
    int hasKey(long id);

    PowerRingDistributor selectByPointId(long pointId);

    List<PowerRingDistributor> selectAll();

    PowerRingDistributor selectById(long id);

    List<PowerRingDistributor> loadAllUpdated();

    int hasUpdate();

    PowerRingDistributor pickOneWaitUpload();

    long getMaxId();

    long getMinLocalId();
}
