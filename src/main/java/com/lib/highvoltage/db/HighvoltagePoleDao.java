/*
 * Declares the Room queries for the `t_pole` table: ABORT-on-conflict inserts and updates, deletes
 * by id or site, a row count, a per-id count used to test existence, and lookups by id or site.
 */
package com.lib.highvoltage.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface HighvoltagePoleDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(HighvoltagePole highvoltagePole);
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long[] insertAll(HighvoltagePole... highvoltagePoles);

    @Update(onConflict = OnConflictStrategy.ABORT)
    int update(HighvoltagePole highvoltagePole);

    @Query("DELETE FROM t_pole WHERE id = :id")
    int deleteById(long id);

    @Query("DELETE FROM t_pole WHERE site_id = :siteId")
    int deleteBySiteId(long siteId);

    @Query("SELECT COUNT(*) FROM t_pole")
    int count();

    @Query("SELECT COUNT(*) FROM t_pole WHERE id = :id")
    int hasKey(long id);

    @Query("SELECT * FROM t_pole")
    List<HighvoltagePole> selectAll();

    @Query("SELECT * FROM t_pole WHERE id = :id")
    HighvoltagePole selectById(long id);

    @Query("SELECT * FROM t_pole WHERE site_id = :id")
    HighvoltagePole selectBySiteId(long id);
    /**
     * The customerId argument is compared with the site_id column, as in selectBySiteId, but every
     * matching row is returned as a list.
     */
    @Query("SELECT * FROM t_pole WHERE site_id = :customerId")
    List<HighvoltagePole> selectByCustomerId(long customerId);

}
