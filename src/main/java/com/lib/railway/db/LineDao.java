/*
 * Declares the Room queries over the lines table; Room supplies the code that runs them. A line
 * sits either in a folder, matched by folder_uuid, or in the root, where folder_uuid is NULL or an
 * empty string. Several queries also filter on visiable = 1 to pick only the lines that are shown.
 */
package com.lib.railway.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface LineDao {

    @Query("SELECT * FROM " + Line.TABLE_NAME)
    List<Line> selectAll();

    /**
     * RxJava form of selectAll that hands back a Maybe, so the query runs on subscription rather
     * than at the call.
     */
    @Query("SELECT * FROM " + Line.TABLE_NAME)
    Maybe<List<Line>> selectAllAsyn();

    @Query("SELECT * FROM " + Line.TABLE_NAME + " WHERE visiable = 1")
    List<Line> selectAllVisiable();

    @Query("SELECT * FROM " + Line.TABLE_NAME + " WHERE " + Line.COLUMN_FOLDER_UUID + " IS NULL OR " + Line.COLUMN_FOLDER_UUID + "=''")
    List<Line> selectInRootFolder();

    @Query("SELECT * FROM " + Line.TABLE_NAME + " WHERE id = :id")
    Line selectById(long id);

    /**
     * Uses =, so passing null matches nothing; root lines come only from the selectInRootFolder
     * queries.
     */
    @Query("SELECT * FROM " + Line.TABLE_NAME + " WHERE folder_uuid = :folderUuid")
    List<Line> selectByFolderUuid(String folderUuid);

    @Query("SELECT * FROM " + Line.TABLE_NAME + " WHERE folder_uuid = :folderUuid AND visiable = 1")
    List<Line> selectByFolderUuidWithVisiable(String folderUuid);

    /**
     * Matches the given text anywhere in the name, and any % or _ inside it also acts as a
     * wildcard.
     */
    @Query("SELECT * FROM " + Line.TABLE_NAME + " WHERE name LIKE '%' || :name || '%'")
    List<Line> searchByNameDesc(String name);

    @Query("SELECT * FROM " + Line.TABLE_NAME + " WHERE uuid = :uuid")
    Line selectByUuid(String uuid);

    @Insert
    long insert(Line t);

    @Insert
    long[] insertAll(Line[] array);

    @Update
    int update(Line t);

    @Query("DELETE FROM " + Line.TABLE_NAME + " WHERE id = :id")
    int deleteById(long id);

    @Query("DELETE FROM " + Line.TABLE_NAME + " WHERE " + Line.COLUMN_FOLDER_UUID + " = :folderUuid")
    int deleteByFolderUuid(String folderUuid);

    @Query("SELECT COUNT(*) FROM " + Line.TABLE_NAME)
    int count();

    @Query("SELECT COUNT(*) FROM " + Line.TABLE_NAME + " WHERE id = :key")
    int hasKey(long key);

    @Query("SELECT COUNT(*) FROM " + Line.TABLE_NAME + " WHERE uuid = :key")
    int hasUuid(String key);

    /**
     * Counts the lines in the folder whatever their visiable value, unlike PointDao.hasFolderUuid,
     * which also filters on it.
     */
    @Query("SELECT COUNT(*) FROM " + Line.TABLE_NAME + " WHERE folder_uuid = :folderUuid")
    int hasFolderUuid(String folderUuid);

    @Query("SELECT * FROM " + Line.TABLE_NAME + " WHERE (" + Line.COLUMN_FOLDER_UUID + " IS NULL OR " + Line.COLUMN_FOLDER_UUID + "='') AND visiable = 1")
    List<Line> selectInRootFolderWithVisiable();

    /**
     * Sets visiable on every line of one folder and returns how many rows changed; root lines are
     * not touched by it.
     */
    @Query("UPDATE "+Line.TABLE_NAME+" SET visiable = :visiable WHERE folder_uuid = :folderUuid")
    int changeVisiableByFolderId(String folderUuid, int visiable);
}
