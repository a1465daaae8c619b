package com.zaldalio.gpstoolbox.db_new;

import java.util.List;

/**
 * Photos known to the cloud store.
 */
public interface PhotoDao {

    long insert(Photo photo);

    int update(Photo photo);

    int hasKey(long id);

    List<Photo> selectAll();
}
