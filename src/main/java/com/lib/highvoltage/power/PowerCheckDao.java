/*
 * Room data-access interface for t_power_check_item, whose rows are grouped by trans_id rather
 * than tied to a point. PowerCheckDao_Impl runs each write in its own transaction and each read
 * through a pooled query. There are no pending-row queries here, only deleteAllNoUpdate for
 * clearing rows whose timestamp is nonzero and equal to _timestamp.
 */
package com.lib.highvoltage.power;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lib.highvoltage.power.beans.PowerCheckItem;

import java.util.List;

@Dao
public interface PowerCheckDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(PowerCheckItem o);

    @Update(onConflict = OnConflictStrategy.ABORT)
    int update(PowerCheckItem o);

    @Query("DELETE FROM t_power_check_item WHERE id = :id")
    int deleteById(long id);

    @Query("DELETE FROM t_power_check_item")
    int deleteAll();

    @Query("DELETE FROM t_power_check_item WHERE trans_id = :transId")
    int deleteByTransId(long transId);

    @Query("SELECT COUNT(*) FROM t_power_check_item")
    int count();

    @Query("SELECT * FROM t_power_check_item WHERE id = :id")
    PowerCheckItem selectById(long id);

    @Query("SELECT MAX(id) FROM t_power_check_item")
    long maxId();

    @Query("SELECT * FROM t_power_check_item WHERE trans_id = :transId")
    List<PowerCheckItem> selectByTransId(long transId);

    /**
     * Moves every item in group oldId to newId and returns how many moved; 0 means no item had
     * oldId.
     */
    @Query("UPDATE  t_power_check_item SET trans_id=:newId WHERE trans_id = :oldId")
    int updateTransId(long oldId, long newId);

    @Query("UPDATE  t_power_check_item SET id=:newId WHERE id = :oldId")
    int updateId(long oldId, long newId);

    @Query("SELECT COUNT(*) FROM t_power_check_item WHERE id = :id")
    int hasKey(long id);

    @Query("DELETE FROM t_power_check_item WHERE timestamp !=0 AND timestamp = _timestamp")
    int deleteAllNoUpdate();
}
