/*
 * Declares the Room queries for product changers. It covers lookups by id or by line point,
 * inserts and updates that return ids or changed-row counts, deletes by id or by line point, and
 * counts.
 */
package com.lib.railway.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ProductChangerDao {

    @Query("SELECT * FROM " + ProductChanger.TABLE_NAME)
    List<ProductChanger> selectAll();

    @Query("SELECT * FROM " + ProductChanger.TABLE_NAME + " WHERE id = :id")
    ProductChanger selectById(long id);

    /**
     * Returns one record or null. If several records share the line point, only one of them comes
     * back.
     */
    @Query("SELECT * FROM " + ProductChanger.TABLE_NAME + " WHERE " + ProductChanger.COLUMN_LINE_POINT_ID + "= :linePointId")
    ProductChanger selectByLinePointId(long linePointId);

    @Insert
    long insert(ProductChanger t);

    @Insert
    long[] insertAll(ProductChanger[] array);

    @Update
    int update(ProductChanger t);

    @Query("DELETE FROM " + ProductChanger.TABLE_NAME + " WHERE id = :id")
    int deleteById(long id);

    /**
     * Removes every record for the line point and returns how many were deleted.
     */
    @Query("DELETE FROM " + ProductChanger.TABLE_NAME + " WHERE " + ProductChanger.COLUMN_LINE_POINT_ID + "=:linePointId")
    int deleteByLinePointId(long linePointId);

    @Query("SELECT COUNT(*) FROM " + ProductChanger.TABLE_NAME)
    int count();

    /**
     * Returns a count rather than a boolean, so callers compare it with 0.
     */
    @Query("SELECT COUNT(*) FROM " + ProductChanger.TABLE_NAME + " WHERE id = :key")
    int hasKey(long key);
}
