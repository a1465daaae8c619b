/*
 * Declares the Room operations on t_changer. It has single and batch inserts that abort on a key
 * conflict, and an update matched by primary key. It also has deletes by id or by site, two
 * counts, and lookups.
 */
package com.lib.railway.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Room access to t_changer, the changers recorded at high-voltage sites.
 */
@Dao
public interface HighvoltageChangerDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(HighvoltageChanger highvoltagePole);

    /**
     * Returns the new row ids in the same order as the array.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long[] insertAll(HighvoltageChanger[] highvoltagePoles);

    @Update
    int update(HighvoltageChanger highvoltagePole);

    @Query("DELETE FROM t_changer WHERE id = :id")
    int deleteById(long id);

    @Query("DELETE FROM t_changer WHERE site_id = :siteId")
    int deleteBySiteId(long siteId);

    @Query("SELECT COUNT(*) FROM t_changer")
    int count();

    /**
     * Returns 1 when the id exists and 0 otherwise, since id is the primary key.
     */
    @Query("SELECT COUNT(*) FROM t_changer WHERE id = :id")
    int hasKey(long id);

    @Query("SELECT * FROM t_changer")
    List<HighvoltageChanger> selectAll();

    @Query("SELECT * FROM t_changer WHERE id = :id")
    HighvoltageChanger selectById(long id);

    /**
     * Returns a single changer for the site. With several matching rows Room maps the first, and
     * with none it returns null.
     */
    @Query("SELECT * FROM t_changer WHERE site_id = :id")
    HighvoltageChanger selectBySiteId(long id);
}
