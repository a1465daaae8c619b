/*
 * Declares storage operations for line records. These cover id bookkeeping, including smallest and
 * largest local ids and a local count; lookups by id, name, number, hook number, type and
 * combinations of these; visible and local subsets; deletes; inserts and updates; and an updateId
 * that moves a record from an old id to a new one. The existence checks hasKey and
 * hasNumberAndType return int, not boolean.
 */
package com.lib.gas.model.dao;

import com.lib.gas.model.beans.GasLine;

import java.util.List;

public interface GasLineDao {
    long maxId();

    int hasKey(long id);

    GasLine selectById(long id);

    GasLine selectByName(String name);

    GasLine selectByNumber(String number);

    GasLine selectByNameAndType(String name, int type);

    GasLine selectByNumberAndType(String hookNumber, int type);

    List<GasLine> selectByHookNumber(String hookNumber);

    List<GasLine> selectByType(int type);

    List<GasLine> selectAll();

    List<GasLine> selectAllVisiable();

    int deleteAll();

    int deleteAllNoUpdate();

    List<GasLine> selectAllNoUpdate();

    long getMaxId();

    long getMinLocalId();

    long getMaxLocalId();

    int getLocalCount();

    int deleteById(long id);

    List<GasLine> loadAllUpdated();

    long insert(final GasLine line);

    int update(final GasLine line);

    int updateId(final long oldId, final long newId);

    List<GasLine> selectLocalLine();

    List<GasLine> selectRegionByLineNumber(String lineNumber);

    long getNewestServerTimestamp();

    int hasNumberAndType(String number, int type);

    int count();
}
