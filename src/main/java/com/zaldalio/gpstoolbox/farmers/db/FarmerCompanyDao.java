package com.zaldalio.gpstoolbox.farmers.db;

import java.util.List;

/**
 * Declares data-access operations for FarmerCompany records: listing, lookup by id or point id,
 * insert, update, deletion and a key check.
 */
public interface FarmerCompanyDao {
    List<FarmerCompany> selectAll();

    FarmerCompany selectById(long id);

    FarmerCompany selectByPointId(long pointId);

    long insert(FarmerCompany company);

    int update(FarmerCompany company);

    int deleteById(long id);

    int deleteAll();

    int hasKey(long id);
}
