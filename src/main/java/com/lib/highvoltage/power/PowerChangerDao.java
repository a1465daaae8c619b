/*
 * Room data-access interface for t_power_changer, built like the bracket and distributor DAOs:
 * CRUD by id, lookup and re-pointing by cfmpoint_id, and queries that split rows into pending
 * (timestamp 0 or different from _timestamp) and settled (timestamp nonzero and equal to
 * _timestamp). Unlike those two, it can also list the settled rows. It uses the same predicate
 * that deleteAllNoUpdate deletes by, so reading and then deleting cover the same rows unless a
 * write lands in between.
 */
package com.lib.highvoltage.power;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lib.highvoltage.power.beans.PowerChanger;

import java.util.List;

@Dao
public interface PowerChangerDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(PowerChanger o);

    @Update(onConflict = OnConflictStrategy.ABORT)
    int update(PowerChanger o);

    @Query("DELETE FROM t_power_changer WHERE id = :id")
    int deleteById(long id);

    @Query("DELETE FROM t_power_changer")
    int deleteAll();

    @Query("SELECT COUNT(*) FROM t_power_changer")
    int count();

    @Query("SELECT * FROM t_power_changer ORDER BY _timestamp DESC")
    List<PowerChanger> selectAll();

    @Query("SELECT * FROM t_power_changer WHERE id = :id")
    PowerChanger selectById(long id);

    @Query("SELECT MAX(id) FROM t_power_changer")
    long maxId();

    @Query("SELECT * FROM t_power_changer WHERE cfmpoint_id = :id")
    PowerChanger selectByPointId(long id);

    @Query("UPDATE  t_power_changer SET cfmpoint_id=:newPointId WHERE cfmpoint_id = :oldPointId")
    int updatePointId(long oldPointId, long newPointId);

    @Query("UPDATE  t_power_changer SET id=:newId WHERE id = :oldId")
    int updateId(long oldId, long newId);

    /**
     * Counts pending rows. For (timestamp, _timestamp) rows (0,0), (5,5) and (5,8) it returns 2,
     * since only (5,5) is settled.
     */
    @Query("SELECT COUNT(*) FROM t_power_changer WHERE timestamp=0 OR timestamp!=_timestamp")
    int hasUpdate();

    @Query("SELECT * FROM t_power_changer WHERE timestamp=0 OR timestamp!=_timestamp ORDER BY id DESC LIMIT 1")
    PowerChanger pickOneWaitUpload();

    @Query("SELECT * FROM t_power_changer WHERE timestamp!=_timestamp")
    List<PowerChanger> loadAllUpdated();

    @Query("SELECT * FROM t_power_changer WHERE cloud_timestamp=0 OR cloud_timestamp<=timestamp ORDER BY id DESC LIMIT 1")
    PowerChanger pickOneWaitUploadByCloud();

    @Query("SELECT COUNT(*) FROM t_power_changer WHERE id = :id")
    int hasKey(long id);

    @Query("DELETE FROM t_power_changer WHERE timestamp !=0 AND timestamp = _timestamp")
    int deleteAllNoUpdate();

    /**
     * Returns the settled rows: timestamp nonzero and equal to _timestamp.
     */
    @Query("SELECT * FROM t_power_changer WHERE timestamp !=0 AND timestamp = _timestamp")
    List<PowerChanger> selectAllNoUpdate();

    /**
     * Ignores ids at or above 500000000000000. With ids 3, 7 and 600000000000000 it returns 7,
     * whereas maxId would return the largest.
     */
    @Query("SELECT MAX(id) FROM t_power_changer WHERE id < 500000000000000")
    long getMaxId();

    @Query("SELECT MAX(timestamp) FROM t_power_changer")
    long getNewestServerTimestamp();

    /**
     * The LEFT JOIN keeps changers that have no breakpoint, but the WHERE on bp.line_id then drops
     * them, because their joined line_id is NULL.
     */
    @Query("SELECT MAX(p.timestamp) FROM t_power_changer AS p LEFT JOIN t_power_breakpoint AS bp ON p.cfmpoint_id=bp.id WHERE bp.line_id = :lineId")
    long getNewestTimestampByLineId(long lineId);

    @Query("SELECT MAX(p.cloud_timestamp) FROM t_power_changer AS p LEFT JOIN t_power_breakpoint AS bp ON p.cfmpoint_id=bp.id WHERE bp.line_id = :lineId")
    long getNewestTimestampByLineIdByCloud(long lineId);

    @Query("SELECT MIN(id) FROM t_power_changer WHERE id > 0 AND timestamp=0")
    long getMinLocalId();
}
