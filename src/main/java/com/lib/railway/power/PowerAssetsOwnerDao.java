package com.lib.railway.power;

import com.lib.railway.power.beans.PowerAssetsOwner;

import java.util.List;

/**
 * Row access for PowerAssetsOwner records: writes return affected-row counts, and single-record lookups return null when nothing matches.
 */
public interface PowerAssetsOwnerDao {
    long insert(PowerAssetsOwner value);

    int update(PowerAssetsOwner value);

    int deleteById(long id);

    int deleteAllNoUpdate();

    int deleteAll();

    int updateId(long oldId, long newId);

    int count();

    long maxId();

    int hasKey(long id);

    List<PowerAssetsOwner> selectAll();

    PowerAssetsOwner selectById(long id);

    List<PowerAssetsOwner> loadAllUpdated();

    long getMaxId();

    long getMinLocalId();
}
