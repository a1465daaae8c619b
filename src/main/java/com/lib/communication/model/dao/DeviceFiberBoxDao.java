/*
 * Declares the storage contract for DeviceFiberBox records as signatures only, with no behaviour
 * of its own. Records are fetched singly by a long id, a point id or a name, or as whole lists.
 * They are inserted with a long result and updated or deleted with int results. Other methods
 * return long timestamps, some keyed by a line id, and long id bounds.
 */
package com.lib.communication.model.dao;

import com.lib.communication.model.beans.DeviceFiberBox;

import java.util.List;

/**
 * @desc 光纤配线盒数据访问接口
 */
public interface DeviceFiberBoxDao {

    int hasKey(long id);

    int hasUpdate();

    DeviceFiberBox pickOneWaitUpload();

    List<DeviceFiberBox> loadAllUpdated();

    long getPointIdByName(String pointName);

    DeviceFiberBox selectByPointId(long id);

    DeviceFiberBox selectById(long id);

    DeviceFiberBox selectByName(String bxname);

    long getNewestServerTimestamp();

    long getNewestTimestampByLineId(long lineuid);

    long maxId();

    long getMinLocalId();

    long insert(DeviceFiberBox item);

    int update(DeviceFiberBox item);

    int updatePointId(long newUid, long sampPointId);

    int updateId(long oldId, long serverId);

    /** * @desc 通过云查询最新同步时间**/
    long getNewestTimestampByLineIdByCloud(long lineuid);

    int deleteById(long id);

    List<DeviceFiberBox> selectAll();

    List<DeviceFiberBox> selectAllNoUpdate();

    int deleteAll();

    int deleteAllNoUpdate();

    int count();

    /**
     * getMaxId and maxId share the same shape, a long with no arguments, and the contract does not
     * set them apart.
     */
    long getMaxId();

    DeviceFiberBox pickOneWaitUploadByCloud();
}
