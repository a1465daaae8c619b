/*
 * Declares abstract storage operations for PowerLine records. Unlike the other DAOs alongside it,
 * it has no point-id lookups; lines are instead found by id, by a String number, by an int type or
 * by a String hook number.
 */
package com.lib.railway.power;

import com.lib.railway.power.beans.PowerLine;

import java.util.List;

public interface PowerLineDao {
    long insert(PowerLine powerLine);

    int update(PowerLine value);
    int updateId(long oldId,long newId);

    int deleteById(long id);


    List<PowerLine> selectAll();
    List<PowerLine> selectAllNoUpdate();

    List<PowerLine> selectAllVisiable();
    List<PowerLine> loadAllUpdated();
    PowerLine selectById(long id);
    /**
     * Returns one PowerLine for a number, whereas selectByHookNumber returns a list.
     */
    PowerLine selectByNumber(String number);
    List<PowerLine> selectByType(int type);

    int hasKey(long id);
    int hasNumberAndType(String number,int type);
    int count();

    int deleteAll();
    int deleteAllNoUpdate();

    long maxId();
    long getMaxId();
    long getMinLocalId();

    int getLocalCount();
    long getMaxLocalId();

    List<PowerLine> selectLocalLine();
    List<PowerLine> selectByHookNumber(String hookNumber);

}
