/*
 * Room data access for t_comm_point, the table of located points with type, coordinates, accuracy
 * and visibility. Its column names differ from the other tables: timestamp holds the server time
 * and _timestamp the local time. So timestamp = 0 marks a point the server never stamped, and
 * timestamp < _timestamp marks one awaiting upload, as the implementation's column mapping shows.
 */
package com.lib.communication.model.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lib.communication.model.beans.CommPoint;

import java.util.List;

@Dao
public interface CommPointDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(CommPoint points);

    @Update(onConflict = OnConflictStrategy.ABORT)
    int update(CommPoint points);

    @Query("UPDATE  t_comm_point SET id=:newId WHERE id = :oldId")
    int updateId(long oldId, long newId);

    @Query("DELETE FROM t_comm_point WHERE id = :id")
    int deleteById(long id);

    @Query("SELECT COUNT(*) FROM t_comm_point")
    int count();

    @Query("SELECT max(id) FROM t_comm_point")
    long getMaxId();

    @Query("SELECT min(id) FROM t_comm_point WHERE timestamp =0 ")
    long getMinLocalId();

    @Query("SELECT max(id) FROM t_comm_point WHERE timestamp =0 ")
    long getMaxLocalId();

    @Query("SELECT COUNT(*) FROM t_comm_point WHERE timestamp =0 ")
    int getLocalCount();

    @Query("SELECT MAX(id) FROM t_comm_point")
    long maxId();

    @Query("SELECT COUNT(*) FROM t_comm_point WHERE id = :id")
    int hasKey(long id);

    @Query("SELECT * FROM t_comm_point")
    List<CommPoint> selectAll();

    @Query("SELECT * FROM t_comm_point WHERE id = :id")
    CommPoint selectById(long id);

    /**
     * Returns null when nothing waits; with several candidates the row is whichever SQLite yields
     * first.
     */
    @Query("SELECT * FROM t_comm_point WHERE timestamp < _timestamp")
    CommPoint pickOneWaitUpload();

    @Query("SELECT * FROM t_comm_point WHERE _visible =1")
    List<CommPoint> selectAllVisible();
}
