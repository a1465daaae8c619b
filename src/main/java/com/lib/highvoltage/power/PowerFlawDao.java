/*
 * Room data-access interface for t_power_flaw. Lookups by point use cfmpoint_id and return either
 * the first match or all of them. Three helpers rewrite id, point_id or device_point_id from an
 * old value to a new one, and the two pick queries each return the highest-id row, one filtered by
 * timestamp and the other by cloud_timestamp.
 */
package com.lib.highvoltage.power;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lib.highvoltage.power.beans.PowerFlaw;

import java.util.List;

@Dao
public interface PowerFlawDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(PowerFlaw o);

    @Update(onConflict = OnConflictStrategy.ABORT)
    int update(PowerFlaw o);

    @Query("DELETE FROM t_power_flaw WHERE id = :id")
    int deleteById(long id);

    @Query("DELETE FROM t_power_flaw")
    int deleteAll();

    @Query("SELECT COUNT(*) FROM t_power_flaw")
    int count();

    @Query("SELECT * FROM t_power_flaw WHERE id = :id")
    PowerFlaw selectById(long id);

    @Query("SELECT MAX(id) FROM t_power_flaw")
    long maxId();

    @Query("SELECT * FROM t_power_flaw WHERE cfmpoint_id = :id")
    PowerFlaw selectByPointId(long id);

    @Query("UPDATE  t_power_flaw SET id=:newId WHERE id = :oldId")
    int updateId(long oldId, long newId);

    @Query("UPDATE  t_power_flaw SET point_id=:newId WHERE point_id = :oldId")
    int updatePointId(long oldId, long newId);

    @Query("UPDATE  t_power_flaw SET device_point_id=:newId WHERE device_point_id = :oldId")
    int updateDevicePointId(long oldId, long newId);

    @Query("SELECT * FROM t_power_flaw WHERE timestamp=0 OR timestamp!=_timestamp ORDER BY id DESC LIMIT 1")
    PowerFlaw pickOneWaitUpload();

    /**
     * Unlike the other tables' cloud pick, this compares cloud_timestamp with _timestamp using a
     * strict less-than. Cloud 100 with _timestamp 100 is not picked; with _timestamp 101 it is.
     */
    @Query("SELECT * FROM t_power_flaw WHERE cloud_timestamp=0 OR cloud_timestamp<_timestamp ORDER BY id DESC LIMIT 1")
    PowerFlaw pickOneWaitUploadByCloud();

    @Query("SELECT COUNT(*) FROM t_power_flaw WHERE id = :id")
    int hasKey(long id);

    @Query("SELECT * FROM t_power_flaw WHERE cfmpoint_id = :deviceId")
    List<PowerFlaw> selectByDeviceId(long deviceId);
}
