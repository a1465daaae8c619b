/*
 * Declares the same set of DeviceBreakPoint operations as the other device DAOs, including id and
 * point-id renumbering, the pickOneWaitUpload variants, per-line timestamp queries and id bounds.
 * It has no selectByName, so lookups are by id or point id, with getPointIdByName as the only
 * name-based query.
 */
package com.lib.communication.model.dao;

import com.lib.communication.model.beans.DeviceBreakPoint;

import java.util.List;

public interface DeviceBreakPointDao {
    long insert(DeviceBreakPoint deviceBreakPoint);

    int updateId(long oldId, long newId);

    int updatePointId(long oldPointId, long newPointId);

    int update(DeviceBreakPoint deviceBreakPoint);

    int deleteAll();

    int deleteById(long id);

    int deleteAllNoUpdate();

    DeviceBreakPoint pickOneWaitUpload();

    DeviceBreakPoint pickOneWaitUploadByCloud();

    int count();

    int hasKey(long id);

    List<DeviceBreakPoint> selectAll();

    List<DeviceBreakPoint> selectAllNoUpdate();

    DeviceBreakPoint selectById(long id);

    DeviceBreakPoint selectByPointId(long pointId);

    long getPointIdByName(String name);

    long getNewestTimestampByLineId(long lineId);

    long getNewestTimestampByLineIdByCloud(long lineId);

    long getNewestServerTimestamp();

    long maxId();

    long getMaxId();

    long getMinLocalId();

    int hasUpdate();

    List<DeviceBreakPoint> loadAllUpdated();

}
