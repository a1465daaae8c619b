/*
 * Declares Room queries over t_point rows mapped to Point. Selects filter by type, visiable = 1,
 * favorite = 1 and folder, where a NULL or empty folder_uuid means the root folder. They also
 * differ in sort order, by id or by time. Writes abort on conflict, and the COUNT queries serve as
 * existence checks.
 */
package com.lib.highvoltage.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface PointDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public long insert(Point point);

    @Update(onConflict = OnConflictStrategy.ABORT)
    public int update(Point point);

    @Query("SELECT * FROM t_point " +
            "ORDER BY id DESC")
    public List<Point> selectAll();

    /**
     * Sorted by id ascending, lowest id first, the reverse of selectAll.
     */
    @Query("SELECT * FROM t_point " +
            "ORDER BY id ASC")
    public List<Point> selectAllOrderByIdDesc();

    /**
     * Ordered by the time column, smallest value first.
     */
    @Query("SELECT * FROM t_point " +
            "ORDER BY time ASC")
    public List<Point> selectAllOrderByTimeAsc();

    /**
     * Filters on any type value; rows come highest id first.
     */
    @Query("SELECT * FROM t_point " +
            "WHERE type = :type " +
            "ORDER BY id DESC")
    public List<Point> selectAllByType(int type);

    @Query("SELECT * FROM t_point " +
            "WHERE folder_uuid IS NULL OR folder_uuid = ''")
    public List<Point> selectInRootFolder();

    @Query("SELECT * FROM t_point WHERE visiable = 1 " +
            "AND (folder_uuid IS NULL OR folder_uuid = '')")
    public List<Point> selectInRootFolderWithVisiable();

    @Query("SELECT * FROM t_point " +
            "WHERE favorite = 1 AND (folder_uuid IS NULL OR folder_uuid = '')")
    public List<Point> selectInRootFolderWithFavorite();

    /**
     * A null argument matches nothing; points without a folder come only from the
     * selectInRootFolder queries.
     */
    @Query("SELECT * FROM t_point " +
            "WHERE folder_uuid = :folderUuid")
    public List<Point> selectByFolderUuid(String folderUuid);

    @Query("SELECT * FROM t_point WHERE visiable = 1 " +
            "AND folder_uuid = :folderUuid")
    public List<Point> selectByFolderUuidWithVisiable(String folderUuid);

    @Query("SELECT * FROM t_point " +
            "WHERE favorite = 1 AND folder_uuid = :folderUuid")
    public List<Point> selectByFolderUuidWithFavorite(String folderUuid);

    @Query("SELECT * FROM t_point " +
            "WHERE id = :id")
    public Point selectById(long id);

    @Query("SELECT * FROM t_point " +
            "WHERE uuid = :uuid")
    public Point selectByUuid(String uuid);

    /**
     * Fixed type 3 with no ordering; selectAllByType(3) returns the same rows sorted by id
     * descending.
     */
    @Query("SELECT * FROM t_point " +
            "WHERE type = 3")
    public List<Point> selectAllHighvoltage();

    @Query("SELECT * FROM t_point " +
            "WHERE type = 3 AND visiable = 1")
    public List<Point> selectAllHighvoltageVisiable();

    @Query("SELECT * FROM t_point ORDER BY id DESC " +
            "LIMIT 5")
    public Maybe<List<Point>> selectAllAsyn();

    @Query("DELETE FROM t_point WHERE id = :id")
    public int deleteById(long id);

    @Query("DELETE FROM t_point " +
            "WHERE folder_uuid = :folderUuid")
    public int deleteByFolderUuid(String folderUuid);

    /**
     * Empties the table and returns the number of points removed.
     */
    @Query("DELETE FROM t_point")
    public int deleteAll();

    @Insert
    public long[] insertAll(Point[] points);

    @Query("SELECT COUNT(*) FROM t_point")
    public int count();

    @Query("SELECT COUNT(*) FROM t_point WHERE id = :id")
    public int hasKey(long id);

    @Query("SELECT COUNT(*) FROM t_point WHERE uuid = :uuid")
    public int hasUuid(String uuid);

    /**
     * Counts only points with the given favorite value in the folder, so it can return 0 even when the folder
     * has other points.
     */
    @Query("SELECT COUNT(*) FROM t_point " +
            "WHERE folder_uuid = :folderUuid AND favorite = :favorite")
    public int hasFolderUuid(String folderUuid, int favorite);

    /**
     * Sets visiable on every point in one folder and returns the count; points with a NULL
     * folder_uuid are never matched.
     */
    @Query("UPDATE t_point SET visiable=:visiable " +
            "WHERE folder_uuid=:folderUuid")
    public int changeVisiableByFolderId(String folderUuid, int visiable);
}
