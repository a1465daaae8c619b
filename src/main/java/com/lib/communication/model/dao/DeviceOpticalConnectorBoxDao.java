/*
 * Declares the storage contract for DeviceOpticalConnectorBox records as signatures only, with the
 * same members as the other box contracts. Single records are reached by long id, point id or
 * name. Lists come back whole or filtered. Insert hands back a long, and the update and delete
 * methods hand back int. Timestamp queries, some taking a line id, and id-bound queries return
 * long.
 */
package com.lib.communication.model.dao;

import com.lib.communication.model.beans.DeviceOpticalConnectorBox;

import java.util.List;

/**
 * @desc 光连盒数据访问接口
 */
public interface DeviceOpticalConnectorBoxDao {

    int hasKey(long id);

    int hasUpdate();

    DeviceOpticalConnectorBox pickOneWaitUpload();

    List<DeviceOpticalConnectorBox> loadAllUpdated();

    long getPointIdByName(String pointName);

    DeviceOpticalConnectorBox selectByPointId(long id);

    DeviceOpticalConnectorBox selectById(long id);

    DeviceOpticalConnectorBox selectByName(String bxname);

    long getNewestServerTimestamp();

    long getNewestTimestampByLineId(long lineuid);

    long maxId();

    long getMinLocalId();

    long insert(DeviceOpticalConnectorBox item);

    int update(DeviceOpticalConnectorBox item);

    int updatePointId(long newUid, long sampPointId);

    int updateId(long oldId, long serverId);

    /** * @desc 通过云查询最新同步时间**/
    long getNewestTimestampByLineIdByCloud(long lineuid);

    int deleteById(long id);

    List<DeviceOpticalConnectorBox> selectAll();

    List<DeviceOpticalConnectorBox> selectAllNoUpdate();

    int deleteAll();

    int deleteAllNoUpdate();

    int count();

    long getMaxId();

    DeviceOpticalConnectorBox pickOneWaitUploadByCloud();
}
