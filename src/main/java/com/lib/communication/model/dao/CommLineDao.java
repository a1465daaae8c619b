/*
 * Room data access for the t_comm_line table, built on the same sync columns as the customer table
 * (serverTime, localTime, cloudTime) plus lookups by name, number, type and hook fields. Type 1
 * rows form the set in which duplicate numbers are detected and in which region rows are found by
 * reserve. The two hook lookups differ: selectByNumber looks only at hooked type-1 rows, and
 * selectByHookNumber only at unhooked type-0 rows.
 */
package com.lib.communication.model.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lib.communication.model.beans.CommLine;

import java.util.List;

@Dao
public interface CommLineDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(CommLine lines);

    @Update(onConflict = OnConflictStrategy.ABORT)
    int update(CommLine lines);

    @Query("UPDATE  t_comm_line SET id=:newId WHERE id = :oldId")
    int updateId(long oldId, long newId);

    @Query("DELETE FROM t_comm_line WHERE id = :id")
    int deleteById(long id);

    @Query("SELECT COUNT(*) FROM t_comm_line")
    int count();

    @Query("DELETE FROM t_comm_line")
    int deleteAll();

    @Query("SELECT max(id) FROM t_comm_line")
    long getMaxId();

    @Query("SELECT min(id) FROM t_comm_line WHERE serverTime = 0")
    long getMinLocalId();

    @Query("SELECT max(id) FROM t_comm_line WHERE serverTime = 0")
    long getMaxLocalId();

    @Query("SELECT count(*) FROM t_comm_line WHERE serverTime = 0")
    int getLocalCount();

    @Query("SELECT max(id) FROM t_comm_line")
    long maxId();

    @Query("SELECT count(id) FROM t_comm_line WHERE id = :id")
    int hasKey(long id);

    @Query("SELECT * FROM t_comm_line")
    List<CommLine> selectAll();

    @Query("SELECT max(serverTime) FROM t_comm_line")
    long getNewestServerTimestamp();

    @Query("SELECT * FROM  t_comm_line WHERE localTime <> 0 AND serverTime = 0")
    List<CommLine> selectAllNoUpdate();

    @Query("DELETE FROM t_comm_line WHERE serverTime = 0 AND cloudTime <> 0")
    int deleteAllNoUpdate();

    @Query("SELECT * FROM  t_comm_line WHERE visible = 1")
    List<CommLine> selectAllVisiable();

    /**
     * Returns every row, of any type, whose non-empty number occurs more than once among type 1
     * rows: two type-1 rows numbered 7 and one type-0 row numbered 7 all come back, while a lone
     * type-1 row numbered 7 returns nothing.
     */
    @Query("SELECT * FROM  t_comm_line WHERE number <>'' AND number IN ( SELECT number FROM t_comm_line WHERE type = 1 GROUP BY number HAVING count(*) > 1)")
    List<CommLine> selectByRepeatNumber();

    /* 查询区域列表中用作修复的列表 */
    @Query("SELECT number FROM t_comm_line WHERE reserve =:lineNumber AND  type  = 1")
    List<CommLine> selectRegionByLineNumber(String lineNumber);

    /**
     * Same filter as selectAllNoUpdate: rows with a local time whose server time is still 0.
     */
    @Query("SELECT * FROM  t_comm_line WHERE localTime <> 0 AND serverTime = 0")
    List<CommLine> selectLocalLine();

    /**
     * This is a count, not a flag: numbers are not unique, as selectByRepeatNumber shows, so
     * values above 1 can occur.
     */
    @Query("SELECT COUNT(*) FROM t_comm_line WHERE number = :number")
    int hasNumber(String number);

    @Query("SELECT * FROM  t_comm_line WHERE serverTime < localTime")
    List<CommLine> loadAllUpdated();

    @Query("SELECT * FROM t_comm_line WHERE name = :name AND type = :type")
    CommLine selectByNameAndType(String name, int type);

    @Query("SELECT * FROM t_comm_line WHERE number = :number AND type = :type")
    CommLine selectByNumberAndType(String number, int type);

    @Query("SELECT count(*) FROM t_comm_line WHERE number = :number AND type = :type")
    int hasNumberAndType(String number, int type);

    /**
     * Only rows with hook = 1 and type = 1 match; an unhooked row with the same hook_number is not
     * returned.
     */
    @Query("SELECT * FROM t_comm_line WHERE hook = 1 AND type = 1 AND hook_number=:number")
    CommLine selectByNumber(String number);

    @Query("SELECT * FROM t_comm_line WHERE name = :name")
    CommLine selectByName(String name);

    @Query("SELECT * FROM t_comm_line WHERE id = :id")
    CommLine selectById(long id);

    @Query("SELECT * FROM t_comm_line WHERE type = :type")
    List<CommLine> selectByType(int type);

    @Query("SELECT * FROM t_comm_line WHERE hook = 0 AND type = 0 AND hook_number=:hookNumber")
    List<CommLine> selectByHookNumber(String hookNumber);
}
