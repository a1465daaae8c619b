/*
 * Declares the storage operations for PowerBracket records: inserts, updates and deletes that
 * return ids or row counts, lookups by id or point id, id remapping, and queries for records
 * waiting to upload.
 */
package com.lib.railway.power;

import com.lib.railway.power.beans.PowerBracket;

import java.util.List;

public interface PowerBracketDao {

    long insert(PowerBracket record);

    int update(PowerBracket record);

    int deleteById(long id);

    int deleteAll();

    /**
     * 获取总数
     */
    int count();

    long maxId();

    int hasKey(long key);

    /**
     * 根据id获取
     */
    PowerBracket selectById(long id);

    PowerBracket selectByPointId(long id);

    /**
     * @param oldId 旧id
     * @param newId 新id
     * @return 变化的数量
     */
    int updatePointId(long oldId, long newId);

    /**
     * Arguments run old then new, as in updatePointId.
     */
    int updateId(long oldId, long newId);

    List<PowerBracket> selectAll();

    List<PowerBracket> loadAllUpdated();

    // 待上传数量
    int hasUpdate();

    PowerBracket pickOneWaitUpload();

    /**
     * 获取当前最大的编号
     */
    long getMaxId();

    /**
     * 获取本地添加的最小id
     */
    long getMinLocalId();

    /**
     * 清除所有数据，不更新上传记录
     */
    int deleteAllNoUpdate();
}
