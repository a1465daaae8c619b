package com.zaldalio.gpstoolbox.db_new;

import java.util.List;

/**
 * The old point categories, kept for backups and migrations.
 */
public interface PointCategoryDao {

    long insert(PointCategory category);

    int update(PointCategory category);

    int deleteById(long id);

    int hasKey(long id);

    PointCategory selectById(long id);

    List<PointCategory> selectAll();
}
