/*
 * Declares Room queries over t_product_changer, built from ProductChanger's constants, that look
 * rows up by id or by line point. Inserts and updates abort on conflict, and the COUNT queries
 * serve as existence checks.
 */
package com.lib.highvoltage.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ProductChangerDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public long insert(ProductChanger product);

    @Update(onConflict = OnConflictStrategy.ABORT)
    public int update(ProductChanger product);

    @Query("SELECT * FROM " + ProductChanger.TABLE_NAME + " " +
            "ORDER BY " + ProductChanger.COLUMN_ID + " DESC")
    public List<ProductChanger> selectAll();

    /**
     * line_point_id is not unique, so several rows may match while only one ProductChanger is
     * returned; no match gives null.
     */
    @Query("SELECT * FROM " + ProductChanger.TABLE_NAME + " " +
            "WHERE " + ProductChanger.COLUMN_LINE_POINT_ID + " = :linePointId")
    public ProductChanger selectByLinePointId(long linePointId);

    @Query("SELECT * FROM " + ProductChanger.TABLE_NAME + " " +
            "WHERE " + ProductChanger.COLUMN_ID + " = :id")
    public ProductChanger selectById(long id);

    /**
     * Removes every row tied to the line point and returns the count.
     */
    @Query("DELETE FROM " + ProductChanger.TABLE_NAME + " " +
            "WHERE " + ProductChanger.COLUMN_LINE_POINT_ID + " = :linePointId")
    public int deleteByLinePointId(long linePointId);

    @Query("DELETE FROM " + ProductChanger.TABLE_NAME + " " +
            "WHERE " + ProductChanger.COLUMN_ID + " = :id")
    public int deleteById(long id);

    @Insert
    public long[] insertAll(ProductChanger[] products);

    @Query("SELECT COUNT(*) FROM " + ProductChanger.TABLE_NAME + "")
    public int count();

    /**
     * Returns 0 when the id is absent.
     */
    @Query("SELECT COUNT(*) FROM " + ProductChanger.TABLE_NAME + " " +
            "WHERE " + ProductChanger.COLUMN_ID + " = :id")
    public int hasKey(long id);
}
