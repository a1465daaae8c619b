/*
 * Declares the data-access operations on Area records: list queries by folder, team, visibility or
 * hidden state, and single lookups by id or uuid. It also has existence checks and counts
 * returning int, inserts returning long ids, updates, deletes and hide/visibility changes
 * returning int results, and one query returning an RxJava Maybe.
 */
package com.zaldalio.gpstoolbox.db_new;

import io.reactivex.Maybe;

import java.util.List;

public interface AreaDao {

    List<Area> getAll();

    List<Area> selectAll();

    Maybe<List<Area>> selectAllAsyn();

    List<Area> selectAllByHide();

    List<Area> selectAllByTeamid(String teamId);

    /**
     * backuped is passed as an int here, although Area holds it as a boolean.
     */
    List<Area> selectByFolderUuid(String folderUuid , int backuped);

    List<Area> selectByFolderUuidAndTeamid(String folderUuid, int backuped, String teamId);

    List<Area> selectByFolderUuidWithVisiable(String folderUuid);

    List<Area> selectInRootFolder();

    List<Area> selectInRootFolderWithVisiable();

    Area selectById(long id);

    Area selectByUuid(String uuid);

    Area selectByUuidAndTeamid(String uuid, String teamId);

    List<Area> selectByUnvisiable();

    int deleteById(long id);

    int deleteByUuidAndTeamid(String uuid, String teamId);

    int hasKey(long id);

    int hasUuid(String uuid);

    int hasUuidByTeam(String uuid, String teamId);

    int hasFolderUuid(String folderUuid , int backuped);

    long insert(Area area);

    int deleteAll();

    int update(Area area);

    int count();

    List<Area> searchByNameDesc(String name);

    List<Area> searchSpecifyByNameDesc(String name, String folderUuid);

    /**
     * Returns one long per array element, matching insert's per-record return type.
     */
    long[] insertAll(Area[] areas);

    int changeHideByFolderId(String folderUuid , int backuped);

    int changeVisiableByFolderId(String folderUuid ,  int backuped);

    int deleteByFolderUuid(String folderuuid);
}
