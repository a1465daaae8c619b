/*
 * Room data-access interface for t_power_breakpoint, the table that the bracket, changer,
 * distributor and high-customer DAOs join on to find a line_id. It offers key lookups, renames of
 * id and cfmpoint_id, and the same pending/settled split as those tables, where pending means
 * timestamp is 0 or differs from _timestamp. Its per-line maxima read line_id straight from this
 * table, with no join.
 */
package com.lib.highvoltage.power;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lib.highvoltage.power.beans.PowerBreakPoint;

import java.util.List;

@Dao
public interface PowerBreakPointDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(PowerBreakPoint o);

    @Update(onConflict = OnConflictStrategy.ABORT)
    int update(PowerBreakPoint o);

    @Query("DELETE FROM t_power_breakpoint WHERE id = :id")
    int deleteById(long id);

    @Query("DELETE FROM t_power_breakpoint")
    int deleteAll();

    @Query("SELECT COUNT(*) FROM t_power_breakpoint")
    int count();

    @Query("SELECT * FROM t_power_breakpoint ORDER BY _timestamp DESC")
    List<PowerBreakPoint> selectAll();

    @Query("SELECT * FROM t_power_breakpoint WHERE id = :id")
    PowerBreakPoint selectById(long id);

    @Query("SELECT MAX(id) FROM t_power_breakpoint")
    long maxId();

    @Query("SELECT * FROM t_power_breakpoint WHERE cfmpoint_id = :id")
    PowerBreakPoint selectByPointId(long id);

    @Query("UPDATE  t_power_breakpoint SET cfmpoint_id=:newPointId WHERE cfmpoint_id = :oldPointId")
    int updatePointId(long oldPointId, long newPointId);

    /**
     * Moves one row to a new primary key and returns the number of rows changed, which is 0 when
     * oldId is absent. A newId already in use fails on the key constraint and throws.
     */
    @Query("UPDATE  t_power_breakpoint SET id=:newId WHERE id = :oldId")
    int updateId(long oldId, long newId);

    @Query("SELECT COUNT(*) FROM t_power_breakpoint WHERE timestamp=0 OR timestamp!=_timestamp")
    int hasUpdate();

    @Query("SELECT * FROM t_power_breakpoint WHERE timestamp=0 OR timestamp!=_timestamp ORDER BY id DESC LIMIT 1")
    PowerBreakPoint pickOneWaitUpload();

    @Query("SELECT * FROM t_power_breakpoint WHERE timestamp!=_timestamp")
    List<PowerBreakPoint> loadAllUpdated();

    @Query("SELECT * FROM t_power_breakpoint WHERE cloud_timestamp=0 OR cloud_timestamp<=timestamp ORDER BY id DESC LIMIT 1")
    PowerBreakPoint pickOneWaitUploadByCloud();

    @Query("SELECT COUNT(*) FROM t_power_breakpoint WHERE id = :id")
    int hasKey(long id);

    /**
     * Keeps every pending row: (timestamp 0) and (timestamp 5, _timestamp 8) survive, while (5, 5)
     * is deleted.
     */
    @Query("DELETE FROM t_power_breakpoint WHERE timestamp !=0 AND timestamp = _timestamp")
    int deleteAllNoUpdate();

    @Query("SELECT MAX(id) FROM t_power_breakpoint WHERE id < 500000000000000")
    long getMaxId();

    @Query("SELECT MAX(timestamp) FROM t_power_breakpoint")
    long getNewestServerTimestamp();

    /**
     * When no row has this line_id, MAX yields SQL NULL, which Android's cursor reads as 0. A
     * return of 0 can therefore also mean the line has no breakpoints.
     */
    @Query("SELECT MAX(timestamp) FROM t_power_breakpoint WHERE line_id = :lineId")
    long getNewestTimestampByLineId(long lineId);

    @Query("SELECT MAX(cloud_timestamp) FROM t_power_breakpoint WHERE line_id = :lineId")
    long getNewestTimestampByLineIdByCloud(long lineId);

    @Query("SELECT MIN(id) FROM t_power_breakpoint WHERE id > 0 AND timestamp=0")
    long getMinLocalId();
}
