/*
 * Declares the storage contract for DeviceWarnSign records as signatures only, with the same
 * members as DeviceOtherDao and DeviceStakeDao. There is no lookup by name, only by long id or
 * point id. It also has list and count methods, insert returning long, int-returning updates and
 * deletes, and long timestamp and id-bound queries.
 */
package com.lib.communication.model.dao;

import com.lib.communication.model.beans.DeviceWarnSign;

import java.util.List;

public interface DeviceWarnSignDao {
    int hasKey(long id);

    int hasUpdate();

    DeviceWarnSign pickOneWaitUpload();

    List<DeviceWarnSign> loadAllUpdated();

    long getPointIdByName(String pointName);

    DeviceWarnSign selectByPointId(long id);

    DeviceWarnSign selectById(long id);

    long getNewestServerTimestamp();

    long getNewestTimestampByLineId(long lineuid);

    long maxId();

    long getMinLocalId();

    long insert(DeviceWarnSign item);

    int update(DeviceWarnSign item);

    int updatePointId(long newUid, long sampPointId);

    int updateId(long oldId, long serverId);

    /** * @desc 通过云查询最新同步时间**/
    long getNewestTimestampByLineIdByCloud(long lineuid);

    int deleteById(long id);

    List<DeviceWarnSign> selectAll();

    List<DeviceWarnSign> selectAllNoUpdate();

    int deleteAll();

    int deleteAllNoUpdate();

    int count();

    long getMaxId();

    DeviceWarnSign pickOneWaitUploadByCloud();
}
