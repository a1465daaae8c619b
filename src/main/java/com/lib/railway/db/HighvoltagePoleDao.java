/*
 * Declares the Room queries for the t_high_pole table: inserts return the new row ids, writes
 * return affected row counts, and hasKey returns a count that HighvoltageDatabase.save uses to
 * choose between insert and update.
 */
package com.lib.railway.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface HighvoltagePoleDao {
    
    @Insert
    long insert(HighvoltagePole highvoltagePole);

    @Insert
    long[] insertAll(HighvoltagePole[] highvoltagePoles);

    @Update
    int update(HighvoltagePole highvoltagePole);

    @Query("DELETE FROM t_high_pole WHERE id = :id")
    int deleteById(long id);

    @Query("DELETE FROM t_high_pole WHERE site_id = :siteId")
    int deleteBySiteId(long siteId);

    @Query("SELECT COUNT(*) FROM t_high_pole")
    int count();

    @Query("SELECT COUNT(*) FROM t_high_pole WHERE id = :id")
    int hasKey(long id);

    @Query("SELECT * FROM t_high_pole")
    List<HighvoltagePole> selectAll();

    @Query("SELECT * FROM t_high_pole WHERE id = :id")
    HighvoltagePole selectById(long id);

    /**
     * Returns a single object even when several poles share the site, and null when none do.
     */
    @Query("SELECT * FROM t_high_pole WHERE site_id = :siteId")
    HighvoltagePole selectBySiteId(long siteId);

}
