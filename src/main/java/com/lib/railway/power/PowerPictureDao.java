/*
 * Declares the Room operations on t_power_picture, each row tied to a pole through pole_id.
 * Inserts and updates abort on a conflict; the other methods are single SQL statements returning
 * counts, ids or mapped PowerPicture rows.
 */
package com.lib.railway.power;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lib.railway.power.beans.PowerPicture;

import java.util.List;

@Dao
public interface PowerPictureDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(PowerPicture p);

    @Update(onConflict = OnConflictStrategy.ABORT)
    int update(PowerPicture p);

    @Query("DELETE FROM t_power_picture WHERE id = :id ")
    int deleteById(long id);

    /**
     * Removes all pictures of one pole and returns how many were deleted.
     */
    @Query("DELETE FROM t_power_picture WHERE pole_id = :poleId")
    int deleteByPoleId(long poleId);

    @Query("DELETE FROM t_power_picture ")
    int deleteAll();

    /**
     * Parameter order is (oldId, newId); updateId(7, 120) rekeys row 7 as 120.
     */
    @Query("UPDATE t_power_picture SET id=:newId WHERE id = :oldId ")
    int updateId(long oldId, long newId);

    //更新关联的pole_id
    @Query("UPDATE t_power_picture SET pole_id=:newId WHERE pole_id = :oldId ")
    int updatePoleId(long oldId, long newId);

    @Query("SELECT COUNT(*) FROM t_power_picture ")
    int count();

    @Query("SELECT MAX(id) FROM t_power_picture ")
    long maxId();

    @Query("SELECT COUNT(*) FROM t_power_picture WHERE id = :id ")
    int hasKey(long id);

    @Query("SELECT * FROM t_power_picture WHERE id = :id ")
    PowerPicture selectById(long id);

    /**
     * Unlike selectById this returns a list, empty when the pole has no pictures.
     */
    @Query("SELECT * FROM t_power_picture WHERE pole_id = :polePhyId ")
    List<PowerPicture> selectByPoleId(long polePhyId);

    @Query("SELECT * FROM t_power_picture ")
    List<PowerPicture> selectAll();

    @Query("SELECT max(id) FROM t_power_picture")
    long getMaxId();

    @Query("SELECT min(id) FROM t_power_picture WHERE timestamp =0 ")
    long getMinLocalId();//获取最小的本地id

}
