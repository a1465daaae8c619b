/*
 * Declares the SQL that Room runs against t_power_box, and Room generates the implementation from
 * these annotations. A row's upload state comes only from comparing columns. A timestamp of 0
 * marks a new row, and a nonzero timestamp equal to _timestamp marks an unchanged one. The cloud
 * queries apply the same tests to cloud_timestamp.
 */
package com.lib.highvoltage.power;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lib.highvoltage.power.beans.PowerBox;

import java.util.List;

/**
 * Room access to t_power_box, the meter boxes. Rows with timestamp 0 or timestamp != _timestamp are waiting for upload.
 */
@Dao
public interface PowerBoxDao {
    /**
     * ABORT makes a key conflict throw instead of replacing the row, and the returned long is the
     * new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(PowerBox powerBox);

    @Update
    int update(PowerBox powerBox);

    @Query("DELETE FROM t_power_box WHERE id = :id")
    int deleteById(long id);

    @Query("DELETE FROM t_power_box")
    int deleteAll();

    /**
     * Removes only rows whose timestamp is nonzero and equals _timestamp. For non-null stamps this
     * is the exact complement of loadAllUpdated, so every pending row survives.
     */
    @Query("DELETE FROM t_power_box WHERE timestamp !=0 AND timestamp = _timestamp")
    int deleteAllNoUpdate();

    /**
     * Only this table's id column changes, and the query touches no other table that may hold the
     * old id.
     */
    @Query("UPDATE  t_power_box SET id=:newId WHERE id = :oldId")
    int updateId(long oldId, long newId);

    @Query("UPDATE  t_power_box SET point_id=:newId WHERE point_id = :oldId")
    int updatePointId(long oldId, long newId);

    @Query("SELECT COUNT(*) FROM t_power_box")
    int count();

    @Query("SELECT COUNT(*) FROM t_power_box WHERE id = :id")
    int hasKey(long id);

    @Query("SELECT MAX(id) FROM t_power_box")
    long maxId();

    /**
     * The subquery keeps the point_ids that t_power_network lists for the line, so only those
     * boxes count. When nothing matches, MAX yields NULL.
     */
    @Query("SELECT MAX(timestamp) FROM  t_power_box  where point_id in (SELECT point_id FROM t_power_network  where line_id=:lineId)")
    long getNewestTimestampByLineId(long lineId);

    @Query("SELECT MAX(cloud_timestamp) FROM  t_power_box  where point_id in (SELECT point_id FROM t_power_network  where line_id=:lineId)")
    long getNewestTimestampByLineIdByCloud(long lineId);

    @Query("SELECT max(timestamp) FROM t_power_box")
    long getNewestServerTimestamp();

    @Query("SELECT * FROM t_power_box WHERE id = :id")
    PowerBox selectById(long id);

    @Query("SELECT * FROM t_power_box WHERE number = :code")
    PowerBox selectByQRcode(String code);

    @Query("SELECT * FROM t_power_box")
    List<PowerBox> selectAll();

    @Query("SELECT * FROM t_power_box WHERE timestamp !=0 AND timestamp = _timestamp")
    List<PowerBox> selectAllNoUpdate();

    @Query("SELECT * FROM t_power_box WHERE timestamp =0  ")
    List<PowerBox> selectNewCreate();

    @Query("SELECT * FROM t_power_box WHERE cloud_timestamp =0  ")
    List<PowerBox> selectNewCreateByCloud();

    @Query("SELECT * FROM t_power_box WHERE point_id = :pointId")
    PowerBox selectByPointId(long pointId);

    @Query("SELECT * FROM t_power_box WHERE timestamp =0 OR timestamp != _timestamp")
    List<PowerBox> loadAllUpdated();

    @Query("SELECT COUNT(*) FROM t_power_box WHERE timestamp =0 OR timestamp != _timestamp")
    int hasUpdate();

    /**
     * The query can match many rows, but the single return type keeps only the first one, in no
     * set order.
     */
    @Query("SELECT * FROM t_power_box WHERE timestamp =0 OR timestamp != _timestamp")
    PowerBox pickOneWaitUpload();

    @Query("SELECT * FROM t_power_box WHERE cloud_timestamp =0 OR cloud_timestamp != _timestamp")
    PowerBox pickOneWaitUploadByCloud();

    @Query("SELECT max(id) FROM t_power_box")
    long getMaxId();

    /**
     * Returns the smallest id among rows whose timestamp is 0, and min yields NULL when there is
     * no such row.
     */
    @Query("SELECT min(id) FROM t_power_box WHERE timestamp =0 ")
    long getMinLocalId();
}
