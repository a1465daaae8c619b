/*
 * Declares storage operations for network links. These cover lookups by id, by line, by point, by
 * parent point, or by a line and point pair; deletes by id, line or point; and inserts and
 * updates. Four bulk methods each replace an old id with a new one in a single column, so
 * re-keying a point involves both updateAllPointId and updateAllSuperPointId.
 */
package com.lib.gas.model.dao;

import com.lib.gas.model.beans.GasNetwork;

import java.util.List;

public interface GasNetworkDao {
    long maxId();

    int hasKey(long id);

    GasNetwork selectById(long id);

    List<GasNetwork> queryPhyTypePoint();

    List<GasNetwork> selectByLineId(long lineId);

    List<GasNetwork> selectByPointId(long pointId);

    List<GasNetwork> selectBySuperPointId(long pointId);

    GasNetwork selectBy(long lineId, long point2Id);

    GasNetwork selectByPointIdLimit(long pointId);

    List<GasNetwork> selectAll();

    long getMaxId();

    long getMinLocalId();

    int deleteById(long id);

    int deleteByLineId(long lineId);

    int deleteByPointId(long pointId);

    int deleteAllNoUpdate();

    int updateId(final long oldId, final long newId);

    List<GasNetwork> loadAllUpdated();

    long insert(final GasNetwork network);

    int update(GasNetwork network);

    int updateAllPointId(long oldPointId,long newPointId);

    int updateAllLineId(long oldLineId, long newLineId);

    int updateAllSuperPointId(long oldPointId,long newPointId);

    int updateAllSuperLineId(long oldLineId,long newLineId);

    int count();

    long getMaxPointId();

    long getMaxSuperPointId();
}
