/*
 * Declares the storage operations for PowerDistributor records: counting, lookup by id or point
 * id, deletion, listing, insertion, update, and moving a record's id or point id to a new value.
 */
package com.lib.railway.power;

import com.lib.railway.power.beans.PowerDistributor;

import java.util.List;

public interface PowerDistributorDao {
    int count();

    long getMaxId();

    long getMinLocalId();

    long maxId();

    PowerDistributor selectById(long id);

    PowerDistributor selectByPointId(long pointId);

    int deleteById(long id);

    int deleteAll();

    int deleteAllNoUpdate();

    List<PowerDistributor> selectAll();

    List<PowerDistributor> loadAllUpdated();

    long insert(PowerDistributor item);

    int update(PowerDistributor item);

    PowerDistributor pickOneWaitUpload();

    /**
     * The old id comes first and the replacement second, the same order that updatePointId uses.
     */
    int updateId(long originalId, long newId);

    int updatePointId(long originalPointId, long newPointId);

    int hasKey(long id);

    int hasUpdate();
}
