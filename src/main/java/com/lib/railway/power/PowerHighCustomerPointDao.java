/*
 * Declares storage operations for PowerHighCustomerPoint records with the same members as the
 * distributor contract, plus two timestamp queries.
 */
package com.lib.railway.power;

import com.lib.railway.power.beans.PowerHighCustomerPoint;

import java.util.List;

public interface PowerHighCustomerPointDao {
    int count();

    long getMaxId();

    long getMinLocalId();

    /**
     * Takes no filter argument, unlike getNewestTimestampByLineId below.
     */
    long getNewestServerTimestamp();

    /**
     * Narrows by line id, a key that no other method in either contract accepts.
     */
    long getNewestTimestampByLineId(long lineId);

    long maxId();

    PowerHighCustomerPoint selectById(long id);

    PowerHighCustomerPoint selectByPointId(long pointId);

    int deleteById(long id);

    int deleteAll();

    int deleteAllNoUpdate();

    List<PowerHighCustomerPoint> selectAll();

    List<PowerHighCustomerPoint> loadAllUpdated();

    long insert(PowerHighCustomerPoint item);

    int update(PowerHighCustomerPoint item);

    PowerHighCustomerPoint pickOneWaitUpload();

    int updateId(long originalId, long newId);

    int updatePointId(long originalPointId, long newPointId);

    int hasKey(long id);

    int hasUpdate();
}
