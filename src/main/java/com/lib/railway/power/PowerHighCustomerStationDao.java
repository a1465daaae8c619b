/*
 * Declares the data access contract for PowerHighCustomerStation records: a count, lookups by id
 * or point id, insert, update and delete, and further queries named for max and min ids,
 * timestamps, pending updates and uploads.
 */
package com.lib.railway.power;

import com.lib.railway.power.beans.PowerHighCustomerStation;

import java.util.List;

public interface PowerHighCustomerStationDao {

    public int              count();

    public List<PowerHighCustomerStation>
                            selectAll();

    public PowerHighCustomerStation
                            selectById(long id);

    public PowerHighCustomerStation
                            selectByPointId(long pointId);

    public long             insert(PowerHighCustomerStation param);

    public int              deleteById(long id);

    public int              update(PowerHighCustomerStation param);

    /**
     * Declared alongside getMaxId with the same signature; both take no arguments and return a
     * long.
     */
    public long             maxId();

    public int              hasKey(long pointId);

    public List<PowerHighCustomerStation>
                            loadAllUpdated();

    public long             getMaxId();

    public long             getMinLocalId();

    /**
     * Takes both the old and the new id, so a record's id can be changed without passing the whole
     * record.
     */
    public int              updateId(long oldId, long newId);

    public int              updatePointId(long id, long pointId);

    public long             getNewestServerTimestamp();

    /**
     * Scoped to one line id, unlike getNewestServerTimestamp, which takes no argument.
     */
    public long             getNewestTimestampByLineId(long lineId);

    public int              deleteAll();

    public int              deleteAllNoUpdate();

    public int              hasUpdate();

    public PowerHighCustomerStation
                            pickOneWaitUpload();
}
