/*
 * Declares the two folder operations: insert one row and return its id, and read every row of
 * t_folder.
 */
package com.lib.highvoltage.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Room access to t_folder.
 */
@Dao
public interface FolderDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(Folder folder);

    @Query("SELECT * FROM t_folder")
    List<Folder> selectAll();
}
