/*
 * Declares the point operations: lookups by line id, id, uuid and ptype, int-returning checks and
 * deletes, inserts returning long values, and an update. It also offers a raw Cursor variant and
 * an RxJava Maybe variant.
 */
package com.zaldalio.gpstoolbox.db_new;

import android.database.Cursor;

import io.reactivex.Maybe;

import java.util.List;

public interface LinePointDao{
    List<LinePoint> selectLinePointByLineId(long lid);

    List<LinePoint> selectByLineId(long lid);

    Maybe<List<LinePoint>> selectAllAsyn();

    int deleteByLineIdBeginPointId(long lid, long pointId);

    int deleteById(long pointId);

    int deleteByHighwayPile(long uuid);

    int hasHighwayPile(long uuid);

    int hasUuid(String uuid);

    int hasKey(long id);

    int hasImg(String img);

    int count();

    int deleteByLineId(long lid);

    long insert(LinePoint point);

    void insertAll(List<LinePoint> points);

    /**
     * Unlike the List overload, which returns nothing, this array form returns a long array.
     */
    long[] insertAll(LinePoint[] points);

    int update(LinePoint point);

    int deleteAll();

    LinePoint selectById(long itemId);

    LinePoint selectByUuid(String uuid);

    List<LinePoint> getAll();

    List<LinePoint> selectAll();

    List<LinePoint> selectAllByHide();

    LinePoint selectByUuidAndLineId(String uuid, long lid);

    List<LinePoint> selectByPtype(long lid, String ptype);

    List<LinePoint> selectHighwaySite(long lid);

    List<LinePoint> selectByLineIdUntil(long lid, long endTime);

    /**
     * Takes an int id, while the other line-id methods take a long.
     */
    Cursor getPointCurByMainId(int id);
}
