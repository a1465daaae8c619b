/*
 * Declares Room queries for the `line` table: counts, inserts, updates, deletes and selects keyed
 * by id, uuid, folder uuid, team id, type or visibility flags. Every method except selectAllAsyn
 * blocks the calling thread; that one returns an RxJava Maybe. Folder filters treat null
 * differently. Queries written with `IS` match lines whose folder_uuid is NULL, while those using
 * `=` match none for a null argument.
 */
package com.zaldalio.gpstoolbox.db_new;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface LineDao {

    @Query("SELECT COUNT(*) FROM line")
    int count();

    @Insert
    long insert(Line line);

    /**
     * 批量插入
     */
    @Insert
    long[] insertAll(Line... lines);

    /**
     * REPLACE resolves a constraint conflict by removing the conflicting row and writing this one,
     * instead of failing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(Line line);

    /**
     * `IS` means a null folderUuid changes every line that has no folder.
     */
    @Query("UPDATE line SET visible = :visiable WHERE folder_uuid IS :folderUuid")
    int changeVisiableByFolderId(String folderUuid, int visiable);

    @Query("UPDATE line SET hide = :hide WHERE folder_uuid IS :folderUuid")
    int changeHideByFolderId(String folderUuid, int hide);

    @Query("DELETE FROM line WHERE id = :id")
    int deleteById(long id);

    @Query("DELETE FROM line")
    int deleteAll();

    /**
     * With `=`, a null folderUuid deletes nothing, including lines that have no folder.
     */
    @Query("DELETE FROM line WHERE folder_uuid = :folderUuid")
    int deleteByFolderUuid(String folderUuid);

    @Query("DELETE FROM line WHERE uuid = :uuid")
    int deleteByUuid(String uuid);

    @Query("DELETE FROM line WHERE uuid = :uuid AND teamId = :teamid")
    public int deleteByUuidAndTeamid(String uuid, String teamid);

    @Query("SELECT COUNT(*) FROM line WHERE id = :id")
    int hasKey(long id);

    @Query("SELECT COUNT(*) FROM line WHERE uuid = :uuid")
    int hasUuid(String uuid);

    /**
     * 是否存在指定团队的对象
     */
    @Query("SELECT COUNT(*) FROM line WHERE uuid = :uuid AND teamId = :teamid")
    int hasUuidByTeam(String uuid, String teamid);

    @Query("SELECT COUNT(*) FROM line WHERE folder_uuid = :folder_uuid AND hide = :hide")
    int hasFolderUuid(String folder_uuid, int hide);

    @Query("SELECT * FROM line")
    List<Line> selectAll();

    /**
     * 获取所有可见的线
     */
    @Query("SELECT * FROM line WHERE visible = 1")
    List<Line> selectByHighwayVisible();

    /**
     * 获取所有不可见的线
     */
    @Query("SELECT * FROM line WHERE visible = 0")
    List<Line> selectByUnvisiable();

    @Query("SELECT * FROM line WHERE id = :id") //INTEGER
    Line selectById(long id);

    @Query("SELECT * FROM line WHERE uuid = :uuid") //String
    Line selectByUuid(String uuid);

    @Query("SELECT * FROM line WHERE uuid = :uuid AND teamId = :teamid") //String
    public Line selectByUuidAndTeamid(String uuid, String teamid);

    /**
     * 判断根目录是否有线
     *
     * @return List<Line>
     */
    @Query("SELECT * FROM line WHERE folder_uuid IS NULL AND hide == 0")
    List<Line> selectInRootFolder();

    /**
     * 判断根目录是否有线
     *
     * @return List<Line>
     */
    @Query("SELECT * FROM line WHERE folder_uuid IS NULL AND visible == 1 AND hide == 0")
    List<Line> selectInRootFolderWithVisiable();

    @Query("SELECT * FROM line WHERE folder_uuid = :folderUuid")
    List<Line> selectByFolderUuidWithVisiable(String folderUuid);

    @Query("SELECT * FROM line WHERE folder_uuid = :folderUuid AND hide = :hide")
    List<Line> selectByFolderUuid(String folderUuid, int hide);

    @Query("SELECT * FROM line WHERE folder_uuid = :folderUuid AND hide = :hide AND teamId = :teamid")
    public List<Line> selectByFolderUuidAndTeamid(String folderUuid, int hide, String teamid);


    /**
     * LIKE in SQLite ignores ASCII case by default. An empty namedesc gives the pattern '%%',
     * which matches any line with a non-null name or desc. A null namedesc makes the pattern NULL,
     * so no rows are returned.
     */
    @Query("SELECT * FROM line WHERE name LIKE '%' || :namedesc || '%' OR desc LIKE '%' || :namedesc || '%' ORDER BY saveTime DESC")
    List<Line> searchByNameDesc(String namedesc);

    /**
     * Only types 0 and 3 are returned.
     */
    @Query("SELECT * FROM line WHERE type == 0 or type == 3")
    public List<Line> selectAllByHide();

    @Query("SELECT * FROM line WHERE type = :type")
    public List<Line> selectAllByType(int type);


    @Query("SELECT COUNT(*) FROM line WHERE type = :type")
    int countByType(int type);

    @Query("SELECT * FROM line WHERE teamId = :teamid")
    public List<Line> selectAllByTeamid(String teamid);

    @Query("SELECT * FROM line  WHERE teamId = :teamid AND (name LIKE '%' || :namedesc || '%' OR desc LIKE '%' || :namedesc || '%') ORDER BY saveTime DESC")
    public List<Line> searchSpecifyByNameDesc(String teamid, String namedesc);


    /**
     * 异步查询
     */
    @Query("SELECT * FROM line")
    Maybe<List<Line>> selectAllAsyn();

    @Query("SELECT * FROM line")
    List<Line> getAll();

}
