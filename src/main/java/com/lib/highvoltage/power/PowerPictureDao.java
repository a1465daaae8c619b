/*
 * Declares the Room queries on t_power_picture, whose rows are grouped by pole_id.
 * PowerPictureDao_NetDataSource_Impl implements every method with matching SQL. The calls cover
 * insert and update of one picture, delete by id, by pole or all, re-keying by id or by pole,
 * counts and id bounds.
 */
package com.lib.highvoltage.power;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lib.highvoltage.power.beans.PowerPicture;

import java.util.List;

@Dao
public interface PowerPictureDao {
    @Insert
    long insert(PowerPicture report);

    @Update
    int update(PowerPicture report);

    @Query("DELETE FROM t_power_picture WHERE id = :id")
    int deleteById(long id);

    /**
     * Removes every picture of the pole at once; the return can be more than 1.
     */
    @Query("DELETE FROM t_power_picture WHERE pole_id = :id")
    int deleteByPoleId(long id);

    @Query("DELETE FROM t_power_picture")
    int deleteAll();


    @Query("UPDATE  t_power_picture SET id=:newId WHERE id = :oldId")
    int updateId(long oldId, long newId);

    /**
     * Moves all pictures from one pole to another in a single statement, for use when a pole's key
     * changes.
     */
    @Query("UPDATE  t_power_picture SET pole_id=:newPoleId WHERE pole_id = :oldPoleId")
    int updatePoleId(long oldPoleId, long newPoleId);


    @Query("SELECT COUNT(*) FROM t_power_picture")
    int count();

    @Query("SELECT MAX(id) FROM t_power_picture")
    long maxId();

    @Query("SELECT COUNT(*) FROM t_power_picture WHERE id = :id")
    int hasKey(long id);

    @Query("SELECT * FROM t_power_picture WHERE id = :id")
    PowerPicture selectById(long id);

    @Query("SELECT * FROM t_power_picture WHERE pole_id = :poleId")
    List<PowerPicture> selectByPoleId(long poleId);

    @Query("SELECT * FROM t_power_picture")
    List<PowerPicture> selectAll();

    @Query("SELECT max(id) FROM t_power_picture")
    long getMaxId();

    /**
     * Minimum id among rows whose timestamp is still 0.
     */
    @Query("SELECT min(id) FROM t_power_picture WHERE timestamp =0 ")
    long getMinLocalId();
}
