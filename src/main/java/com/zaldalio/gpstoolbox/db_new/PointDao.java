/*
 * Declares the Room queries for the t_points table: inserts, updates, deletes and reads by uuid,
 * folder, team, category, location and name, plus counts used as existence checks. Room builds the
 * implementation from these annotations and SQL strings, so each column named in a string must
 * exist in the table and each parameter must appear in its query as :name. Most reads return Point
 * rows, but a few map the same rows into PointEntity. Every method except selectAllAsyn runs
 * synchronously and returns its result directly.
 */
package com.zaldalio.gpstoolbox.db_new;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zaldalio.gpstoolbox.db.PointEntity;

import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface PointDao {

    /**
     * A row that clashes on a key or unique column makes the insert throw instead of replacing the
     * stored row; on success the new rowid is returned.
     */
    @Insert(onConflict = OnConflictStrategy.FAIL)
    long insert(Point point);

    /**
     * Returns one rowid per argument, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.FAIL)
    long[] insertAll(Point... points);

    /**
     * Matches the row by its primary key and returns the number of rows changed, 0 when no row
     * matched.
     */
    @Update
    int update(Point point);

    @Query("DELETE FROM t_points")
    int deleteAll();

    @Query("DELETE FROM t_points WHERE id = :id")
    int deleteById(long id);

    @Query("DELETE FROM t_points WHERE uuid = :uuid")
    int deleteByUuid(String uuid);

    /**
     * Removes every row whose folder_uuid is NULL; no visibility or hidden column is tested.
     */
    @Query("DELETE FROM t_points WHERE folder_uuid IS NULL")
    int deleteByUnvisiable();

    @Query("DELETE FROM t_points WHERE uuid = :uuid AND teamid =:teamid")
    int deleteByUuidAndTeamid(String uuid,String teamid);

    @Query("SELECT * FROM t_points")
    List<Point> getAll();

    /**
     * Same query as getAll; neither has ORDER BY, so row order is unspecified.
     */
    @Query("SELECT * FROM t_points")
    List<Point> selectAll();

    /**
     * Returns null when no row has this uuid; if several rows share it, only the first one read is
     * returned.
     */
    @Query("SELECT * FROM t_points WHERE uuid = :uuid")
    Point selectByUuid(String uuid);

    /**
     * Has no folder filter: it returns every row with _is_visiable = 1, newest update_server_time
     * first, mapped into PointEntity.
     */
    @Query("SELECT * FROM t_points WHERE _is_visiable =1 order by update_server_time desc")
    List<PointEntity> selectInRootFolderWithVisibleLess();

    /**
     * In "order by sortkey,datetime desc" DESC applies only to datetime, so rows go by ascending
     * sortkey and ties go newest datetime first; for example (sortkey 1, datetime 5) comes before
     * (1, 3), which comes before (2, 9).
     */
    @Query("SELECT * FROM t_points WHERE _is_hided =0 order by  sortkey,datetime desc")
    List<Point> selectInRootFolder();

    @Query("SELECT * FROM t_points WHERE _is_hided =0 and _is_visiable= 1 order by sortkey,datetime desc")
    List<Point> selectInRootFolderWithVisiable();

    /**
     * Constans.sql_with_favorite is joined into the SQL text at compile time, so it must be a
     * constant string that leaves the WHERE clause valid after "_is_hided =0".
     */
    @Query("SELECT * FROM t_points WHERE _is_hided =0 "+Constans.sql_with_favorite+" order by sortkey,datetime desc")
    List<Point> selectInRootFolderWithFavorite();

    /**
     * A null folderUuid matches nothing, because folder_uuid = NULL is never true in SQL; rows
     * with no folder need IS NULL, as in deleteByUnvisiable.
     */
    @Query("SELECT * FROM t_points WHERE (_is_hided =:hide AND folder_uuid =:folderUuid) order by sortkey,datetime desc")
    List<Point> selectByFolderUuid(String folderUuid, int hide);

    @Query("SELECT * FROM t_points WHERE folder_uuid =:folderUuid AND _is_hided =:hide order by update_server_time desc")
    List<PointEntity> selectByFolderUuidLess(String folderUuid , int hide);

    /**
     * Filters on folder only; no favorite or hidden column is tested.
     */
    @Query("SELECT * FROM t_points WHERE folder_uuid =:folderUuid order by sortkey,datetime desc")
    List<PointEntity> selectByFolderUuidLessByFavorite(String folderUuid);

    @Query("SELECT * FROM t_points WHERE (_is_hided =0 and _is_visiable=1 AND folder_uuid =:folderUuid) order by sortkey,datetime desc")
    List<Point> selectByFolderUuidWithVisiable(String folderUuid);

    @Query("SELECT * FROM t_points WHERE (_is_hided =0 "+Constans.sql_with_favorite+" AND folder_uuid =:folderUuid) order by sortkey,datetime desc")
    List<Point> selectByFolderUuidWithFavorite(String folderUuid);

    @Query("SELECT * FROM t_points WHERE folder_uuid =:folderUuid AND _is_visiable =1 order by update_server_time desc")
    List<PointEntity> selectByFolderUuidWithVisibleLess(String folderUuid);

    /**
     * Returns a count, not a flag: any value above 0 means at least one row matched all three
     * values.
     */
    @Query("SELECT count(*) FROM t_points WHERE folder_uuid = :folderUuid AND _is_hided =:hide AND _is_visiable =:visiable")
    int hasFolderUuid(String folderUuid,int hide,int visiable);

    @Query("SELECT count(*) FROM t_points WHERE folder_uuid = :folderUuid")
    int hasFolderUuid(String folderUuid);

    /**
     * Also sets update_time to SQLite's current Unix time in seconds, and returns the number of
     * rows changed.
     */
    @Query("UPDATE t_points SET _is_hided =:hide,update_time =strftime('%s', 'now') WHERE folder_uuid = :folderUuid")
    int changeHideByFolderId(String folderUuid,int hide);

    @Query("UPDATE t_points SET _is_visiable =:visiable,update_time =strftime('%s', 'now') WHERE folder_uuid = :folderUuid")
    int changeVisiableByFolderId(String folderUuid,int visiable);

    @Query("DELETE FROM t_points WHERE folder_uuid = :folderUuid")
    int deleteByFolderUuid(String folderUuid);

    @Query("DELETE FROM t_points WHERE folder_uuid = :folderUuid AND teamid =:teamid")
    int deleteByFolderUuidAndTeamid(String folderUuid,String teamid);

    @Query("DELETE FROM t_points WHERE cid = :cid")
    int deleteByCategoryId(long cid);

    @Query("SELECT * FROM t_points WHERE cid = :cid AND folder_uuid = :folderUuid")
    List<Point> queryByCategoryId(int cid,String folderUuid);

    @Query("SELECT * FROM t_points WHERE cid = :cid AND _is_favorite =:favorite AND folder_uuid = :folderUuid")
    List<Point> queryByCategoryIdWithFavorite(int cid,int favorite,String folderUuid);

    @Query("SELECT count(*) FROM t_points WHERE pathImage IS NOT NULL AND uuid =:uuid")
    int hasImg(String uuid);

    /**
     * Compares location with plain equality, not LIKE, so only identical strings match.
     */
    @Query("SELECT * FROM t_points WHERE location = :location")
    List<Point> queryByLocationLike(String location);

    @Query("SELECT * FROM t_points WHERE location = :location AND teamid =:teamid")
    List<Point> querySpecifyByLocationLike(String location,String teamid);

    @Query("SELECT * FROM t_points order by id DESC")
    List<Point> selectAllOrderByIdDesc();

    @Query("SELECT * FROM t_points order by update_time DESC")
    List<Point> selectAllOrderByTimeDesc();

    @Query("SELECT * FROM t_points order by update_time ASC")
    List<Point> selectAllOrderByTimeAsc();

    /**
     * Matches the text anywhere in the name or descriptions, as for lines and areas. SQLite's
     * LIKE ignores case only for ASCII letters.
     */
    @Query("SELECT * FROM t_points where name like :name order by update_time DESC")
    List<Point> searchByNameDesc(String name);

    /**
     * As in searchByNameDesc, only the name column is tested and :name is the whole LIKE pattern,
     * so any % wildcards must be in the argument; results are also limited to one teamid.
     */
    @Query("SELECT * FROM t_points where name like :name AND teamid =:teamid order by update_time DESC")
    List<Point> searchSpecifyByNameDesc(String name,String teamid);

    @Query("SELECT * FROM t_points WHERE teamid =:teamid order by id DESC")
    List<Point> selectAllByTeamid(String teamid);

    @Query("SELECT * FROM t_points WHERE _is_hided =0 order by id DESC")
    List<Point> selectAllByHide();

    @Query("SELECT * FROM t_points WHERE uuid =:uuid AND teamid =:teamid")
    Point selectByUuidAndTeamid(String uuid,String teamid);

    @Query("DELETE FROM t_points WHERE teamid =:teamid")
    int deleteAllByTeam(String teamid);

    @Query("SELECT count(*) FROM t_points WHERE uuid = :uuid AND teamid =:teamid")
    int hasUuidByTeam(String uuid,String teamid);

    @Query("SELECT count(*) FROM t_points WHERE id = :id")
    int hasKey(long id);

    @Query("SELECT count(*) FROM t_points WHERE uuid = :uuid")
    int hasUuid(String uuid);

    @Query("SELECT count(*) FROM t_points")
    int count();

    @Query("SELECT * FROM t_points WHERE id = :id")
    Point selectById(long id);

    @Query("SELECT * FROM t_points")
    Maybe<List<Point>> selectAllAsyn();

}
