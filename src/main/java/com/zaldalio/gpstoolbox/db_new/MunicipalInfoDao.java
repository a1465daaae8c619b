/*
 * Declares insert, update, delete, key-count and select operations on MunicipalInfo rows.
 * MunicipalDatabase_Impl.infoDao hands out its MunicipalInfoDao_Impl.
 */
package com.zaldalio.gpstoolbox.db_new;

import java.util.List;

/**
 * Municipal facility records, one or more for each surveyed point.
 */
public interface MunicipalInfoDao {

    long insert(MunicipalInfo client);

    int update(MunicipalInfo client);

    int deleteAll();

    int deleteById(long id);

    int deleteByPointId(long pointId);

    int hasKey(long id);

    List<MunicipalInfo> selectAll();

    MunicipalInfo selectById(long id);

    List<MunicipalInfo> selectAllLocal();

    List<MunicipalInfo> selectAllHistory();

    MunicipalInfo selectByPointId(long id);
}
