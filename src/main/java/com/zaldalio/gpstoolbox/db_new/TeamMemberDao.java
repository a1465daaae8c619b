package com.zaldalio.gpstoolbox.db_new;

/**
 * Members of the teams, one row per user and team.
 */
public interface TeamMemberDao {

    long insert(TeamMember member);

    int update(TeamMember member);

    int hasKey(int userid, int teamid);
}
