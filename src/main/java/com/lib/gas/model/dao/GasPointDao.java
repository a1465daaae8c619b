/*
 * Declares storage operations for points: id bookkeeping, lookups of all points or only visible
 * ones, single deletes, inserts and updates, an old-to-new id change, and picking one point that
 * is waiting for upload.
 */
package com.lib.gas.model.dao;

import com.lib.gas.model.beans.GasPoint;

import java.util.List;

public interface GasPointDao {
    long maxId();

    int hasKey(long id);

    GasPoint selectById(long id);

    List<GasPoint> selectAll();

    List<GasPoint> selectAllVisible();

    int deleteById(long id);

    long getMaxId();

    long getMaxLocalId();

    long getMinLocalId();

    int getLocalCount();

    long insert(GasPoint point);

    int update(GasPoint point);

    int updateId(final long oldId, final long newId);

    GasPoint pickOneWaitUpload();

    int count();
}
