package com.zaldalio.gpstoolbox.db_new;

/**
 * Inspection remarks written offline, kept until they are uploaded.
 */
public interface TeamInspectionRemarkDao {

    long insert(TeamInspectionRemark remark);

    int deleteById(long id);

    TeamInspectionRemark selectById(long id);
}
