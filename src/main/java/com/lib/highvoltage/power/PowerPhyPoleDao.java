/*
 * Declares the Room queries on t_phy_point, a table keyed by id that also carries a pointId
 * reference. Besides insert, update and deletes, it can rename a row's id or move every row from
 * one pointId to another, and it can look rows up by either column.
 */
package com.lib.highvoltage.power;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lib.highvoltage.power.beans.PowerPhyPole;

import java.util.List;

@Dao
public interface PowerPhyPoleDao {
    @Insert
    long insert(PowerPhyPole phyPole);

    @Update
    int update(PowerPhyPole phyPole);

    @Query("DELETE FROM t_phy_point WHERE id = :id")
    int deleteById(long id);

    @Query("DELETE FROM t_phy_point")
    int deleteAll();

    @Query("UPDATE  t_phy_point SET id=:newId WHERE id = :oldId")
    int updateId(long oldId, long newId);

    /**
     * Rewrites every row that has oldPoleId, not just one, and returns how many changed.
     */
    @Query("UPDATE  t_phy_point SET pointId=:newPoleId WHERE pointId = :oldPoleId")
    int updatePointId(long oldPoleId, long newPoleId);

    @Query("SELECT COUNT(*) FROM t_phy_point")
    int count();

    @Query("SELECT MAX(id) FROM t_phy_point")
    long maxId();


    @Query("SELECT COUNT(*) FROM t_phy_point WHERE id = :id")
    int hasKey(long id);

    @Query("SELECT * FROM t_phy_point WHERE id = :id")
    PowerPhyPole selectById(long id);

    /**
     * Single-object result: if several rows share a pointId, only the first one returned is
     * mapped.
     */
    @Query("SELECT * FROM t_phy_point WHERE pointId = :pointId")
    PowerPhyPole selectByPointId(long pointId);

    @Query("SELECT * FROM t_phy_point")
    List<PowerPhyPole> selectAll();

    @Query("SELECT max(id) FROM t_phy_point")
    long getMaxId();

    /**
     * Considers only rows whose timestamp is 0.
     */
    @Query("SELECT min(id) FROM t_phy_point WHERE timestamp =0 ")
    long getMinLocalId();
}
