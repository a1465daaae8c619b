/*
 * Declares abstract storage operations for PowerPhyPole records. It is a reduced set without
 * loadAllUpdated, pickOneWaitUpload, hasUpdate or deleteAllNoUpdate.
 */
package com.lib.railway.power;

import com.lib.railway.power.beans.PowerPhyPole;

import java.util.List;

public interface PowerPhyPoleDao {
    long insert(PowerPhyPole value);

    int deleteById(long id);

    int update(PowerPhyPole value);

    PowerPhyPole selectByPointId(long pointId);

    List<PowerPhyPole> selectAll();
    PowerPhyPole selectById(long id);

    int hasKey(long id);

    int count();

    int updateId(long oldID,long newID);

    /**
     * Takes the old id first, then the new one.
     */
    int updatePointId(long oldID,long newID);

    int deleteAll();

    long maxId();
    long getMaxId();
    long getMinLocalId();


}
