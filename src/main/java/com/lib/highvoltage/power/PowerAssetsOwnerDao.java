/*
 * Declares the Room operations on t_power_assets_owner. The two implementing classes below run
 * them against whichever RoomDatabase they are given.
 */
package com.lib.highvoltage.power;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lib.highvoltage.power.beans.PowerAssetsOwner;

import java.util.List;

/**
 * Room access to t_power_assets_owner, the owners of privately held poles and changers.
 */
@Dao
public interface PowerAssetsOwnerDao {

    /**
     * With ABORT, inserting a row whose key already exists throws instead of replacing that row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(PowerAssetsOwner o);

    @Update
    int update(PowerAssetsOwner o);

    @Query("DELETE FROM t_power_assets_owner WHERE id = :id")
    int deleteById(long id);

    /**
     * Returns a count, not a boolean, so callers test it against zero.
     */
    @Query("SELECT COUNT(*) FROM t_power_assets_owner WHERE id = :id")
    int hasKey(long id);

    @Query("SELECT * FROM t_power_assets_owner WHERE id = :id")
    PowerAssetsOwner selectById(long id);

    @Query("SELECT * FROM t_power_assets_owner")
    List<PowerAssetsOwner> selectAll();
}
