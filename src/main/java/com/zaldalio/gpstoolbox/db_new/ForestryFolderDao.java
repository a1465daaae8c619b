/*
 * Room DAO for the folder table, covering lookups by id or uuid, counts, and insert, update and
 * delete.
 */
package com.zaldalio.gpstoolbox.db_new;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ForestryFolderDao {
    @Query("SELECT * FROM " +  ForestryFolder.TABLE_NAME)
    List<ForestryFolder> selectAll();

    /**
     * On a conflict, such as a reused id, REPLACE deletes the existing row and inserts this one.
     * The return value is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ForestryFolder folder);

    /**
     * Matches the row by primary key id and returns how many rows changed.
     */
    @Update
    int update(ForestryFolder folder);

    @Query("DELETE FROM " + ForestryFolder.TABLE_NAME + " WHERE " + ForestryFolder.COLUMN_ID + " = :id")
    int deleteById(long id);

    @Query("SELECT * FROM " + ForestryFolder.TABLE_NAME + " WHERE " + ForestryFolder.COLUMN_UUID + " = :uuid LIMIT 1")
    ForestryFolder selectByUuid(String uuid);

    @Query("SELECT * FROM " + ForestryFolder.TABLE_NAME + " WHERE " + ForestryFolder.COLUMN_ID + " = :id LIMIT 1")
    ForestryFolder selectById(long id);

    /**
     * Returns the id itself rather than a count.
     */
    @Query("SELECT " + ForestryFolder.COLUMN_ID + " FROM " + ForestryFolder.TABLE_NAME + " WHERE " + ForestryFolder.COLUMN_ID + " = :id LIMIT 1")
    int hasKey(long id);

    /**
     * Counts the folders whose parentUuid equals uuid, which gives the number of child folders.
     * COUNT(uuid) skips children whose uuid is NULL.
     */
    @Query("SELECT COUNT(" + ForestryFolder.COLUMN_UUID + ") FROM " + ForestryFolder.TABLE_NAME + " WHERE " + ForestryFolder.COLUMN_PARENT_UUID + " = :uuid")
    int hasParentUuid(String uuid);

    @Query("SELECT COUNT(" + ForestryFolder.COLUMN_UUID + ") FROM " + ForestryFolder.TABLE_NAME + " WHERE " + ForestryFolder.COLUMN_UUID + " = :uuid")
    int hasUuid(String uuid);

    @Query("SELECT COUNT(" + ForestryFolder.COLUMN_ID + ") FROM " + ForestryFolder.TABLE_NAME)
    int count();

}
