/*
 * Declares the Room access methods for data_processing: insert and update abort on conflict,
 * deletes return the number of rows removed, and selects return one row or null, found by id or by
 * mid.
 */
package com.lib.comm.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface DataProcessingDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(DataProcessing ds);

    @Update(onConflict = OnConflictStrategy.ABORT)
    public int update(DataProcessing ds);

    @Query("DELETE FROM " + DataProcessing.TABLE_NAME)
    int deleteAll();

    @Query("DELETE FROM " + DataProcessing.TABLE_NAME + " WHERE id = :id")
    int deleteById(long id);

    @Query("DELETE FROM " + DataProcessing.TABLE_NAME + " WHERE mid = :mid")
    int deleteByMid(long mid);

    @Query("SELECT * FROM "+ DataProcessing.TABLE_NAME +" WHERE id = :id")
    DataProcessing selectById(long id);

    /**
     * When several rows share mid, only one is returned.
     */
    @Query("SELECT * FROM "+ DataProcessing.TABLE_NAME +" WHERE mid = :mid")
    DataProcessing selectByMid(long mid);
}
