package com.zaldalio.gpstoolbox.db_new;

import java.util.List;

/**
 * Track fixes of the signed-in user waiting to be uploaded to the teams.
 */
public interface TeamLocusDao {

    long insert(TeamLocus locus);

    int deleteById(long id);

    /**
     * Counts the user's fixes not yet uploaded.
     */
    int hasUpload(int userid);

    List<TeamLocus> selectAllByType(int userid, int type);
}
