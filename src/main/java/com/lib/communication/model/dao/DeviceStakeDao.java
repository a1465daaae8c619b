/*
 * Declares the storage contract for DeviceStake records as signatures only, shaped like
 * DeviceOtherDao. It has no selectByName, so a single record is reached by long id or by point id.
 * Lists come back whole or filtered, writes return int or, for insert, long, and timestamp and
 * id-bound queries return long values.
 */
package com.lib.communication.model.dao;

import com.lib.communication.model.beans.DeviceStake;

import java.util.List;

/**
 * @desc 标记桩数据访问接口
 */
public interface DeviceStakeDao {
    int hasKey(long id);

    int hasUpdate();

    DeviceStake pickOneWaitUpload();

    List<DeviceStake> loadAllUpdated();

    long getPointIdByName(String pointName);

    DeviceStake selectByPointId(long id);

    DeviceStake selectById(long id);

    long getNewestServerTimestamp();

    long getNewestTimestampByLineId(long lineuid);

    long maxId();

    long getMinLocalId();

    long insert(DeviceStake item);

    int update(DeviceStake item);

    int updatePointId(long newUid, long sampPointId);

    int updateId(long oldId, long serverId);

    /** * @desc 通过云查询最新同步时间**/
    long getNewestTimestampByLineIdByCloud(long lineuid);

    int deleteById(long id);

    List<DeviceStake> selectAll();

    List<DeviceStake> selectAllNoUpdate();

    int deleteAll();

    int deleteAllNoUpdate();

    int count();

    long getMaxId();

    DeviceStake pickOneWaitUploadByCloud();
}
