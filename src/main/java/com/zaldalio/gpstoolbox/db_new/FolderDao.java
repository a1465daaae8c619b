/*
 * Declares the folder storage operations: inserting one or many, counting, updating, selecting by
 * id, uuid, parent uuid, name or team id, deleting by id, uuid or team id, and int-returning
 * checks such as hasKey and hasUuid. The signatures alone fix no query, no ordering and no meaning
 * for the int results.
 */
package com.zaldalio.gpstoolbox.db_new;

import java.util.List;

public interface FolderDao {

    long insert(Folder f);

    long[] insertAll(Folder[] folders);

    int count();

    Folder selectById(long id);

    int update(Folder folder);

    List<Folder> selectAllByHide();

    List<String> selectAllUuidByHide();

    List<Folder> searchByName(String name);


    List<Folder> selectAllByParentUuid(String parentUuid);

    List<Folder> selectByParentUuid(String parentUuid);

    Folder selectByParentUuidAndFolderName(String parentUuid, String name);

    int hasKey(long id);

    int hasParentUuid(String parentUuid);

    Folder selectByUuid(String uuid);

    int deleteById(long fid);

    int deleteByUuid(String uuid);

    int hasUuid(String uuid);

    List<Folder> getAll();

    List<Folder> selectAll();

    List<Folder> selectAllByParentUuidAndTeamid(String parentUuid, String teamId);

    List<Folder> searchSpecifyByName(String parentUuid, String specifyName);

    int hasUuidByTeam(String uuid, String teamId);

    int deleteByUuidAndTeamId(String uuid, String teamId);

    Folder selectByUuidAndTeamid(String uuid, String teamId);

    int deleteByTeamId(String teamId);
}
