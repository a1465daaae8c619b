/*
 * Room data-access interface for t_power_bracket, whose rows point at a breakpoint through
 * cfmpoint_id. Besides insert, update, delete and lookup by id or cfmpoint_id, most queries
 * compare timestamp with _timestamp. A row is pending when timestamp is 0 or differs from
 * _timestamp, and settled when timestamp is nonzero and equals it. The per-line maxima reach a
 * line only through the joined t_power_breakpoint row, so a bracket whose cfmpoint_id matches no
 * breakpoint never counts toward them.
 */
package com.lib.highvoltage.power;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lib.highvoltage.power.beans.PowerBracket;

import java.util.List;

@Dao
public interface PowerBracketDao {

    /**
     * Under ABORT, a primary key that already exists makes the insert throw and write nothing;
     * otherwise the new rowid is returned.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(PowerBracket o);

    @Update(onConflict = OnConflictStrategy.ABORT)
    int update(PowerBracket o);

    @Query("DELETE FROM t_power_bracket WHERE id = :id")
    int deleteById(long id);

    @Query("DELETE FROM t_power_bracket")
    int deleteAll();

    @Query("SELECT COUNT(*) FROM t_power_bracket")
    int count();

    @Query("SELECT * FROM t_power_bracket ORDER BY _timestamp DESC")
    List<PowerBracket> selectAll();

    @Query("SELECT * FROM t_power_bracket WHERE id = :id")
    PowerBracket selectById(long id);

    @Query("SELECT MAX(id) FROM t_power_bracket")
    long maxId();

    @Query("SELECT * FROM t_power_bracket WHERE cfmpoint_id = :id")
    PowerBracket selectByPointId(long id);

    @Query("UPDATE  t_power_bracket SET cfmpoint_id=:newPointId WHERE cfmpoint_id = :oldPointId")
    int updatePointId(long oldPointId, long newPointId);

    @Query("UPDATE  t_power_bracket SET id=:newId WHERE id = :oldId")
    int updateId(long oldId, long newId);

    @Query("SELECT COUNT(*) FROM t_power_bracket WHERE timestamp=0 OR timestamp!=_timestamp")
    int hasUpdate();

    /**
     * Returns the pending row with the highest id, or null when none is pending. For example, ids
     * 4 (timestamp 0) and 9 (timestamp 120, _timestamp 150) both qualify, and 9 is returned.
     */
    @Query("SELECT * FROM t_power_bracket WHERE timestamp=0 OR timestamp!=_timestamp ORDER BY id DESC LIMIT 1")
    PowerBracket pickOneWaitUpload();

    @Query("SELECT * FROM t_power_bracket WHERE timestamp!=_timestamp")
    List<PowerBracket> loadAllUpdated();

    @Query("SELECT * FROM t_power_bracket WHERE cloud_timestamp=0 OR cloud_timestamp<=timestamp ORDER BY id DESC LIMIT 1")
    PowerBracket pickOneWaitUploadByCloud();

    @Query("SELECT COUNT(*) FROM t_power_bracket WHERE id = :id")
    int hasKey(long id);

    @Query("DELETE FROM t_power_bracket WHERE timestamp !=0 AND timestamp = _timestamp")
    int deleteAllNoUpdate();

    @Query("SELECT MAX(id) FROM t_power_bracket WHERE id < 500000000000000")
    long getMaxId();

    @Query("SELECT MAX(timestamp) FROM t_power_bracket")
    long getNewestServerTimestamp();

    @Query("SELECT MAX(p.timestamp) FROM t_power_bracket AS p LEFT JOIN t_power_breakpoint AS bp ON p.cfmpoint_id=bp.id WHERE bp.line_id = :lineId")
    long getNewestTimestampByLineId(long lineId);

    @Query("SELECT MAX(p.cloud_timestamp) FROM t_power_bracket AS p LEFT JOIN t_power_breakpoint AS bp ON p.cfmpoint_id=bp.id WHERE bp.line_id = :lineId")
    long getNewestTimestampByLineIdByCloud(long lineId);

    @Query("SELECT MIN(id) FROM t_power_bracket WHERE id > 0 AND timestamp=0")
    long getMinLocalId();
}
