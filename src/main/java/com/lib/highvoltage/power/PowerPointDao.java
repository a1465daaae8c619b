/*
 * Declares the Room queries for the t_power_point table. They cover inserts that throw on
 * conflict, updates by primary key, bulk rewrites of id and visibility, aggregate lookups of ids
 * and counts, listings filtered by visibility and type, and two single-row picks ordered by
 * timestamps.
 */
package com.lib.highvoltage.power;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lib.highvoltage.power.beans.PowerPoint;

import java.util.List;

@Dao
public interface PowerPointDao {
    //POINT相关//
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(PowerPoint power);

    @Update
    int update(PowerPoint power);

    @Query("DELETE FROM t_power_point WHERE id = :id")
    int deleteById(long id);

    /**
     * There is no WHERE clause, so this sets visible on every point row and returns how many rows
     * changed.
     */
    @Query("UPDATE  t_power_point SET visible=:visible")
    int updateVisible(int visible);

    @Query("UPDATE  t_power_point SET id=:newId WHERE id = :lastId")
    int updateId(long lastId,long newId);

    @Query("SELECT COUNT(*) FROM t_power_point")
    int count();

    @Query("SELECT MAX(id) FROM t_power_point")
    long maxId();

    /**
     * Only rows with a timestamp above 0 count here. getMaxLocalId and getMinLocalId look at rows
     * with timestamp 0, and maxId looks at all rows.
     */
    @Query("select max(id) from t_power_point where timestamp>0")
    long getMaxId();

    @Query("SELECT MAX(id) FROM t_power_point where timestamp=0")
    long getMaxLocalId();

    @Query("SELECT min(id) FROM t_power_point WHERE timestamp =0")
    long getMinLocalId();

    /**
     * Counts by the sign of id, not by timestamp: only negative ids are counted.
     */
    @Query("SELECT COUNT(*) FROM t_power_point where id<0")
    int getLocalCount();

    @Query("SELECT COUNT(*) FROM t_power_point WHERE id = :id")
    int hasKey(long id);

    @Query("SELECT * FROM t_power_point WHERE id = :id")
    PowerPoint selectById(long id);

    @Query("SELECT * FROM t_power_point ")
    List<PowerPoint> selectAll();

    @Query("SELECT * FROM t_power_point WHERE visible = 1")
    List<PowerPoint> selectAllVisible();

    /**
     * Rows whose type is NULL are also left out, because a != comparison with NULL is never true.
     */
    @Query("SELECT * FROM t_power_point WHERE visible = 1 AND type !='TYPE_POLE' AND type !='TYPE_CABLE' AND type !='TYPE_PHY_POLE'")
    List<PowerPoint> selectAllVisibleWithoutPole();
    /**
     * Unlike the query above, this excludes only two types, so TYPE_PHY_POLE rows stay in.
     */
    @Query("SELECT * FROM t_power_point WHERE visible = 1 AND type !='TYPE_POLE'AND type !='TYPE_CABLE'")
    List<PowerPoint> selectAllVisibleWithoutPhyPole();

    @Query("SELECT * FROM t_power_point WHERE type !='TYPE_POLE' AND type !='TYPE_CABLE' AND type !='TYPE_PHY_POLE'")
    List<PowerPoint> selectAllWithoutPole();
    @Query("SELECT * FROM t_power_point WHERE type !='TYPE_POLE'AND type !='TYPE_CABLE'")
    List<PowerPoint> selectAllWithoutPhyPole();

    /**
     * Picks the row whose timestamp differs from cloud_timestamp with the smallest timestamp,
     * breaking ties by the smallest cloud_timestamp. Returns null when every row has the two
     * equal.
     */
    @Query("SELECT * FROM t_power_point WHERE timestamp != cloud_timestamp ORDER BY timestamp ASC,cloud_timestamp asc LIMIT 1")
    PowerPoint pickOneWaitUpload();

    /**
     * Uses the opposite condition: both timestamps equal and nonzero. Returns at most one row, the
     * one with the newest cloud_timestamp.
     */
    @Query("SELECT * FROM t_power_point WHERE timestamp = cloud_timestamp and cloud_timestamp!=0 ORDER BY cloud_timestamp DESC LIMIT 1")
    PowerPoint  pickOneWaitUploadByCloud();
}
