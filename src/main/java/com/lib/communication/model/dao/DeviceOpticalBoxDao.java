/*
 * Declares the storage contract for DeviceOpticalBox records as signatures only, with the same
 * members as the fiber box and iron tower contracts. Single records are found by long id, point id
 * or name, and lists are returned whole or filtered. Changes go through insert, which returns a
 * long, and update, updatePointId, updateId and the delete methods, which return int.
 */
package com.lib.communication.model.dao;

import com.lib.communication.model.beans.DeviceOpticalBox;

import java.util.List;

/**
 * @desc 光交箱数据访问接口
 */
public interface DeviceOpticalBoxDao {

    int hasKey(long id);

    int hasUpdate();

    DeviceOpticalBox pickOneWaitUpload();

    List<DeviceOpticalBox> loadAllUpdated();

    long getPointIdByName(String pointName);

    DeviceOpticalBox selectByPointId(long id);

    DeviceOpticalBox selectById(long id);

    DeviceOpticalBox selectByName(String bxname);

    long getNewestServerTimestamp();

    long getNewestTimestampByLineId(long lineuid);

    long maxId();

    long getMinLocalId();

    long insert(DeviceOpticalBox item);

    int update(DeviceOpticalBox item);

    int updatePointId(long newUid, long sampPointId);

    int updateId(long oldId, long serverId);

    /** * @desc 通过云查询最新同步时间**/
    long getNewestTimestampByLineIdByCloud(long lineuid);

    int deleteById(long id);

    List<DeviceOpticalBox> selectAll();

    List<DeviceOpticalBox> selectAllNoUpdate();

    int deleteAll();

    int deleteAllNoUpdate();

    int count();

    long getMaxId();

    DeviceOpticalBox pickOneWaitUploadByCloud();
}
