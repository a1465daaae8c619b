package com.zaldalio.gpstoolbox.db_new;

import java.util.List;

/**
 * The teams of each signed-in user, one row per user and team.
 */
public interface TeamInfoDao {

    long insert(TeamInfo info);

    int update(TeamInfo info);

    int deleteById(long id);

    int deleteByUser(int userid);

    int deleteByUser(int teamid, int userid);

    int hasKey(int userid);

    int hasKey(int userid, int teamid);

    /**
     * Counts the user's teams that share the user's track.
     */
    int hasSyncLocus(int userid);

    /**
     * Counts the user's teams that sync automatically.
     */
    int hasSync(int userid);

    List<TeamInfo> selectAll(int userid);

    List<TeamInfo> selectBySync(int userid, int sync);

    TeamInfo selectById(int teamid, int userid);
}
