package com.lib.railway.power;

import com.lib.railway.power.beans.PowerCustomer;

import java.util.List;

/**
 * Row access for PowerCustomer records: writes return affected-row counts, and single-record lookups return null when nothing matches.
 */
public interface PowerCustomerDao {
    long insert(PowerCustomer value);

    int update(PowerCustomer value);

    int deleteById(long id);

    int deleteAllNoUpdate();

    int deleteAll();

    int updateId(long oldId, long newId);

    int count();

    long maxId();

    int hasKey(long id);

    List<PowerCustomer> selectAll();

    PowerCustomer selectById(long id);

    List<PowerCustomer> loadAllUpdated();

    long getMaxId();

    long getMinLocalId();
}
