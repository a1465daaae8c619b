package com.lib.comm.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface DataCountDao {
    /**
     * ABORT makes the insert throw on a conflict, such as an id that already exists.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(DataCount d);

    @Update(onConflict = OnConflictStrategy.ABORT)
    int update(DataCount d);

    @Query("DELETE FROM " + DataCount.TABLE_NAME)
    int deleteAll();

    @Query("DELETE FROM " + DataCount.TABLE_NAME + " WHERE id = :id")
    int deleteById(long id);

    @Query("DELETE FROM " + DataCount.TABLE_NAME + " WHERE mid = :mid")
    int deleteByMid(long mid);

    @Query("SELECT * FROM " + DataCount.TABLE_NAME + " WHERE id = :id")
    DataCount selectById(long id);

    /**
     * Null when no row has this mid; if several share it, only one is returned.
     */
    @Query("SELECT * FROM " + DataCount.TABLE_NAME + " WHERE mid = :mid")
    DataCount selectByMid(long mid);
}
