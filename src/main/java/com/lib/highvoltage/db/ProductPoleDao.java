/*
 * Declares the Room queries for t_product_pole, and Room generates the implementation. Each SQL
 * string is built from the ProductPole constants, so the table and column names stay in step with
 * the entity.
 */
package com.lib.highvoltage.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@SuppressWarnings("ALL")
@Dao
public interface ProductPoleDao {

    /**
     * With the default conflict strategy, an id that already exists throws. An id of 0 gets a
     * newly generated key, which is returned.
     */
    @Insert
    long insert(ProductPole path);

    /**
     * The returned ids follow argument order.
     */
    @Insert
    long[] insertAll(ProductPole... paths);

    /**
     * Matches on the primary key and returns 0 when no row has it.
     */
    @Update
    int update(ProductPole path);

    @Query("DELETE FROM " + ProductPole.TABLE_NAME + " WHERE " + ProductPole.COLUMN_ID + " = :id")
    int deleteById(long id);

    /**
     * siteId is compared against the site_id column.
     */
    @Query("DELETE FROM " + ProductPole.TABLE_NAME + " WHERE " + ProductPole.COLUMN_LINE_POINT_ID + " = :siteId")
    int deleteByLinePointId(long siteId);

    @Query("SELECT COUNT(*) FROM " + ProductPole.TABLE_NAME)
    int count();

    /**
     * Returns a row count, not a boolean.
     */
    @Query("SELECT COUNT(*) FROM " + ProductPole.TABLE_NAME + " WHERE " + ProductPole.COLUMN_ID + " = :id")
    int hasKey(long id);

    @Query("SELECT * FROM " + ProductPole.TABLE_NAME)
    List<ProductPole> selectAll();

    /**
     * Returns null when no row has this id.
     */
    @Query ("SELECT * FROM " + ProductPole.TABLE_NAME + " WHERE " + ProductPole.COLUMN_ID + " = :id")
    ProductPole selectById(long id);

    /**
     * Several rows may match; only one is returned, and null if none match.
     */
    @Query ("SELECT * FROM " + ProductPole.TABLE_NAME + " WHERE " + ProductPole.COLUMN_LINE_POINT_ID + " = :linePointId")
    ProductPole selectByLinePointId(long linePointId);
}
