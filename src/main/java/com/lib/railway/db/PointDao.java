/*
 * Declares the Room queries for points, which are grouped into folders by folder_uuid; the root
 * folder is a NULL or empty folder_uuid. Integer flags drive most filters: visiable = 1 marks
 * shown points, favorite = 1 marks favourites, and the type column splits points by kind. The two
 * Highvoltage queries use type 2. Writes return row ids or counts, and changeVisiableByFolderId
 * sets visibility for a whole folder in one statement.
 */
package com.lib.railway.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface PointDao {

    @Query("SELECT * FROM " + Point.TABLE_NAME)
    List<Point> selectAll();

    @Query("SELECT * FROM " + Point.TABLE_NAME)
    Maybe<List<Point>> selectAllAsyn();

    @Query("SELECT * FROM " + Point.TABLE_NAME + " WHERE type=2")
    List<Point> selectAllHighvoltage();

    @Query("SELECT * FROM " + Point.TABLE_NAME + " WHERE type=2 AND visiable = 1")
    List<Point> selectAllHighvoltageVisiable();

    /**
     * Same filter as selectAllHighvoltage, but the type value is passed in as an int.
     */
    @Query("SELECT * FROM " + Point.TABLE_NAME + " WHERE type = :ptype")
    List<Point> selectAllByType(int ptype);

    @Query("SELECT * FROM " + Point.TABLE_NAME + " WHERE id = :id")
    Point selectById(long id);

    @Query("SELECT * FROM " + Point.TABLE_NAME + " WHERE " + Point.COLUMN_UUID + " = :uuid")
    Point selectByUuid(String uuid);

    /**
     * = never matches NULL, so root points must come from the selectInRootFolder queries.
     */
    @Query("SELECT * FROM " + Point.TABLE_NAME + " WHERE " + Point.COLUMN_FOLDER_UUID + " = :folderUuid ")
    List<Point> selectByFolderUuid(String folderUuid);

    @Query("SELECT * FROM " + Point.TABLE_NAME + " WHERE " + Point.COLUMN_FOLDER_UUID + " = :folderUuid AND favorite = 1")
    List<Point> selectByFolderUuidWithFavorite(String folderUuid);

    @Query("SELECT * FROM " + Point.TABLE_NAME + " WHERE " + Point.COLUMN_FOLDER_UUID + " = :folderUuid AND visiable = 1")
    List<Point> selectByFolderUuidWithVisiable(String folderUuid);

    /**
     * No parentheses are needed here, but the variants below wrap the OR so that their added AND
     * applies to both halves.
     */
    @Query("SELECT * FROM " + Point.TABLE_NAME + " WHERE " + Point.COLUMN_FOLDER_UUID + " IS NULL OR " + Point.COLUMN_FOLDER_UUID + "=''")
    List<Point> selectInRootFolder();

    @Query("SELECT * FROM " + Point.TABLE_NAME + " WHERE (" + Point.COLUMN_FOLDER_UUID + " IS NULL OR " + Point.COLUMN_FOLDER_UUID + "='') AND favorite = 1")
    List<Point> selectInRootFolderWithFavorite();

    @Query("SELECT * FROM " + Point.TABLE_NAME + " WHERE (" + Point.COLUMN_FOLDER_UUID + " IS NULL OR " + Point.COLUMN_FOLDER_UUID + "='') AND visiable = 1")
    List<Point> selectInRootFolderWithVisiable();

    @Query("SELECT * FROM " + Point.TABLE_NAME + " ORDER BY id DESC")
    List<Point> selectAllOrderByIdDesc();

    /**
     * Oldest created_at first; rows with equal times come back in no set order.
     */
    @Query("SELECT * FROM " + Point.TABLE_NAME + " ORDER BY created_at")
    List<Point> selectAllOrderByTimeAsc();

    @Insert
    long insert(Point t);

    @Insert
    long[] insertAll(Point[] array);

    @Update
    int update(Point t);

    /**
     * Empties the whole table and returns the number of rows removed.
     */
    @Query("DELETE FROM " + Point.TABLE_NAME)
    int deleteAll();

    @Query("DELETE FROM " + Point.TABLE_NAME + " WHERE id = :id")
    int deleteById(long id);

    @Query("DELETE FROM " + Point.TABLE_NAME + " WHERE " + Point.COLUMN_FOLDER_UUID + "=:folderUuid")
    int deleteByFolderUuid(String folderUuid);

    @Query("SELECT COUNT(*) FROM " + Point.TABLE_NAME)
    int count();

    @Query("SELECT COUNT(*) FROM " + Point.TABLE_NAME + " WHERE id = :key")
    int hasKey(long key);

    @Query("SELECT COUNT(*) FROM " + Point.TABLE_NAME + " WHERE uuid = :key")
    int hasUuid(String key);

    /**
     * Counts only the folder's points whose visiable equals the given value; with 1 it counts the
     * shown ones, so a result of 0 does not mean the folder is empty.
     */
    @Query("SELECT COUNT(*) FROM " + Point.TABLE_NAME + " WHERE folder_uuid = :folderUuid AND visiable = :visiable")
    int hasFolderUuid(String folderUuid, int visiable);

    @Query("UPDATE " + Point.TABLE_NAME + " SET visiable = :visiable WHERE folder_uuid = :folderUuid")
    int changeVisiableByFolderId(String folderUuid, int visiable);
}
