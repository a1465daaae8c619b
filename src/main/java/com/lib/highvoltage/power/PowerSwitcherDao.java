/*
 * Declares Room queries for the t_power_switch table. They cover single-row insert and update, id
 * and point_id rewrites, counts, newest timestamps overall and per line, and single-row picks
 * chosen by comparing timestamp with _timestamp or cloud_timestamp.
 */
package com.lib.highvoltage.power;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lib.highvoltage.power.beans.PowerSwitcher;

import java.util.List;

@Dao
public interface PowerSwitcherDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(PowerSwitcher transf);

    @Update
    int update(PowerSwitcher transf);

    /**
     * There is no WHERE clause despite the name, so every switch row is removed.
     */
    @Query("DELETE FROM t_power_switch")
    int deleteAllNoUpdate();

    @Query("DELETE FROM t_power_switch WHERE id = :id")
    int deleteById(long id);

    @Query("SELECT COUNT(*) FROM t_power_switch")
    int count();

    @Query("SELECT MAX(id) FROM t_power_switch")
    long maxId();

    /**
     * This is the same query as maxId.
     */
    @Query("SELECT max(id) FROM t_power_switch")
    long getMaxId();

    @Query("UPDATE  t_power_switch SET id=:newId WHERE id = :lastId")
    int updateId(long lastId, long newId);

    @Query("UPDATE  t_power_switch SET point_id=:newId WHERE point_id = :lastId")
    int updatePointId(long lastId, long newId);

    @Query("SELECT COUNT(*) FROM t_power_switch WHERE id = :id")
    int hasKey(long id);

    @Query("SELECT * FROM t_power_switch WHERE id = :id")
    PowerSwitcher selectById(long id);

    @Query("SELECT * FROM t_power_switch ORDER BY id DESC")
    List<PowerSwitcher> selectAll();

    @Query("SELECT * FROM t_power_switch WHERE point_id = :pointId")
    PowerSwitcher selectByPointId(long pointId);

    /**
     * Returns the row with the oldest timestamp among those where timestamp differs from
     * _timestamp, or null when none do.
     */
    @Query("SELECT * FROM t_power_switch WHERE timestamp != _timestamp ORDER BY timestamp ASC,cloud_timestamp asc LIMIT 1")
    PowerSwitcher pickOneWaitUpload();
    /**
     * Returns the row with the newest timestamp among those whose timestamp equals a nonzero
     * cloud_timestamp.
     */
    @Query("SELECT * FROM t_power_switch WHERE timestamp = cloud_timestamp and cloud_timestamp!=0 ORDER BY timestamp DESC LIMIT 1")
    PowerSwitcher pickOneWaitUploadByCloud();

    /**
     * Returns the number of rows with timestamp 0, not a boolean.
     */
    @Query("select count(*) from t_power_switch where timestamp=0")
    int hasUpdate();

    /**
     * Takes the newest timestamp over all lines, whereas getNewestTimestampByLineId limits the
     * search to one line_id.
     */
    @Query("SELECT MAX(timestamp) FROM t_power_switch")
    long getNewestServerTimestamp();

    @Query("SELECT MAX(timestamp) FROM t_power_switch where line_id = :lineId")
    long getNewestTimestampByLineId(long lineId);

    @Query("SELECT MAX(cloud_timestamp) FROM t_power_switch where line_id = :lineId")
    long getNewestTimestampByLineIdByCloud(long lineId);

    @Query("select * from t_power_switch where timestamp=0")
    List<PowerSwitcher> loadAllUpdated();

    /**
     * Returns the smallest id among rows with timestamp 0. When there are none, MIN yields NULL.
     */
    @Query("SELECT min(id) FROM t_power_switch WHERE timestamp =0")
    long getMinLocalId();
}
