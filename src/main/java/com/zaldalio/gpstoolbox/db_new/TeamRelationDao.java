package com.zaldalio.gpstoolbox.db_new;

import java.util.List;

/**
 * Links between local rows (by data id and type) and the team they were shared with.
 */
public interface TeamRelationDao {

    long insert(TeamRelation sync);

    int update(TeamRelation sync);

    int deleteById(long id);

    int deleteByDataId(long dataid, int type);

    int deleteByUuidAndTeamId(String uuid, String teamId);

    int deleteAll();

    int deleteAllByTeam(long teamid);

    List<TeamRelation> selectAll(long teamid);

    int hasKey(long dataid, int type);

    TeamRelation selectByUuidAndTeamid(String uuid, String teamid, int type);
}
