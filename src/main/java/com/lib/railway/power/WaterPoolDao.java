/*
 * Declares the database operations on WaterPool records: insert and update, deletes by id or in
 * bulk, renumbering of ids and point ids, counts and id bounds, lookups by id or point id, and
 * selection of records whose two timestamps disagree or whose server time is 0.
 */
package com.lib.railway.power;

import com.lib.railway.power.water.WaterPool;

import java.util.List;

public interface WaterPoolDao {
    long insert(WaterPool pool);

    int update(WaterPool pool);

    int deleteById(long id);

    int deleteAllNoUpdate();

    int deleteAll();

    int updateId(long oldId, long newId);

    int updatePointId(long oldId, long newId);

    int count();

    long maxId();

    int hasKey(long id);

    WaterPool selectByPointId(long pointId);

    List<WaterPool> selectAll();

    WaterPool selectById(long id);

    List<WaterPool> loadAllUpdated();

    int hasUpdate();

    WaterPool pickOneWaitUpload();

    long getMaxId();

    long getMinLocalId();
}
