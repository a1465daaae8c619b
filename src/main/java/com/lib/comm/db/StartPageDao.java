/*
 * Declares the start_page operations. Table and column names come from StartPage constants, so
 * this SQL follows any change to those strings.
 */
package com.lib.comm.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

/**
 * 启动页
 */
@Dao
public interface StartPageDao {

    /**
     * ABORT makes a conflicting row throw instead of replacing it.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(StartPage startPage);

    @Update(onConflict = OnConflictStrategy.ABORT)
    int update(StartPage startPage);

    @Query("DELETE FROM " + StartPage.TABLE_NAME)
    int deleteAll();

    @Query("DELETE FROM " + StartPage.TABLE_NAME + " WHERE " + StartPage.COLUMN_ID + " = :id")
    int deleteById(long id);

    @Query("DELETE FROM " + StartPage.TABLE_NAME + " WHERE " + StartPage.COLUMN_MID + " = :mid")
    int deleteByMid(long mid);

    @Query("SELECT * FROM " + StartPage.TABLE_NAME + " WHERE " + StartPage.COLUMN_ID + " = :id")
    StartPage selectById(long id);

    /**
     * Returns null when no row matches; when several rows match, only one comes back.
     */
    @Query("SELECT * FROM " + StartPage.TABLE_NAME + " WHERE " + StartPage.COLUMN_MID + " = :mid")
    StartPage selectByMid(long mid);

}
