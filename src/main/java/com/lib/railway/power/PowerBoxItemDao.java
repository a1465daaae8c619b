package com.lib.railway.power;

import com.lib.railway.power.beans.PowerBoxItem;

import java.util.List;

/**
 * Row access for PowerBoxItem records: writes return affected-row counts, and single-record lookups return null when nothing matches.
 */
public interface PowerBoxItemDao {
    long insert(PowerBoxItem value);

    int update(PowerBoxItem value);

    int deleteById(long id);

    int deleteByBoxId(long boxId);

    int deleteAll();

    int updateId(long oldId, long newId);

    int updateBoxId(long oldId, long newId);

    int count();

    long maxId();

    int hasKey(long id);

    PowerBoxItem selectById(long id);

    PowerBoxItem selectByNumber(String number);

    List<PowerBoxItem> selectByBoxId(long boxId);

    List<PowerBoxItem> selectAll();

    long getMaxId();

    long getMinLocalId();
}
