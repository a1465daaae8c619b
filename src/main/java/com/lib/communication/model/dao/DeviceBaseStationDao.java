/*
 * Declares the operations on DeviceBaseStation records: insert returning a long, updates and
 * deletes returning ints, and id or point-id renumbering via updateId and updatePointId. It also
 * declares lookups by id, name or point id, the pickOneWaitUpload variants, timestamp queries by
 * line id, and id bounds.
 */
package com.lib.communication.model.dao;

import com.lib.communication.model.beans.DeviceBaseStation;

import java.util.List;

public interface DeviceBaseStationDao {
    long insert(DeviceBaseStation bean);

    int updateId(long oldId, long newId);

    int updatePointId(long oldPointId, long newPointId);

    int update(DeviceBaseStation bean);

    int deleteAll();

    int deleteById(long id);

    int deleteAllNoUpdate();

    DeviceBaseStation pickOneWaitUpload();

    DeviceBaseStation pickOneWaitUploadByCloud();

    int count();

    int hasKey(long id);

    List<DeviceBaseStation> selectAll();

    List<DeviceBaseStation> selectAllNoUpdate();

    DeviceBaseStation selectById(long id);

    DeviceBaseStation selectByName(String name);

    DeviceBaseStation selectByPointId(long pointId);

    long getPointIdByName(String name);

    long getNewestTimestampByLineId(long lineId);

    long getNewestTimestampByLineIdByCloud(long lineId);

    long getNewestServerTimestamp();

    long maxId();

    long getMaxId();

    long getMinLocalId();

    int hasUpdate();

    List<DeviceBaseStation> loadAllUpdated();
}
