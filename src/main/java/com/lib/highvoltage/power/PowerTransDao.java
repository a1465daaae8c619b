/*
 * Declares Room queries for the t_power_trans table. They cover single-row insert and update, two
 * bulk deletes with and without a timestamp filter, id and point_id rewrites, key lookups and two
 * single-row picks by timestamps. There is no list query, so rows are reached only by id, by
 * point_id or through the picks.
 */
package com.lib.highvoltage.power;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lib.highvoltage.power.beans.PowerTrans;

@Dao
public interface PowerTransDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(PowerTrans transf);

    @Update
    int update(PowerTrans transf);

    /**
     * Removes only rows whose timestamp is 0, whereas deleteAll removes everything.
     */
    @Query("DELETE FROM t_power_trans where timestamp = 0")
    int deleteAllNoUpdate();

    @Query("DELETE FROM t_power_trans")
    int deleteAll();

    @Query("DELETE FROM t_power_trans WHERE id = :id")
    int deleteById(long id);

    @Query("SELECT COUNT(*) FROM t_power_trans")
    int count();

    @Query("SELECT MAX(id) FROM t_power_trans")
    long maxId();

    /**
     * Moves the row with id lastId to id newId and returns the number of rows changed.
     */
    @Query("UPDATE  t_power_trans SET id=:newId WHERE id = :lastId")
    int updateId(long lastId, long newId);

    /**
     * Rewrites point_id from oldId to newId on every matching row.
     */
    @Query("UPDATE  t_power_trans SET point_id=:newId WHERE point_id = :oldId")
    int updatePointId(long oldId, long newId);

    @Query("SELECT COUNT(*) FROM t_power_trans WHERE id = :id")
    int hasKey(long id);

    @Query("SELECT * FROM t_power_trans WHERE id = :id")
    PowerTrans selectById(long id);

    /**
     * Returns a single result, so if several rows share the point_id only the first is used.
     * Returns null when none match.
     */
    @Query("SELECT * FROM t_power_trans WHERE point_id = :pointId")
    PowerTrans selectByPointId(long pointId);

    /**
     * Returns the row with the oldest timestamp among those where timestamp differs from
     * _timestamp, or null when there are none.
     */
    @Query("SELECT * FROM t_power_trans WHERE timestamp != _timestamp ORDER BY timestamp ASC,cloud_timestamp asc LIMIT 1")
    PowerTrans pickOneWaitUpload();
    @Query("SELECT * FROM t_power_trans WHERE timestamp = cloud_timestamp and cloud_timestamp!=0 ORDER BY timestamp DESC LIMIT 1")
    PowerTrans pickOneWaitUploadByCloud();
}
