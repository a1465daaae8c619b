/*
 * Declares the storage operations for device point records. These cover id bookkeeping (largest
 * id, smallest local id, key checks); lookups by id, point id and name; picking a pending upload
 * on the normal path and on the cloud path; bulk and single deletes; inserts and updates; and
 * newest timestamps by line. updateId and updatePointId each take an old and a new value, which
 * lets callers re-key a record.
 */
package com.lib.gas.model.dao;

import com.lib.gas.model.beans.DeviceNormalPoint;

import java.util.List;

public interface DeviceNormalPointDao {
	long getMaxId();
	long getMinLocalId();
	long getNewestServerTimestamp();
	long getNewestTimestampByLineIdByCloud(long lineId);

	long maxId();
	int hasKey(long id);

	DeviceNormalPoint selectById(long id);

	DeviceNormalPoint pickOneWaitUpload();

	DeviceNormalPoint pickOneWaitUploadByCloud();

	DeviceNormalPoint selectByPointId(long pointId);

	List<DeviceNormalPoint> selectAll();

	int deleteAll();

	int deleteAllNoUpdate();

	List<DeviceNormalPoint> selectAllNoUpdate();

	int deleteById(long id);

	List<DeviceNormalPoint> loadAllUpdated();

	long insert(final DeviceNormalPoint point);

	int update(final DeviceNormalPoint point);

	int updateId(final long oldId, final long newId);

	int updatePointId(final long oldId, final long newId);

	long getNewestTimestampByLineId(long lineId);

	long getPointIdByName(String oldPointName);

	DeviceNormalPoint selectByName(String deviceNumber);

	int hasUpdate();

	/**
	 * 查询数据表中记录的个数
	 */
	 int count();

}
