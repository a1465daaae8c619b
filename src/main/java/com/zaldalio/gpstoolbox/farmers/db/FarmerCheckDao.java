/*
 * Declares the data-access operations for FarmerCheck records: listing all, lookup by id, point id
 * or client id, insert, update, deletion and a key check.
 */
package com.zaldalio.gpstoolbox.farmers.db;

import java.util.List;

public interface FarmerCheckDao {
    List<FarmerCheck> selectAll();

    FarmerCheck selectById(long id);

    FarmerCheck selectByPointId(long pointId);

    FarmerCheck selectByClientId(long cardId);

    long insert(FarmerCheck check);

    int update(FarmerCheck check);

    int deleteByPointId(long pointId);

    int deleteAll();

    int hasKey(long id);

}
