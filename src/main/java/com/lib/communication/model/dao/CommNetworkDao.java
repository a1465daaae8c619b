/*
 * Room data access for t_comm_network, whose rows link a line_id to a point_id and also carry
 * super_point_id and super_line_id. Besides the usual insert, update, sync-state and key queries,
 * it can fetch or delete all rows of one line or point. It can also rewrite each of the four id
 * columns in bulk, so a renumbered line or point keeps its links. Each rewrite is its own
 * statement, so callers issue them one by one.
 */
package com.lib.communication.model.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lib.communication.model.beans.CommNetwork;

import java.util.List;

@Dao
public interface CommNetworkDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(CommNetwork records);

    @Update(onConflict = OnConflictStrategy.ABORT)
    int update(CommNetwork records);

    @Query("UPDATE  t_comm_network SET id=:newId WHERE id = :oldId")
    int updateId(long oldId, long newId);

    @Query("DELETE FROM t_comm_network WHERE id = :id")
    int deleteById(long id);

    /**
     * Removes every link row of the line; the line row in t_comm_line is deleted by a separate
     * call.
     */
    @Query("DELETE FROM t_comm_network WHERE line_id = :lineId")
    int deleteByLineId(long lineId);

    @Query("DELETE FROM t_comm_network WHERE point_id = :pointId")
    int deleteByPointId(long pointId);

    @Query("SELECT COUNT(*) FROM t_comm_network")
    int count();

    @Query("DELETE FROM t_comm_network WHERE serverTime = 0 AND cloudTime <> 0")
    int deleteAllNoUpdate();

    @Query("SELECT max(id) FROM t_comm_network")
    long getMaxId();

    @Query("SELECT min(id) FROM t_comm_network WHERE serverTime = 0")
    long getMinLocalId();

    /**
     * Taken over all rows, whether or not they have been stamped by the server.
     */
    @Query("SELECT max(point_id) FROM t_comm_network")
    long getMaxPointId();

    @Query("SELECT max(super_point_id) FROM t_comm_network")
    long getMaxSuperPointId();

    @Query("SELECT max(id) FROM t_comm_network")
    long maxId();

    @Query("SELECT count(id) FROM t_comm_network WHERE id = :id")
    int hasKey(long id);

    /* 查询物理点 */
    @Query("SELECT * FROM t_comm_network WHERE point_id = super_point_id GROUP BY point_id")
    List<CommNetwork> queryPhyTypePoint();

    @Query("SELECT * FROM t_comm_network")
    List<CommNetwork> selectAll();

    @Query("SELECT * FROM t_comm_network WHERE id = :id")
    CommNetwork selectById(long id);

    @Query("SELECT * FROM t_comm_network WHERE line_id = :lineId")
    List<CommNetwork> selectByLineId(long lineId);

    /**
     * Despite returning one object, the query has no LIMIT; only the first row the cursor yields
     * is mapped.
     */
    @Query("SELECT * FROM t_comm_network WHERE point_id = :pointId")
    CommNetwork selectByPointIdLimit(long pointId);

    @Query("SELECT * FROM t_comm_network WHERE point_id = :pointId")
    List<CommNetwork> selectByPointId(long pointId);

    @Query("SELECT * FROM t_comm_network WHERE line_id = :lineId and point_id = :pointId")
    CommNetwork selectBy(long lineId, long pointId);

    /**
     * All rows grouped under one super point, including any row whose own point_id equals that
     * super point.
     */
    @Query("SELECT * FROM  t_comm_network WHERE super_point_id = :super_point_id")
    List<CommNetwork> selectBySuperPointId(long super_point_id);

    @Query("SELECT * FROM  t_comm_network WHERE serverTime < localTime")
    List<CommNetwork> loadAllUpdated();

    @Query("UPDATE  t_comm_network SET line_id=:newLineId WHERE line_id = :oldLineId")
    int updateAllLineId(long oldLineId, long newLineId);

    /**
     * Returns the number of rows changed, 0 when oldPointId is absent; super_point_id is not
     * rewritten here, so rows where it equals the old point need updateAllSuperPointId as well.
     */
    @Query("UPDATE  t_comm_network SET point_id=:newPointId WHERE point_id = :oldPointId")
    int updateAllPointId(long oldPointId, long newPointId);

    @Query("UPDATE  t_comm_network SET super_point_id=:newSuperPointId WHERE super_point_id = :oldSuperPointId")
    int updateAllSuperPointId(long oldSuperPointId, long newSuperPointId);

    @Query("UPDATE  t_comm_network SET super_line_id=:newSuperLineId WHERE super_line_id = :oldSuperLineId")
    int updateAllSuperLineId(long oldSuperLineId, long newSuperLineId);
}
