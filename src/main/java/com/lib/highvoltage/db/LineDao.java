/*
 * Declares Room queries over the t_line table, mapped to Line objects. Writes abort on conflict,
 * and several selects filter on visiable = 1. A line whose folder_uuid is NULL or empty counts as
 * being in the root folder rather than in any named folder. The COUNT queries return row counts
 * that serve as existence checks by id, uuid or folder.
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
public interface LineDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public long insert(Line line);

    @Update(onConflict = OnConflictStrategy.ABORT)
    public int update(Line line);

    /**
     * Sorted by name in reverse text order.
     */
    @Query("SELECT * FROM t_line " +
            "ORDER BY name DESC")
    public List<Line> selectAll();

    @Query("SELECT * FROM t_line WHERE visiable = 1 " +
            "ORDER BY name DESC")
    public List<Line> selectAllVisiable();

    /**
     * Root folder means folder_uuid is NULL or the empty string, and both cases are matched.
     */
    @Query("SELECT * FROM t_line " +
            "WHERE folder_uuid IS NULL OR folder_uuid = ''")
    public List<Line> selectInRootFolder();

    @Query("SELECT * FROM t_line WHERE visiable = 1 " +
            "AND (folder_uuid IS NULL OR folder_uuid = '')")
    public List<Line> selectInRootFolderWithVisiable();

    /**
     * Passing null matches nothing, because folder_uuid = NULL is never true in SQL;
     * selectInRootFolder covers lines without a folder.
     */
    @Query("SELECT * FROM t_line " +
            "WHERE folder_uuid = :folderUuid")
    public List<Line> selectByFolderUuid(String folderUuid);

    @Query("SELECT * FROM t_line WHERE visiable = 1 " +
            "AND folder_uuid = :folderUuid")
    public List<Line> selectByFolderUuidWithVisiable(String folderUuid);


    @Query("SELECT * FROM t_line " +
            "WHERE id = :id")
    public Line selectById(long id);

    @Query("SELECT * FROM t_line WHERE uuid = :uuid")
    public Line selectByUuid(String uuid);

    /**
     * The five highest ids, delivered as an RxJava Maybe instead of a blocking result.
     */
    @Query("SELECT * FROM t_line ORDER BY id DESC " +
            "LIMIT 5")
    public Maybe<List<Line>> selectAllAsyn();

    @Query("DELETE FROM t_line WHERE id = :id")
    public int deleteById(long id);

    @Query("DELETE FROM t_line " +
            "WHERE folder_uuid = :folderUuid")
    public int deleteByFolderUuid(String folderUuid);

    /**
     * No strategy is given, so Room's default ABORT applies, the same as in insert.
     */
    @Insert
    public long[] insertAll(Line[] lines);

    @Query("SELECT COUNT(*) FROM t_line")
    public int count();

    @Query("SELECT COUNT(*) FROM t_line WHERE id = :id")
    public int hasKey(long id);

    @Query("SELECT COUNT(*) FROM t_line WHERE uuid = :uuid")
    public int hasUuid(String uuid);

    @Query("SELECT COUNT(*) FROM t_line WHERE folder_uuid = :folderUuid")
    public int hasFolderUuid(String folderUuid);

    /**
     * Sets the flag on every line of one folder and returns how many rows changed; lines with a
     * NULL folder_uuid are never matched.
     */
    @Query("UPDATE t_line SET visiable=:visiable " +
            "WHERE folder_uuid=:folderUuid")
    public int changeVisiableByFolderId(String folderUuid, int visiable);

    /**
     * Substring match: the argument "ab" finds the name "xaby". The characters % and _ in the
     * argument act as LIKE wildcards, and SQLite's LIKE ignores case only for ASCII letters.
     */
    @Query("SELECT * FROM t_line WHERE name like '%' || :name || '%' ORDER BY name DESC")
    public List<Line> searchByNameDesc(String name);
}
