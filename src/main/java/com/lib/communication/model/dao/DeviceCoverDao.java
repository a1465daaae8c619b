/*
 * Declares DeviceCover operations: insert, update, renumbering of id and point id, and the delete
 * variants. It also declares the pickOneWaitUpload queries, lookups by id or point id, per-line
 * and server timestamp queries, and id bounds. Like DeviceBreakPointDao, it has no selectByName.
 */
package com.lib.communication.model.dao;

import com.lib.communication.model.beans.DeviceCover;

import java.util.List;

public interface DeviceCoverDao {
    long insert(DeviceCover bean);

    int updateId(long oldId, long newId);

    int updatePointId(long oldPointId, long newPointId);

    int update(DeviceCover bean);

    int deleteAll();

    int deleteById(long id);

    int deleteAllNoUpdate();

    DeviceCover pickOneWaitUpload();

    DeviceCover pickOneWaitUploadByCloud();

    int count();

    int hasKey(long id);

    List<DeviceCover> selectAll();

    List<DeviceCover> selectAllNoUpdate();

    DeviceCover selectById(long id);

    DeviceCover selectByPointId(long pointId);

    long getPointIdByName(String name);

    long getNewestTimestampByLineId(long lineId);

    long getNewestTimestampByLineIdByCloud(long lineId);

    long getNewestServerTimestamp();

    long maxId();

    long getMaxId();

    long getMinLocalId();

    int hasUpdate();

    List<DeviceCover> loadAllUpdated();
}
