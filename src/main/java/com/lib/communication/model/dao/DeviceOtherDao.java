/*
 * Declares the storage contract for DeviceOther records as signatures only. Unlike the fiber box,
 * iron tower, optical box and connector box contracts, it has no lookup by name; single records
 * come only by long id or point id. It keeps the same insert, update, delete, list, count,
 * timestamp and id-bound members.
 */
package com.lib.communication.model.dao;

import com.lib.communication.model.beans.DeviceOther;

import java.util.List;

/**
 * @desc 其他设施数据访问接口
 */
public interface DeviceOtherDao {
    int hasKey(long id);

    int hasUpdate();

    DeviceOther pickOneWaitUpload();

    List<DeviceOther> loadAllUpdated();

    long getPointIdByName(String pointName);

    DeviceOther selectByPointId(long id);

    DeviceOther selectById(long id);

    long getNewestServerTimestamp();

    long getNewestTimestampByLineId(long lineuid);

    long maxId();

    long getMinLocalId();

    long insert(DeviceOther item);

    int update(DeviceOther item);

    int updatePointId(long newUid, long sampPointId);

    int updateId(long oldId, long serverId);

    /** * @desc 通过云查询最新同步时间**/
    long getNewestTimestampByLineIdByCloud(long lineuid);

    int deleteById(long id);

    List<DeviceOther> selectAll();

    List<DeviceOther> selectAllNoUpdate();

    int deleteAll();

    int deleteAllNoUpdate();

    int count();

    long getMaxId();

    DeviceOther pickOneWaitUploadByCloud();
}
