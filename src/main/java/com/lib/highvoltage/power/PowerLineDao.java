/*
 * Room data-access interface for t_power_line. It covers CRUD by id, lookups by number, name, type
 * and hook_number, and the pending/settled split on timestamp versus _timestamp. A hidden flag is
 * filtered on by the visible-only queries and set in bulk by updateVisible. Types 0 and 1 are
 * singled out by several queries, and numbers need not be unique, as selectByRepeatNumber shows.
 */
package com.lib.highvoltage.power;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lib.highvoltage.power.beans.PowerLine;

import java.util.List;

@Dao
public interface PowerLineDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(PowerLine o);

    @Update(onConflict = OnConflictStrategy.ABORT)
    int update(PowerLine o);

    @Query("DELETE FROM t_power_line WHERE id = :id")
    int deleteById(long id);

    @Query("SELECT COUNT(*) FROM t_power_line")
    int count();

    @Query("SELECT * FROM t_power_line ORDER BY timestamp DESC")
    List<PowerLine> selectAll();

    @Query("SELECT * FROM t_power_line WHERE id = :id")
    PowerLine selectById(long id);

    @Query("SELECT MAX(id) FROM t_power_line")
    long maxId();

    @Query("SELECT COUNT(*) FROM t_power_line WHERE timestamp=0 OR timestamp!=_timestamp")
    int getLocalCount();

    @Query("SELECT * FROM t_power_line WHERE timestamp!=_timestamp")
    List<PowerLine> loadAllUpdated();

    @Query("SELECT COUNT(*) FROM t_power_line WHERE id = :id")
    int hasKey(long id);

    @Query("DELETE FROM t_power_line WHERE timestamp !=0 AND timestamp = _timestamp")
    int deleteAllNoUpdate();

    @Query("DELETE FROM t_power_line")
    int deleteAll();

    @Query("SELECT * FROM t_power_line WHERE timestamp !=0 AND timestamp = _timestamp")
    List<PowerLine> selectAllNoUpdate();

    /**
     * Hidden lines are left out only here and in selectAllVisiable; the other lookups return them
     * too.
     */
    @Query("SELECT * FROM t_power_line WHERE hidden = 0 AND type = :type")
    List<PowerLine> selectByType(int type);

    /**
     * Matching uses LIKE, so the caller supplies any % or _ wildcards, and SQLite compares ASCII
     * letters case-insensitively by default. Only type 1 lines are searched.
     */
    @Query("SELECT * FROM t_power_line WHERE number LIKE :lineNumber AND type=1")
    List<PowerLine> selectRegionByLineNumber(String lineNumber);

    @Query("SELECT * FROM t_power_line WHERE number = :number")
    PowerLine selectByNumber(String number);

    @Query("SELECT * FROM t_power_line WHERE name = :name AND type=:type")
    PowerLine selectByNameAndType(String name,int type);

    @Query("SELECT COUNT(*) FROM t_power_line WHERE number = :number AND type=:type")
    int hasNumberAndType(String number,int type);

    @Query("SELECT * FROM t_power_line WHERE name = :name AND type=0")
    PowerLine selectByName(String name);

    @Query("SELECT COUNT(*) FROM t_power_line WHERE number = :number AND type=0")
    int hasNumber(String number);

    @Query("SELECT * FROM t_power_line WHERE hidden = 0 ORDER BY timestamp DESC")
    List<PowerLine> selectAllVisiable();

    @Query("SELECT MAX(id) FROM t_power_line WHERE id>0 AND timestamp>0")
    long getMaxLocalId();

    @Query("SELECT MAX(id) FROM t_power_line WHERE id < 500000000000000")
    long getMaxId();

    @Query("SELECT MAX(timestamp) FROM t_power_line WHERE id<0")
    long getNewestServerTimestamp();

    @Query("SELECT MAX(timestamp) FROM t_power_line")
    long getNewestServerTimestampByCloud();

    @Query("SELECT MIN(id) FROM t_power_line WHERE id > 0 AND timestamp=0")
    long getMinLocalId();

    /**
     * The inner query keeps numbers that appear more than once, so numbers A, A, B return both A
     * lines. A NULL number never matches IN, so such lines are left out.
     */
    @Query("SELECT * FROM t_power_line WHERE number IN (SELECT DISTINCT(number) FROM t_power_line GROUP BY number HAVING COUNT(*)>1)")
    List<PowerLine> selectByRepeatNumber();

    @Query("SELECT * FROM t_power_line WHERE hook_number=:hookNumber")
    List<PowerLine> selectByHookNumber(String hookNumber);

    @Query("UPDATE t_power_line SET id=:newId WHERE id=:oldId")
    int updateId(long oldId, long newId);

    @Query("SELECT * FROM t_power_line WHERE id>0 AND timestamp=0")
    List<PowerLine> selectLocalLine();

    @Query("SELECT * FROM t_power_line WHERE number = :number AND type=:type")
    PowerLine selectByNumberAndType(String number, int type);

    /**
     * Sets hidden to 1 on rows whose timestamp equals _timestamp and whose hidden matches the
     * argument, and returns the count. For example, updateVisible(0) hides each such visible line,
     * including rows whose timestamp and _timestamp are both 0.
     */
    @Query("UPDATE t_power_line SET hidden=1 WHERE timestamp=_timestamp AND hidden=:visible")
    int updateVisible(int visible);
}
