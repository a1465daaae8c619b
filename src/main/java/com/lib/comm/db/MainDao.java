/*
 * Declares the Room operations on the main table: insert and update a Main, delete every row or
 * one id, and look rows up by upload_status as a list or by date as a single row.
 */
package com.lib.comm.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface MainDao {
    @Insert
    long insert(Main main);
    @Update
    int  update(Main main);
    @Query("DELETE FROM main")
    int deleteAll();
    @Query("DELETE FROM main WHERE id = :id")
    int deleteById(long id);
    @Query("SELECT * FROM main WHERE upload_status = :status")
    List<Main> selectByUpload(int status);
    @Query("SELECT * FROM main WHERE date = :date")
    Main selectByDate(String date);
}
