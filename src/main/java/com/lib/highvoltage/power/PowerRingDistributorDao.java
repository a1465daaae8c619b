/*
 * Declares Room queries for the t_power_ringdistributor table. They cover single-row insert and
 * update, id and point_id rewrites, aggregate reads of ids, counts and newest timestamps per line,
 * and single-row picks of rows whose timestamps differ or agree. The method set follows
 * PowerPoleDao, with the filter differences noted on the methods.
 */
package com.lib.highvoltage.power;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lib.highvoltage.power.beans.PowerRingDistributor;

import java.util.List;

@Dao
public interface PowerRingDistributorDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(PowerRingDistributor transf);

    @Update
    int update(PowerRingDistributor transf);

    /**
     * Despite its name, this query has no WHERE clause and removes every row. The same-named
     * method in PowerPoleDao keeps rows whose timestamp is nonzero.
     */
    @Query("DELETE FROM t_power_ringdistributor")
    int deleteAllNoUpdate();

    @Query("DELETE FROM t_power_ringdistributor WHERE id = :id")
    int deleteById(long id);

    @Query("SELECT COUNT(*) FROM t_power_ringdistributor")
    int count();

    @Query("SELECT MAX(id) FROM t_power_ringdistributor")
    long maxId();

    /**
     * This is the same query as maxId.
     */
    @Query("SELECT max(id) FROM t_power_ringdistributor")
    long getMaxId();

    /**
     * For example, updateId(-2, 15) runs SET id=15 WHERE id=-2 and returns the number of rows
     * changed.
     */
    @Query("UPDATE  t_power_ringdistributor SET id=:newId WHERE id = :lastId")
    int updateId(long lastId, long newId);

    /**
     * Rewrites point_id from lastId to newId on every row that held lastId.
     */
    @Query("UPDATE  t_power_ringdistributor SET point_id=:newId WHERE point_id = :lastId")
    int updatePointId(long lastId, long newId);

    @Query("SELECT COUNT(*) FROM t_power_ringdistributor WHERE id = :id")
    int hasKey(long id);

    @Query("SELECT * FROM t_power_ringdistributor WHERE id = :id")
    PowerRingDistributor selectById(long id);

    /**
     * Orders the rows by id, highest first.
     */
    @Query("SELECT * FROM t_power_ringdistributor ORDER BY id DESC")
    List<PowerRingDistributor> selectAll();

    @Query("SELECT * FROM t_power_ringdistributor WHERE point_id = :pointId")
    PowerRingDistributor selectByPointId(long pointId);

    /**
     * Returns the row with the oldest timestamp among those where timestamp and _timestamp differ,
     * breaking ties by cloud_timestamp. Returns null when there are none.
     */
    @Query("SELECT * FROM t_power_ringdistributor WHERE timestamp != _timestamp ORDER BY timestamp ASC,cloud_timestamp asc LIMIT 1")
    PowerRingDistributor pickOneWaitUpload();
    @Query("SELECT * FROM t_power_ringdistributor WHERE timestamp = cloud_timestamp and cloud_timestamp!=0 ORDER BY timestamp DESC LIMIT 1")
    PowerRingDistributor pickOneWaitUploadByCloud();

    /**
     * Returns the number of rows with timestamp 0, not a boolean.
     */
    @Query("select count(*) from t_power_ringdistributor where timestamp=0")
    int hasUpdate();

    @Query("SELECT MAX(timestamp) FROM t_power_ringdistributor where line_id = :lineId")
    long getNewestTimestampByLineId(long lineId);

    @Query("SELECT MAX(timestamp) FROM t_power_ringdistributor")
    long getNewestServerTimestamp();

    @Query("SELECT MAX(cloud_timestamp) FROM t_power_ringdistributor where line_id = :lineId")
    long getNewestTimestampByLineIdByCloud(long lineId);

    /**
     * Returns every row with timestamp 0, the same set that hasUpdate counts and whose smallest id
     * getMinLocalId returns.
     */
    @Query("select * from t_power_ringdistributor where timestamp=0")
    List<PowerRingDistributor> loadAllUpdated();

    @Query("SELECT min(id) FROM t_power_ringdistributor WHERE timestamp =0")
    long getMinLocalId();
}
