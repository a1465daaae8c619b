/*
 * Declares abstract storage operations for PowerLightBridge records, which are addressed either by
 * a long id or by a long point id.
 */
package com.lib.railway.power;

import com.lib.railway.power.beans.PowerLightBridge;

import java.util.List;

public interface PowerLightBridgeDao {
    long insert(PowerLightBridge value);

    int deleteById(long id);

    int update(PowerLightBridge value);

    PowerLightBridge selectByPointId(long pointId);

    List<PowerLightBridge> selectAll();
    List<PowerLightBridge> loadAllUpdated();
    PowerLightBridge pickOneWaitUpload();
    PowerLightBridge selectById(long id);

    /**
     * Returns an int, not a boolean, so each caller must interpret the value itself.
     */
    int hasKey(long id);

    int count();

    /**
     * Both methods take the old value first and the new one second.
     */
    int updateId(long oldID,long newID);
    int updatePointId(long oldID,long newID);

    // 删除所有数据，包含未上传数据
    int deleteAll();
    int deleteAllNoUpdate();
    int hasUpdate();
    long maxId();
    long getMaxId();
    long getMinLocalId();
}
