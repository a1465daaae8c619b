/*
 * Declares for WaterPumpConsole records the same operations WaterPoolDao declares for WaterPool:
 * insert, update, deletes by id or in bulk, renumbering of ids and point ids, counts, id bounds,
 * lookups by id or point id, and selection of records flagged by their timestamps.
 */
package com.lib.railway.power;

import com.lib.railway.power.water.WaterPumpConsole;

import java.util.List;

public interface WaterPumpConsoleDao {
    long insert(WaterPumpConsole console);

    int update(WaterPumpConsole console);

    int deleteById(long id);

    int deleteAllNoUpdate();

    int deleteAll();

    int updateId(long oldId, long newId);

    int updatePointId(long oldId, long newId);

    int count();

    long maxId();

    int hasKey(long id);

    WaterPumpConsole selectByPointId(long pointId);

    List<WaterPumpConsole> selectAll();

    WaterPumpConsole selectById(long id);

    List<WaterPumpConsole> loadAllUpdated();

    int hasUpdate();

    WaterPumpConsole pickOneWaitUpload();

    long getMaxId();

    long getMinLocalId();
}
