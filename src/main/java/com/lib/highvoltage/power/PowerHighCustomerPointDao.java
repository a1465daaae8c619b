/*
 * Room data-access interface for t_power_highcustomer_point, whose rows link to a breakpoint by
 * cfmpoint_id. It carries the shared set of table operations: CRUD and renames by id and
 * cfmpoint_id, and pending rows (timestamp 0 or unequal to _timestamp) counted or picked one at a
 * time. It also bulk-deletes settled rows and reads newest timestamps for the whole table or,
 * through the breakpoint join, for one line.
 */
package com.lib.highvoltage.power;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lib.highvoltage.power.beans.PowerHighCustomerPoint;

import java.util.List;

@Dao
public interface PowerHighCustomerPointDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(PowerHighCustomerPoint o);

    @Update(onConflict = OnConflictStrategy.ABORT)
    int update(PowerHighCustomerPoint o);

    @Query("DELETE FROM t_power_highcustomer_point WHERE id = :id")
    int deleteById(long id);

    @Query("DELETE FROM t_power_highcustomer_point")
    int deleteAll();

    @Query("SELECT COUNT(*) FROM t_power_highcustomer_point")
    int count();

    @Query("SELECT * FROM t_power_highcustomer_point ORDER BY _timestamp DESC")
    List<PowerHighCustomerPoint> selectAll();

    @Query("SELECT * FROM t_power_highcustomer_point WHERE id = :id")
    PowerHighCustomerPoint selectById(long id);

    @Query("SELECT MAX(id) FROM t_power_highcustomer_point")
    long maxId();

    @Query("SELECT * FROM t_power_highcustomer_point WHERE cfmpoint_id = :id")
    PowerHighCustomerPoint selectByPointId(long id);

    @Query("UPDATE  t_power_highcustomer_point SET cfmpoint_id=:newPointId WHERE cfmpoint_id = :oldPointId")
    int updatePointId(long oldPointId, long newPointId);

    @Query("UPDATE  t_power_highcustomer_point SET id=:newId WHERE id = :oldId")
    int updateId(long oldId, long newId);

    @Query("SELECT COUNT(*) FROM t_power_highcustomer_point WHERE timestamp=0 OR timestamp!=_timestamp")
    int hasUpdate();

    @Query("SELECT * FROM t_power_highcustomer_point WHERE timestamp=0 OR timestamp!=_timestamp ORDER BY id DESC LIMIT 1")
    PowerHighCustomerPoint pickOneWaitUpload();

    @Query("SELECT * FROM t_power_highcustomer_point WHERE timestamp!=_timestamp")
    List<PowerHighCustomerPoint> loadAllUpdated();

    /**
     * Qualifies rows whose cloud_timestamp is 0 or at most timestamp, so a row with both at 100
     * keeps being picked. The highest id comes first, and null is returned when none qualifies.
     */
    @Query("SELECT * FROM t_power_highcustomer_point WHERE cloud_timestamp=0 OR cloud_timestamp<=timestamp ORDER BY id DESC LIMIT 1")
    PowerHighCustomerPoint pickOneWaitUploadByCloud();

    @Query("SELECT COUNT(*) FROM t_power_highcustomer_point WHERE id = :id")
    int hasKey(long id);

    /**
     * For non-NULL values this is the exact complement of hasUpdate's filter, so afterwards
     * count() equals hasUpdate().
     */
    @Query("DELETE FROM t_power_highcustomer_point WHERE timestamp !=0 AND timestamp = _timestamp")
    int deleteAllNoUpdate();

    @Query("SELECT MAX(id) FROM t_power_highcustomer_point WHERE id < 500000000000000")
    long getMaxId();

    @Query("SELECT MAX(timestamp) FROM t_power_highcustomer_point")
    long getNewestServerTimestamp();

    @Query("SELECT MAX(p.timestamp) FROM t_power_highcustomer_point AS p LEFT JOIN t_power_breakpoint AS bp ON p.cfmpoint_id=bp.id WHERE bp.line_id = :lineId")
    long getNewestTimestampByLineId(long lineId);

    @Query("SELECT MAX(p.cloud_timestamp) FROM t_power_highcustomer_point AS p LEFT JOIN t_power_breakpoint AS bp ON p.cfmpoint_id=bp.id WHERE bp.line_id = :lineId")
    long getNewestTimestampByLineIdByCloud(long lineId);

    /**
     * Returns the smallest positive id among rows whose timestamp is 0. Ids -3, 2 and 5, all at
     * timestamp 0, give 2; with no such row the SQL NULL reads as 0.
     */
    @Query("SELECT MIN(id) FROM t_power_highcustomer_point WHERE id > 0 AND timestamp=0")
    long getMinLocalId();
}
