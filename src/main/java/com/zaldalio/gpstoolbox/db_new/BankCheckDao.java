/*
 * Room DAO over t_power_check rows, each tying a client_id to a point_id. It finds a row by id,
 * point or client, inserts and updates rows, deletes by point or all at once, and reports
 * existence as 1 or 0.
 */
package com.zaldalio.gpstoolbox.db_new;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface BankCheckDao {
    @Query("SELECT * FROM t_power_check WHERE id = :id LIMIT 1")
    BankCheck selectById(long id);

    @Query("SELECT * FROM t_power_check")
    List<BankCheck> selectAll();

    /**
     * If several checks share the point, LIMIT 1 returns just one of them with no ordering; it
     * returns null when there are none.
     */
    @Query("SELECT * FROM t_power_check WHERE point_id = :pointId LIMIT 1")
    BankCheck selectByPointId(long pointId);

    @Query("SELECT * FROM t_power_check WHERE client_id = :clientId LIMIT 1")
    BankCheck selectByClientId(long clientId);

    @Insert
    long insert(BankCheck param);

    @Update
    int update(BankCheck param);

    /**
     * Removes every check for the point and returns the number removed.
     */
    @Query("DELETE FROM t_power_check WHERE point_id = :pointId")
    int deleteByPointId(long pointId);

    @Query("DELETE FROM t_power_check")
    int deleteAll();

    /**
     * Returns 1 if the id exists, else 0.
     */
    @Query("SELECT exists(SELECT 1 FROM t_power_check WHERE id = :id limit 1)")
    int hasKey(long id);
}
