/*
 * Declares the Room queries on t_network_star, whose rows point to a parent through two columns,
 * superPoint and superLine. Queries treat a row with superLine 0 as hanging off a point only, and
 * a row with a nonzero superPoint and a given superLine as hanging off a line. The delete and
 * re-pointing methods each pick one of those two cases. Changing a key and changing references to
 * it are separate calls: updateId touches only the id column, and the superPoint or superLine
 * updates rewrite the references.
 */
package com.lib.highvoltage.power;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lib.highvoltage.power.beans.PowerNetwork;

import java.util.List;

@Dao
public interface PowerNetworkDao {
    @Insert
    long insert(PowerNetwork network);

    @Update
    int update(PowerNetwork network);

    @Query("DELETE FROM t_network_star WHERE id = :id")
    int deleteById(long id);
    /**
     * Only point-level rows go, because superLine must be 0; rows that also name a line survive.
     */
    @Query("DELETE FROM t_network_star WHERE superPoint = :id AND superLine =0")
    int deleteByPointId(long id);
    /**
     * Rows whose superPoint is 0 are kept even when their superLine matches.
     */
    @Query("DELETE FROM t_network_star WHERE superPoint != 0 AND superLine =:id")
    int deleteByLineId(long id);


    /**
     * Removes rows where both timestamp and cloud_timestamp are still 0; a row with either one set
     * stays.
     */
    @Query("DELETE FROM t_network_star WHERE timestamp =0 AND cloud_timestamp =0")
    int deleteAllNoUpdate();

    /**
     * Only the id column of the matching row changes; superPoint and superLine values that still
     * hold oldId must be moved with the reference updates below.
     */
    @Query("UPDATE  t_network_star SET id=:newId WHERE id = :oldId")
    int updateId(long oldId, long newId);
    /**
     * Unlike updateAllSuperPointId, this rewrites superPoint on every matching row, whatever its
     * superLine.
     */
    @Query("UPDATE  t_network_star SET superPoint=:newPointId WHERE superPoint = :oldPointId")
    int updateAllPointId(long oldPointId, long newPointId);
    @Query("UPDATE  t_network_star SET superLine =:newLineId WHERE superLine = :oldLineId")
    int updateAllLineId(long oldLineId, long newLineId);

    /**
     * Restricted to superLine 0, the same rows that deleteByPointId removes.
     */
    @Query("UPDATE  t_network_star SET superPoint=:newSuperPointId WHERE superPoint = :oldSuperPointId AND superLine =0")
    int updateAllSuperPointId(long oldSuperPointId, long newSuperPointId);
    @Query("UPDATE  t_network_star SET superLine=:newSuperLineId WHERE superPoint != 0 AND superLine =:oldSuperLineId")
    int updateAllSuperLineId(long oldSuperLineId, long newSuperLineId);




    @Query("SELECT COUNT(*) FROM t_network_star")
    int count();

    @Query("SELECT MAX(id) FROM t_network_star")
    long maxId();

    @Query("SELECT COUNT(*) FROM t_network_star WHERE id = :id")
    int hasKey(long id);
    @Query("SELECT * FROM t_network_star WHERE id = :id")
    PowerNetwork selectById(long id);
    /**
     * Single-object result: with several matches only the first row returned is mapped.
     */
    @Query("SELECT * FROM t_network_star WHERE superLine = :lineId AND superPoint = :pointId")
    PowerNetwork selectBy(long pointId, long lineId);
    @Query("SELECT * FROM t_network_star WHERE superLine = :lineId ORDER BY superOffset ASC")
    List<PowerNetwork> selectByLineId(long lineId);
    @Query("SELECT * FROM t_network_star WHERE superLine = :lineId ORDER BY id ASC")
    List<PowerNetwork> selectByLineIdEqual(long lineId);
    /**
     * LIMIT 0,1 takes one row with this superPoint regardless of superLine, with no ordering to
     * decide which one.
     */
    @Query("SELECT * FROM t_network_star WHERE superPoint = :pointId LIMIT 0,1")
    PowerNetwork selectByPointIdLimit(long pointId);
    @Query("SELECT * FROM t_network_star WHERE superPoint = :pointId AND superLine = 0")
    List<PowerNetwork> selectByPointId(long pointId);
    @Query("SELECT * FROM t_network_star WHERE superPoint = :superPointId")
    List<PowerNetwork> selectBySuperPointId(long superPointId);
    @Query("SELECT * FROM t_network_star")
    List<PowerNetwork> selectAll();

    /**
     * A row qualifies when either timestamp is 0, or when any of the four column pairs compared
     * here differ; results are ordered by id.
     */
    @Query("SELECT * FROM t_network_star WHERE timestamp =0 OR cloud_timestamp =0 " +
            "OR serverUpdated!=lserverUpdated OR vposUpdated!=lvposUpdated OR voffUpdated!=lvoffUpdated OR rotationUpdated!=lrotationUpdated " +
            "ORDER BY id ASC")
    List<PowerNetwork> loadAllUpdated();

    @Query("SELECT max(id) FROM t_network_star")
    long getMaxId();
    @Query("SELECT max(id) FROM t_network_star WHERE superPoint != 0")
    long getMaxSuperPointId();
    @Query("SELECT max(id) FROM t_network_star WHERE phy_type = 1")
    long getMaxPointId();

    @Query("SELECT min(id) FROM t_network_star WHERE timestamp =0 ")
    long getMinLocalId();

    @Query("SELECT * FROM t_network_star WHERE phy_type = 1 ORDER BY id ASC")
    List<PowerNetwork> queryPhyTypePoint();
}
