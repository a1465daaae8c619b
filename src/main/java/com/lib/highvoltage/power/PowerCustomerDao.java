/*
 * Room data-access interface for t_power_customer. Besides CRUD and lookup by number, it separates
 * pending rows (timestamp 0 or differing from _timestamp) from settled ones. It also prunes
 * positive-id customers that no t_power_customer_bindbox row refers to.
 */
package com.lib.highvoltage.power;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lib.highvoltage.power.beans.PowerCustomer;

import java.util.List;

@Dao
public interface PowerCustomerDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(PowerCustomer o);

    @Update(onConflict = OnConflictStrategy.ABORT)
    int update(PowerCustomer o);

    @Query("DELETE FROM t_power_customer WHERE id = :id")
    int deleteById(long id);

    @Query("SELECT COUNT(*) FROM t_power_customer")
    int count();

    @Query("SELECT * FROM t_power_customer ORDER BY timestamp DESC")
    List<PowerCustomer> selectAll();

    @Query("SELECT * FROM t_power_customer WHERE id = :id")
    PowerCustomer selectById(long id);

    @Query("SELECT MAX(id) FROM t_power_customer")
    long maxId();

    @Query("SELECT COUNT(*) FROM t_power_customer WHERE timestamp=0 OR timestamp!=_timestamp")
    int getLocalCount();

    @Query("SELECT * FROM t_power_customer WHERE timestamp!=_timestamp")
    List<PowerCustomer> loadAllUpdated();

    @Query("SELECT COUNT(*) FROM t_power_customer WHERE id = :id")
    int hasKey(long id);

    @Query("DELETE FROM t_power_customer WHERE timestamp !=0 AND timestamp = _timestamp")
    int deleteAllNoUpdate();

    @Query("DELETE FROM t_power_customer")
    int deleteAll();

    @Query("SELECT * FROM t_power_customer WHERE timestamp !=0 AND timestamp = _timestamp")
    List<PowerCustomer> selectAllNoUpdate();

    @Query("SELECT * FROM t_power_customer WHERE number = :number")
    PowerCustomer selectByNumber(String number);

    @Query("SELECT MAX(id) FROM t_power_customer WHERE timestamp>0")
    long getMaxLocalId();

    @Query("SELECT MAX(id) FROM t_power_customer WHERE id < 500000000000000")
    long getMaxId();

    /**
     * Only negative ids count here, while the ByCloud variant takes the maximum over every row.
     * For example, rows (id -2, timestamp 90) and (id 4, timestamp 120) give 90 here and 120
     * there.
     */
    @Query("SELECT MAX(timestamp) FROM t_power_customer WHERE id<0")
    long getNewestServerTimestamp();

    @Query("SELECT MAX(timestamp) FROM t_power_customer")
    long getNewestServerTimestampByCloud();

    /**
     * NOT IN treats a NULL as unknown, so a single NULL customer_id in t_power_customer_bindbox
     * makes this delete nothing. Rows with id 0 or below are never removed.
     */
    @Query("DELETE FROM t_power_customer WHERE id > 0 AND id NOT IN (SELECT customer_id FROM t_power_customer_bindbox)")
    int deleteNotMapWithBoxItem();

    @Query("SELECT MIN(id) FROM t_power_customer WHERE id > 0 AND timestamp=0")
    long getMinLocalId();
}
