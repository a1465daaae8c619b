/*
 * Declares the Room operations on the t_power_point table, with each query built on
 * TPoint.TABLE_NAME. An insert that clashes on a key aborts. Reads return a list of TPoint, a
 * single TPoint or null, or a row count.
 */
package com.zaldalio.gpstoolbox.db_new;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface TPointDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(TPoint point);

    @Update
    int update(TPoint point);

    @Query("DELETE FROM " + TPoint.TABLE_NAME)
    int deleteAll();

    @Query("DELETE FROM " + TPoint.TABLE_NAME + " WHERE id = :id")
    int deleteById(long id);

    @Query("SELECT COUNT(*) FROM " + TPoint.TABLE_NAME + " WHERE id = :id")
    int hasKey(long id);

    @Query("SELECT COUNT(*) FROM " + TPoint.TABLE_NAME)
    int count();

    @Query("SELECT * FROM " + TPoint.TABLE_NAME)
    List<TPoint> selectAll();

    @Query("SELECT * FROM " + TPoint.TABLE_NAME + " WHERE id = :id")
    TPoint selectById(long id);

    /**
     * None of the list queries has ORDER BY, so row order is unspecified.
     */
    @Query("SELECT * FROM " + TPoint.TABLE_NAME + " WHERE _visible =1")
    List<TPoint> selectAllVisible();

    @Query("SELECT * FROM " + TPoint.TABLE_NAME + " WHERE _visible =0")
    List<TPoint> selectAllUnVisible();

    /**
     * Uses the same filter as selectAllVisible, so the count matches that list's size when no
     * write happens in between.
     */
    @Query("SELECT COUNT(*) FROM " + TPoint.TABLE_NAME + " WHERE " + TPoint.COLUMN_VISIBLE + " = 1")
    int countByLocal();

}
