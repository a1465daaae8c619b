/*
 * Declares Room queries for the t_power_pole table, whose rows are keyed by id and point to other
 * rows through point_id, phy_pole_id and line_id. Several methods select, count or delete the rows
 * with timestamp 0 as a group. pickOneWaitUpload hands out rows whose timestamp differs from
 * _timestamp one at a time. updateId, updatePointId and updatePhyPoleId rewrite keys and
 * references in bulk.
 */
package com.lib.highvoltage.power;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lib.highvoltage.power.beans.PowerPole;

import java.util.List;

@Dao
public interface PowerPoleDao {
    //POLE相关//
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(PowerPole power);

    @Update
    int update(PowerPole power);

    @Query("DELETE FROM t_power_pole")
    int deleteAll();

    /**
     * Removes only rows whose timestamp is 0, whereas deleteAll empties the table.
     */
    @Query("DELETE FROM t_power_pole where timestamp = 0")
    int deleteAllNoUpdate();

    @Query("DELETE FROM t_power_pole WHERE id = :id")
    int deleteById(long id);

    @Query("SELECT COUNT(*) FROM t_power_pole")
    int count();

    @Query("SELECT MAX(id) FROM t_power_pole")
    long maxId();

    /**
     * This is the same query as maxId.
     */
    @Query("SELECT max(id) FROM t_power_pole")
    long getMaxId();

    @Query("SELECT COUNT(*) FROM t_power_pole WHERE id = :id")
    int hasKey(long id);

    @Query("UPDATE  t_power_pole SET id=:newId WHERE id = :lastId")
    int updateId(long lastId, long newId);

    @Query("SELECT * FROM t_power_pole WHERE id = :id")
    PowerPole selectById(long id);

    /**
     * If several poles share the number, only the one with the highest id is returned. Returns
     * null when none match.
     */
    @Query("SELECT * FROM t_power_pole WHERE number = :sopeId ORDER BY id DESC")
    PowerPole selectByNumber(String sopeId);

    /**
     * Matches with LIKE using the pattern exactly as passed, so the caller must add any % or _
     * wildcards.
     */
    @Query("SELECT * FROM t_power_pole WHERE number LIKE :number ORDER BY id DESC")
    List<PowerPole> selectByAllNumber(String number);

    @Query("SELECT * FROM t_power_pole ORDER BY id DESC")
    List<PowerPole> selectAll();

    /**
     * Selects rows with a nonzero timestamp equal to _timestamp. There is no ORDER BY, so the
     * order is unspecified.
     */
    @Query("SELECT * FROM t_power_pole WHERE timestamp !=0 AND timestamp = _timestamp")
    List<PowerPole> selectAllNoUpdate();

    /**
     * Returns a single result, so if several poles share a point_id only the first row returned is
     * used.
     */
    @Query("SELECT * FROM t_power_pole WHERE point_id = :pointId")
    PowerPole selectByPointId(long pointId);

    @Query("SELECT * FROM t_power_pole WHERE phy_pole_id == :id limit 1")
    PowerPole selectByPhyPoleIdLimit(long id);

    @Query("SELECT * FROM t_power_pole WHERE phy_pole_id == :id")
    List<PowerPole> selectByPhyPoleId(long id);

    /**
     * Here the pending test compares timestamp with _timestamp, not with cloud_timestamp as in
     * PowerPointDao. Returns the row with the oldest timestamp, or null.
     */
    @Query("SELECT * FROM t_power_pole WHERE timestamp != _timestamp ORDER BY timestamp ASC,cloud_timestamp asc LIMIT 1")
    PowerPole pickOneWaitUpload();
    @Query("SELECT * FROM t_power_pole WHERE timestamp = cloud_timestamp and cloud_timestamp!=0 ORDER BY timestamp DESC LIMIT 1")
    PowerPole pickOneWaitUploadByCloud();

    /**
     * Returns the number of rows with timestamp 0, not a boolean.
     */
    @Query("select count(*) from t_power_pole where timestamp=0")
    int hasUpdate();

    /**
     * Returns the newest timestamp among the poles of one line. With no pole on that line, MAX
     * yields NULL.
     */
    @Query("SELECT MAX(timestamp) FROM t_power_pole where line_id = :lineId")
    long getNewestTimestampByLineId(long lineId);

    @Query("SELECT MAX(timestamp) FROM t_power_pole")
    long getNewestServerTimestamp();

    @Query("SELECT MAX(cloud_timestamp) FROM t_power_pole where line_id = :lineId")
    long getNewestTimestampByLineIdByCloud(long lineId);

    @Query("select * from t_power_pole where timestamp=0")
    List<PowerPole> loadAllUpdated();

    @Query("SELECT min(id) FROM t_power_pole WHERE timestamp =0")
    long getMinLocalId();

    /**
     * Repoints every pole that referenced point lastId to newId and returns how many rows changed.
     */
    @Query("UPDATE  t_power_pole SET point_id=:newId WHERE point_id = :lastId")
    int updatePointId(long lastId, long newId);

    /**
     * Does the same as updatePointId for phy_pole_id.
     */
    @Query("UPDATE  t_power_pole SET phy_pole_id=:newId WHERE phy_pole_id = :lastId")
    int updatePhyPoleId(long lastId, long newId);
}
