/*
 * Declares abstract storage operations for PowerLighthouse records. It mirrors PowerLightBridgeDao
 * method for method with the same parameter and return types, differing only in the record type.
 */
package com.lib.railway.power;

import com.lib.railway.power.beans.PowerLighthouse;

import java.util.List;

public interface PowerLighthouseDao {
    long insert(PowerLighthouse value);

    int deleteById(long id);

    int update(PowerLighthouse value);

    // 删除所有数据，包含未上传数据
    int deleteAll();
    int deleteAllNoUpdate();
    int hasUpdate();

    PowerLighthouse selectByPointId(long pointId);

    List<PowerLighthouse> selectAll();
    List<PowerLighthouse> loadAllUpdated();
    /**
     * Yields a single PowerLighthouse per call, unlike loadAllUpdated, which returns a list.
     */
    PowerLighthouse pickOneWaitUpload();
    PowerLighthouse selectById(long id);

    int hasKey(long id);

    int count();

    int updateId(long oldID,long newID);

    int updatePointId(long oldPointId,long newPointId);

    /**
     * maxId and getMaxId have identical signatures, so an implementation must supply both.
     */
    long maxId();
    long getMaxId();
    long getMinLocalId();
}
