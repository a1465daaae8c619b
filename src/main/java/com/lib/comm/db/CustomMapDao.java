package com.lib.comm.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface CustomMapDao {
    /**
     * Returns the new row id; leave id at 0 so Room generates one.
     */
    @Insert
    long insert(CustomMap customMap);

    @Update
    int update(CustomMap customMap);

    /**
     * Returns how many rows were deleted, 0 when no map has this id.
     */
    @Query("DELETE FROM " + CustomMap.TABLE_NAME + " WHERE id = :id")
    int deleteById(long id);

    @Query("SELECT * FROM " + CustomMap.TABLE_NAME + " WHERE id = :id")
    CustomMap selectById(long id);

    /**
     * In the order they were added.
     */
    @Query("SELECT * FROM " + CustomMap.TABLE_NAME + " ORDER BY id")
    List<CustomMap> getAll();
}
