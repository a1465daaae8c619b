/*
 * Declares the storage contract for DeviceIronTower records as signatures only, matching the fiber
 * box contract member for member. Lookups take a long id, a point id or a name. Lists come back
 * whole or filtered. Writes return int counts, except insert, which returns a long. Timestamp and
 * id-bound queries return long values, some keyed by a line id.
 */
package com.lib.communication.model.dao;

import com.lib.communication.model.beans.DeviceIronTower;

import java.util.List;

/**
 * @desc 配电铁塔数据访问接口
 */
public interface DeviceIronTowerDao {
    int hasKey(long id);

    int hasUpdate();

    DeviceIronTower pickOneWaitUpload();

    List<DeviceIronTower> loadAllUpdated();

    long getPointIdByName(String pointName);

    DeviceIronTower selectByPointId(long id);

    DeviceIronTower selectById(long id);

    DeviceIronTower selectByName(String bxname);

    long getNewestServerTimestamp();

    long getNewestTimestampByLineId(long lineuid);

    long maxId();

    long getMinLocalId();

    long insert(DeviceIronTower item);

    int update(DeviceIronTower item);

    int updatePointId(long newUid, long sampPointId);

    int updateId(long oldId, long serverId);

    /** * @desc 通过云查询最新同步时间**/
    long getNewestTimestampByLineIdByCloud(long lineuid);

    int deleteById(long id);

    List<DeviceIronTower> selectAll();

    List<DeviceIronTower> selectAllNoUpdate();

    int deleteAll();

    int deleteAllNoUpdate();

    int count();

    long getMaxId();

    DeviceIronTower pickOneWaitUploadByCloud();
}
