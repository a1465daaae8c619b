/*
 * Declares DeviceEngineRoom operations matching DeviceBaseStationDao one for one, including
 * selectByName. These cover insert, update, id and point-id renumbering, the delete variants, the
 * pickOneWaitUpload queries, per-line timestamp queries and id bounds.
 */
package com.lib.communication.model.dao;

import com.lib.communication.model.beans.DeviceEngineRoom;

import java.util.List;

public interface DeviceEngineRoomDao {
    long insert(DeviceEngineRoom bean);

    int updateId(long oldId, long newId);

    int updatePointId(long oldPointId, long newPointId);

    int update(DeviceEngineRoom bean);

    int deleteAll();

    int deleteById(long id);

    int deleteAllNoUpdate();

    DeviceEngineRoom pickOneWaitUpload();

    DeviceEngineRoom pickOneWaitUploadByCloud();

    int count();

    int hasKey(long id);

    List<DeviceEngineRoom> selectAll();

    List<DeviceEngineRoom> selectAllNoUpdate();

    DeviceEngineRoom selectById(long id);

    DeviceEngineRoom selectByName(String name);

    DeviceEngineRoom selectByPointId(long pointId);

    long getPointIdByName(String name);

    long getNewestTimestampByLineId(long lineId);

    long getNewestTimestampByLineIdByCloud(long lineId);

    long getNewestServerTimestamp();

    long maxId();

    long getMaxId();

    long getMinLocalId();

    int hasUpdate();

    List<DeviceEngineRoom> loadAllUpdated();
}
