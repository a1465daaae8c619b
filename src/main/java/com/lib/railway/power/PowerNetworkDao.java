/*
 * Declares abstract storage operations for PowerNetwork records. Besides its own id, a record can
 * be reached through a point id, a super point id or a line id, and bulk updates rewrite point ids
 * and super point ids separately.
 */
package com.lib.railway.power;

import com.lib.railway.power.beans.PowerNetwork;

import java.util.List;

public interface PowerNetworkDao {
    long insert(PowerNetwork value);

    int deleteById(long id);

    /**
     * Takes both a point id and a super point id and returns one record, while selectByPointId and
     * selectBySuperPointId return lists.
     */
    PowerNetwork selectBy(long pointId, long superPointId);

    PowerNetwork selectById(long id);

    List<PowerNetwork> selectByPointId(long pointId);
    List<PowerNetwork> selectByLineId(long lineId);

    PowerNetwork selectByPointIdLimit(long pointId);

    List<PowerNetwork> selectBySuperPointId(long superPointId);

    List<PowerNetwork> selectAll();

    List<PowerNetwork> loadAllUpdated();

    List<PowerNetwork> queryPhyTypePoint();

    int hasKey(long id);

    int count();

    int deleteByPointId(long pointId);
    int updateAllPointId(long oldPointId, long newPointId);

    int updateAllSuperPointId(long oldPointId, long newPointId);

    int update(PowerNetwork value);

    int updateId(long oldId, long newId);

    int deleteAllNoUpdate();

    long maxId();
    long getMaxId();
    long getMinLocalId();
    long getMaxSuperPointId();
    long getMaxPointId();
}
